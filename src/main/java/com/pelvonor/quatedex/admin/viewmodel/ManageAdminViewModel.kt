/*
 * Keeps lazily created LiveData holders for admin management and loads the admin list from the
 * network. getAllAdmins publishes Loading at once, runs the request off the main thread, then
 * replaces Loading with Success or Error.
 */
package com.pelvonor.quatedex.admin.viewmodel

import admin.Admin
import admin.AllAdminResponse
import admin.network.AdminApiHolder
import admin.network.getAllAdmins
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ApiManager
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManageAdminViewModel(
    val repository: ApiManager
) : ViewModel() {
    /**
     * Lazy, so the LiveData is built only on first read, and the getter returns that same instance
     * every time.
     */
    private val adminsState = lazy { MutableLiveData<ResponseWrapper<AllAdminResponse>>() }

    fun getAdminsState(): MutableLiveData<ResponseWrapper<AllAdminResponse>> {
        return adminsState.value
    }

    private val inviteState = lazy { MutableLiveData<ResponseWrapper<Admin>>() }

    fun getInviteState(): MutableLiveData<ResponseWrapper<Admin>> {
        return inviteState.value
    }

    private val removeState = lazy { MutableLiveData<ResponseWrapper<Unit>>() }

    fun getRemoveState(): MutableLiveData<ResponseWrapper<Unit>> {
        return removeState.value
    }

    fun getAllAdmins() {
        getAdminsState().value = ResponseWrapper.Loading()
        viewModelScope.launch {
            // The service must implement AdminApiHolder or the cast throws. The request runs on
            // the IO dispatcher, and its result is assigned back on the scope's main-thread
            // dispatcher, so setting value directly is allowed.
            getAdminsState().value = withContext(Dispatchers.IO) {
                when (val response = (repository.service as AdminApiHolder).getAllAdmins()) {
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
