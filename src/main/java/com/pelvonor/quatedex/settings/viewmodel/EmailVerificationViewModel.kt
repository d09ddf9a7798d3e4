/*
 * Sends an email verification link and reports its progress. sendVerificationLink publishes
 * Loading, calls sendEmailVerificationLink on the IO dispatcher, and sets the wrapped success or
 * error back on the main thread through verificationResponseLiveData, which is the same object as
 * verificationResponse.
 */
package com.pelvonor.quatedex.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import app.api2.RepositoryHolder
import auth.EmailVerificationNetworkSource
import auth.sendEmailVerificationLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmailVerificationViewModel(private val repository : RepositoryHolder) : ViewModel() {

    private val verificationResponse = MutableLiveData<ResponseWrapper<Unit>>()
    @JvmField
    val verificationResponseLiveData: MutableLiveData<ResponseWrapper<Unit>> = verificationResponse

    fun sendVerificationLink() {
        verificationResponse.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            verificationResponse.value = withContext(Dispatchers.IO) {
                // remoteSource must be an EmailVerificationNetworkSource; any other type makes the
                // as cast throw ClassCastException inside the coroutine.
                when (val response = sendEmailVerificationLink(repository.remoteSource as EmailVerificationNetworkSource)) {
                    is Response.Success -> ResponseWrapper.Success(response.data)
                    is Response.Error -> ResponseWrapper.Error(response.error)
                }
            }
        }
    }

    val resendResponse = MutableLiveData<ResponseWrapper<Unit>>()
}
