/*
 * Runs a GSTIN lookup off the main thread and publishes its progress and result as LiveData.
 * verifyGstin posts Loading, then calls getGstinDetails through the repository's target on the IO
 * dispatcher. It wraps either the returned details or any thrown Exception in a ResponseWrapper
 * and posts that back from viewModelScope. fetchGstinDetails is only another name for the same
 * call. Overlapping calls each post their own result, so the one that finishes last is what
 * observers keep.
 */
package com.pelvonor.quatedex.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.DataSyncHelper
import app.messaging.holder.ResultHolder
import app.sales.GstinResponse
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommonViewModel (
    private val repository: DataSyncHelper
) : ViewModel() {

    private val gstinResult = MutableLiveData<ResponseWrapper<GstinResponse>>()
    @JvmField
    val gstinResultLiveData: LiveData<ResponseWrapper<GstinResponse>> = gstinResult
    // The vendor screens read it through the getter.
    fun getGstinResultLiveData() = gstinResultLiveData



    fun verifyGstin(gstin: String) {
        // Setting value directly requires the main thread, so verifyGstin must be called from it.
        gstinResult.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                when (val response = try {
                    // If the target is not a ResultHolder, the cast throws ClassCastException,
                    // which the catch below turns into an Error like any lookup failure.
                    Response.Success((repository.target as ResultHolder).value.getGstinDetails(gstin))
                } catch (e: Exception) {
                    Response.Error<GstinResponse>(e)
                }) {
                    is Response.Success -> {
                        ResponseWrapper.Success(response.data)
                    }
                    is Response.Error -> {
                        ResponseWrapper.Error(response.error)
                    }
                }
            }
            // This runs back on viewModelScope's main dispatcher, where assigning value is
            // allowed.
            gstinResult.value = response
        }
    }

    // The business screen's GSTIN lookup calls verifyGstin under this name.
    fun fetchGstinDetails(gstin: String) = verifyGstin(gstin)

}
