package com.pelvonor.quatedex.settings.viewmodel

import account.api.LogoutCall
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remote.ExpenseRemoteSource

/**
 * The settings screen's account actions, on the login service: logging out ends the session on the
 * server; the screen then clears it locally.
 */
class SettingsViewModel(private val repository: ExpenseRemoteSource) : ViewModel() {

    @JvmField
    val settingsResponseLiveData = MutableLiveData<ResponseWrapper<Unit>>()

    fun logout() {
        settingsResponseLiveData.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            settingsResponseLiveData.value = withContext(Dispatchers.IO) {
                when (val response = LogoutCall(repository.authApiHolder)()) {
                    is Response.Success -> ResponseWrapper.Success(Unit)
                    is Response.Error -> ResponseWrapper.Error(response.error)
                }
            }
        }
    }
}
