/*
 * Loads the user profile for display. getProfile publishes Loading, calls the profile fetch with
 * the repository's target on the IO dispatcher, and sets the wrapped success or error on
 * profileResponseLiveData, a read-only view of profileResponse.
 */
package com.pelvonor.quatedex.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.profile.UserProfile
import auth.ProfileRepository
import auth.getProfile
import app.lifecycle.DataSyncHelper

class ProfileViewModel(private val repository: DataSyncHelper) : ViewModel() {

    private val profileResponse = MutableLiveData<ResponseWrapper<UserProfile>>()
    @JvmField
    val profileResponseLiveData: LiveData<ResponseWrapper<UserProfile>> = profileResponse

    fun getProfile() {
        // Loading is set synchronously, so observers see it before the coroutine starts.
        profileResponse.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            profileResponse.value = withContext(Dispatchers.IO) {
                // This resolves to the imported one-argument getProfile, not this method; target
                // must be a ProfileRepository or the cast throws.
                when (val response = getProfile(repository.target as ProfileRepository)) {
                    is Response.Success -> ResponseWrapper.Success(response.data)
                    is Response.Error -> ResponseWrapper.Error(response.error)
                }
            }
        }
    }
}
