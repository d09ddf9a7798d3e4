/*
 * Runs the one-time-password login for a view: getOtp asks the server to send a code, and
 * verifyOtp exchanges the entered code for a token. Each step publishes Loading to its own
 * LiveData at once. It then runs its call on the IO dispatcher inside viewModelScope and publishes
 * the outcome as Success or Error. Pending calls are cancelled when the ViewModel is cleared.
 */
package com.pelvonor.quatedex.onboarding.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.api.RequestOtpCall
import account.api.VerifyOtpCoroutine
import app.business.model.GetOtpRequest
import app.business.model.TokenResponse
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remote.ExpenseRemoteSource

class LoginViewModel(val repository: ExpenseRemoteSource) : ViewModel() {
    val otpState by lazy {
        MutableLiveData<ResponseWrapper<Unit>>()
    }

    val verifyOtpState by lazy {
        MutableLiveData<ResponseWrapper<TokenResponse>>()
    }

    val userState by lazy {
        MutableLiveData<ResponseWrapper<TokenResponse>>()
    }

    fun getOtp(getOtpRequest: GetOtpRequest) {
        // This is set synchronously before launching, so the method must be called on the main
        // thread. A second call before the first finishes starts another request, and whichever
        // finishes last leaves its value.
        otpState.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            otpState.value = withContext(Dispatchers.IO) {
                val response = RequestOtpCall(repository.authApiHolder, getOtpRequest)()
                // The when has no else branch, so as an expression it compiles only because
                // Success and Error cover every Response. It just rewraps the data or error for
                // observers.
                when (response) {
                    is Response.Success -> {
                        ResponseWrapper.Success(response.data)
                    }

                    is Response.Error -> {
                        ResponseWrapper.Error(response.error)
                    }
                }
            }
        }
    }

    fun verifyOtp(
        verifyOtpRequest: VerifyOtpRequest
    ) {
        verifyOtpState.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            // withContext returns to viewModelScope's main dispatcher before the assignment, so
            // the LiveData is written on the main thread.
            verifyOtpState.value = withContext(Dispatchers.IO) {
                val response = VerifyOtpCoroutine(repository.authApiHolder,
                    verifyOtpRequest
                )()
                when (response) {
                    is Response.Success -> {
                        ResponseWrapper.Success(response.data)
                    }

                    is Response.Error -> {
                        ResponseWrapper.Error(response.error)
                    }
                }
            }
        }
    }
}
