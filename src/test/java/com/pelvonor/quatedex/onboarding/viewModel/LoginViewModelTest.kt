package com.pelvonor.quatedex.onboarding.viewModel

import account.api.AuthApi
import account.api.AuthApiHolder
import android.os.Looper
import androidx.lifecycle.LiveData
import app.business.model.GetOtpRequest
import backend.StubServer
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.ExpenseRemoteSource
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Logging in by phone and OTP through the login view model against the stub server: the OTP is
 * sent to the number, a wrong code is refused, and the code that was sent yields the token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginViewModelTest {
    private val phone = "9876543210"
    private lateinit var server: StubServer
    private lateinit var viewModel: LoginViewModel

    @Before
    fun start() {
        server = StubServer.start(0)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        viewModel = LoginViewModel(ExpenseRemoteSource(AuthApiHolder(retrofit.create(AuthApi::class.java))))
    }

    @After
    fun stop() = server.stop()

    private fun <T> await(liveData: LiveData<ResponseWrapper<T>>): ResponseWrapper<T> {
        val end = System.currentTimeMillis() + 10_000
        while ((liveData.value == null || liveData.value is ResponseWrapper.Loading) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return liveData.value!!
    }

    @Test
    fun otpIsSentThenOnlyTheSentCodeYieldsAToken() {
        viewModel.getOtp(GetOtpRequest(phone, 1, null, 0))
        assertTrue(await(viewModel.otpState) is ResponseWrapper.Success)
        val sent = server.lastOtp(phone)
        assertNotNull(sent)

        val wrong = if (sent == "0000") "1111" else "0000"
        viewModel.verifyOtp(VerifyOtpRequest(phone, wrong))
        val refused = await(viewModel.verifyOtpState)
        assertEquals(400, ((refused as ResponseWrapper.Error).error as HttpException).code())

        viewModel.verifyOtp(VerifyOtpRequest(phone, sent))
        val verified = await(viewModel.verifyOtpState)
        assertTrue(verified.data!!.token!!.isNotEmpty())
    }
}
