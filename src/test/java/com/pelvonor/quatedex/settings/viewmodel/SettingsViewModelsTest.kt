/*
 * Tests the settings view models and the business network actions against a StubServer started
 * fresh before each test. signIn logs in by OTP and stores the token in shared preferences.
 * becomeOwner then creates the owner's first business with a raw OkHttp call. The Retrofit
 * services and those raw calls share one client, so both go out with the interceptor's headers.
 * Live data results are read through await, and errors through httpCode, which assumes a Retrofit
 * HttpException.
 */
package com.pelvonor.quatedex.settings.viewmodel

import account.api.AuthApi
import account.api.AuthApiHolder
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import app.analytics6.HeaderInterceptor
import app.api2.RepositoryHolder
import app.business.model.GetOtpRequest
import app.business.model.TokenResponse
import app.business.network.BusinessRepository
import app.business.network.CreateBusinessAction
import app.business.network.DeleteBusinessAction
import app.business.network.GetAllBusinessesAction
import app.report.AllBusinessesResponse
import app.report.CreateBusinessRequest
import auth.BusinessVerificationApi
import auth.EmailVerificationNetworkSource
import backend.StubServer
import businessnet.ManageBusinessService
import com.google.gson.Gson
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.ExpenseRemoteSource
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The settings jobs' view models and the business calls against the stub server, signed in as a
 * shop owner whose token the app's own header interceptor sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsViewModelsTest {
    private val phone = "9876543210"
    private lateinit var server: StubServer
    private lateinit var retrofit: Retrofit
    private lateinit var client: OkHttpClient

    @Before
    fun signIn() {
        // Every URL is built from server.port(), so the tests never depend on the number passed
        // here.
        server = StubServer.start(0)
        val context = RuntimeEnvironment.getApplication()
        client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(context, Gson())).build()
        retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val auth = retrofit.create(AuthApi::class.java)
        // runBlocking is used because the AuthApi calls are suspend functions. The OTP must be
        // requested first, since lastOtp only has a code after a request. The cast throws if
        // verifyOtp answers with anything but a TokenResponse.
        val token = runBlocking {
            auth.requestOtp(GetOtpRequest(phone, 1, null, 0))
            auth.verifyOtp(VerifyOtpRequest(phone, server.lastOtp(phone))) as TokenResponse
        }.token
        // commit() writes at once, so the token is stored before any test makes its first call.
        context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).edit().putString("KEY_AUTH_TOKEN", token).commit()
    }

    @After
    fun stop() = server.stop()

    private fun becomeOwner(email: String?) {
        val json = Gson().toJson(mapOf("name" to "Asha", "business" to mapOf("name" to "Asha Stores", "email" to email)))
        // Posts to /employers on the same client. use closes the response, and the assertion fails
        // on any non-2xx answer.
        val request = Request.Builder().url("http://127.0.0.1:${server.port()}/employers")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    private fun <T> await(liveData: LiveData<ResponseWrapper<T>>): ResponseWrapper<T> {
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds while the value is null or Loading. After that the last value
        // is returned anyway, and the !! throws if it is still null.
        while ((liveData.value == null || liveData.value is ResponseWrapper.Loading) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return liveData.value!!
    }

    /**
     * Throws ClassCastException unless the result is an Error carrying a Retrofit HttpException.
     */
    private fun httpCode(result: ResponseWrapper<*>) = ((result as ResponseWrapper.Error).error as HttpException).code()

    @Test
    fun deletingABusinessWaitsForTheConfirmationOtp() {
        becomeOwner(null)
        val businesses = BusinessRepository(retrofit.create(ManageBusinessService::class.java))
        // Each action is invoked with the runBlocking scope as its argument.
        val created = runBlocking { CreateBusinessAction(businesses, CreateBusinessRequest("Second Shop", null, null, null))(this) }
        val id = (created as Response.Success).data.id
        // Deleting without the confirmation OTP is expected to be refused with 403.
        val refused = runBlocking { DeleteBusinessAction(businesses, id)(this) }
        assertEquals(403, ((refused as Response.Error).error as HttpException).code())
        val left = runBlocking { GetAllBusinessesAction(businesses)(this) } as Response.Success<AllBusinessesResponse>
        // The business from becomeOwner is listed first, followed by the created one. This shows
        // the refused delete removed nothing.
        assertEquals(listOf("Asha Stores", "Second Shop"), left.data.businesses.map { it.name })
    }

    @Test
    fun verificationLinkNeedsTheBusinessEmail() {
        becomeOwner(null)
        val source = EmailVerificationNetworkSource(retrofit.create(BusinessVerificationApi::class.java))
        val withoutEmail = EmailVerificationViewModel(RepositoryHolder(source))
        withoutEmail.sendVerificationLink()
        // The owner was created with a null email, so a 400 is expected.
        assertEquals(400, httpCode(await(withoutEmail.verificationResponseLiveData)))
    }

    @Test
    fun logoutEndsTheSession() {
        val settings = SettingsViewModel(ExpenseRemoteSource(AuthApiHolder(retrofit.create(AuthApi::class.java))))
        settings.logout()
        assertTrue(await(settings.settingsResponseLiveData) is ResponseWrapper.Success)
        // The value is cleared so that await waits for the second logout, instead of returning the
        // first Success at once.
        settings.settingsResponseLiveData.value = null
        settings.logout()
        // After logging out, the stored token is expected to be refused with 401.
        assertEquals(401, httpCode(await(settings.settingsResponseLiveData)))
    }
}
