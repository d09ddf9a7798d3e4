/*
 * Runs two OTP steps through the shared AuthRepository: requesting a code, then checking one. Each
 * step reports on its own LiveData. Each call first posts Loading, then runs the repository call
 * on the IO dispatcher and maps its Response to a Success or Error wrapper, which is posted once
 * withContext returns.
 */
package com.pelvonor.quatedex.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import auth.requestOtp
import auth.verifyOtp
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerifyOtpViewModel(private val authRepository: AuthRepository) : ViewModel() {

    val requestOtpResult = MutableLiveData<ResponseWrapper<Unit>>()
    val verifyOtpResult = MutableLiveData<ResponseWrapper<Unit>>()

    fun requestOtp() {
        requestOtpResult.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            // The value is assigned after withContext resumes in viewModelScope, back on the main
            // thread, so setting value directly works here.
            requestOtpResult.value = withContext(Dispatchers.IO) {
                requestOtp(authRepository).let {
                    when (it) {
                        is Response.Success -> ResponseWrapper.Success(it.data)
                        is Response.Error -> ResponseWrapper.Error(it.error)
                    }
                }
            }
        }
    }

    /**
     * This follows the same Loading-then-result sequence as requestOtp, but on verifyOtpResult, so
     * the two steps never overwrite each other's state.
     */
    fun verifyOtp(request: VerifyOtpRequest) {
        verifyOtpResult.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            verifyOtpResult.value = withContext(Dispatchers.IO) {
                verifyOtp(authRepository, request).let {
                    when (it) {
                        is Response.Success -> ResponseWrapper.Success(it.data)
                        is Response.Error -> ResponseWrapper.Error(it.error)
                    }
                }
            }
        }
    }
}
