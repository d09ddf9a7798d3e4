/*
 * Sends the real sign-up call through Retrofit and the app's header interceptor to a local stub
 * server. The test logs in by OTP, stores the token where the interceptor reads it, and then posts
 * the same employer request twice. The first call must succeed and return the owner's name. The
 * second must come back as a Response.Error that wraps an HTTP 409.
 */
package account.api

import android.content.Context
import app.analytics6.HeaderInterceptor
import app.business.model.CreateEmployerRequest
import app.business.model.GetOtpRequest
import app.business.model.TokenResponse
import app.report.CreateBusinessRequest
import backend.StubServer
import com.google.gson.Gson
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Signing up a new user (the business details step): the owner is created from the form's
 * request, and a second sign-up by the same user is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignupEmployerCallTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, which
     * stop() shuts down afterwards.
     */
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun signUpCreatesTheBusinessOnce() {
        val context = RuntimeEnvironment.getApplication()
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(context, Gson())).build()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val auth = AuthApiHolder(retrofit.create(AuthApi::class.java))
        // The OTP is requested first and then verified with the code the stub last issued for that
        // phone. The cast to Response.Success makes the test fail at once if verification fails.
        val token = runBlocking {
            RequestOtpCall(auth, GetOtpRequest("9123456780", 1, null, 0))()
            (VerifyOtpCoroutine(auth, VerifyOtpRequest("9123456780", server.lastOtp("9123456780")))() as Response.Success).data
        }.token
        // commit() writes synchronously, unlike apply(), so the token is stored before the
        // employer calls below pass through the interceptor.
        context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).edit().putString("KEY_AUTH_TOKEN", token).commit()

        val employers = EmployerApiHolder(retrofit.create(EmployerApi::class.java))
        // As the business details form builds it: business name and email, the owner's name.
        val request = CreateEmployerRequest("Asha", CreateBusinessRequest("Asha Stores", "asha@example.com", null, null, 12))
        val created = runBlocking { SignupEmployerCall(employers, request)() }
        assertEquals("Asha", (created as Response.Success).data.name)

        val again = runBlocking { SignupEmployerCall(employers, request)() }
        assertEquals(409, ((again as Response.Error).error as HttpException).code())
    }
}
