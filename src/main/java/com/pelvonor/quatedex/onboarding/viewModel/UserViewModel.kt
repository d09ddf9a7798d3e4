/*
 * Loads the user's roles and config and switches the active business, publishing each outcome
 * through LiveData created on first access. Every load sets Loading synchronously, then runs its
 * call in viewModelScope on the IO dispatcher against repository.service cast to UserApiHolder,
 * and maps the Response to Success or Error. changeBusiness writes into the same config state as
 * fetchUserConfig, so observers of that state see the results of both. noBusinessState holds no
 * network result; only setNoBusinessState changes it.
 */
package com.pelvonor.quatedex.onboarding.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.api.GetUserConfigCoroutine
import account.api.GetUserRolesCoroutine
import account.api.UserApiHolder
import app.api2.ApiManager
import app.business.model.UserConfig
import app.report.ChangeBusinessRequest
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.onboarding.model.UserRoles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserViewModel(val repository: ApiManager) : ViewModel() {
    val userRolesState by lazy {
        MutableLiveData<ResponseWrapper<UserRoles>>()
    }

    val userConfigState by lazy {
        MutableLiveData<ResponseWrapper<UserConfig>>()
    }

    val configResetState by lazy {
        MutableLiveData<ResponseWrapper<Unit>>()
    }

    /** Whether the account has no business to work in. */
    val noBusinessState by lazy {
        MutableLiveData<Boolean>()
    }

    fun fetchUserConfig() {
        userConfigState.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            userConfigState.value = withContext(Dispatchers.IO) {
                // The cast throws ClassCastException inside the coroutine if service is not a
                // UserApiHolder, before any request is made.
                val response = GetUserConfigCoroutine(repository.service as UserApiHolder)()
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

    /**
     * This uses the LiveData value setter, so it must be called from the main thread.
     */
    fun setNoBusinessState(noBusiness: Boolean) {
        noBusinessState.value = noBusiness
    }

    /**
     * Switches the session to another business, then reads the config the session now has; the
     * config state carries the result, as for fetchUserConfig.
     */
    fun changeBusiness(businessId: Long) {
        userConfigState.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            userConfigState.value = withContext(Dispatchers.IO) {
                // The cast sits outside the try, so a wrong service type is not turned into an
                // Error result.
                val holder = repository.service as UserApiHolder
                // Both calls share one try. If changeBusiness throws, the config is never read and
                // the exception becomes the Error result. The changeBusiness return value is
                // discarded, so success depends only on the config read.
                val response = try {
                    holder.api.changeBusiness(ChangeBusinessRequest(businessId))
                    GetUserConfigCoroutine(holder)()
                } catch (e: Exception) {
                    Response.Error(e)
                }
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

    fun fetchUserRoles() {
        userRolesState.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            userRolesState.value = withContext(Dispatchers.IO) {
                val response = GetUserRolesCoroutine(repository.service as UserApiHolder)()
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
