package com.pelvonor.quatedex.manageBusiness.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.model.Business
import app.report.AllBusinessesResponse
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import app.business.network.BusinessRepository
import app.business.network.DeleteBusinessAction
import app.business.network.GetAllBusinessesAction
import app.business.network.UpdateBusinessAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle.DataSyncHelper

class ManageBusinessViewModel(val repository: DataSyncHelper) : ViewModel() {

    // Its private getter keeps another JVM name: the public getBusinesses() hands it out.
    @get:JvmName("businessesLiveData")
    private val businesses by lazy {
        MutableLiveData<ResponseWrapper<AllBusinessesResponse>>()
    }
    // Its private getter keeps another JVM name: the public getDeleteResult() hands it out.
    @get:JvmName("deleteResultLiveData")
    private val deleteResult by lazy {
        MutableLiveData<ResponseWrapper<Unit>>()
    }
    // Its private getter keeps another JVM name: the public getClearResult() hands it out.
    @get:JvmName("clearResultLiveData")
    private val clearResult by lazy {
        MutableLiveData<ResponseWrapper<Unit>>()
    }

    private val _updateResult by lazy {
        MutableLiveData<ResponseWrapper<Business>>()
    }

    fun getBusinesses() = businesses

    fun loadBusinesses() {
        // Loading is set before the coroutine starts, so observers always see it ahead of the
        // result.
        businesses.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            // The call runs on the IO dispatcher, and value is assigned back on viewModelScope's
            // main dispatcher, where setting LiveData directly is allowed.
            getBusinesses().value = withContext(Dispatchers.IO) {
                // Requires target to be a BusinessRepository; any other type makes this cast
                // throw.
                when (val result = GetAllBusinessesAction(repository.target as BusinessRepository)(this)) {
                    is Response.Success -> ResponseWrapper.Success(result.data)
                    is Response.Error -> ResponseWrapper.Error(result.error)
                }
            }
        }
    }

    fun getDeleteResult() = deleteResult

    fun getClearResult() = clearResult

    fun getUpdateResult() = _updateResult

    fun updateBusiness(id: Long, business: Business) {
        // Same order as loadBusinesses: Loading first, then Success or Error replaces it.
        getUpdateResult().value = ResponseWrapper.Loading()
        viewModelScope.launch {
            getUpdateResult().value = withContext(Dispatchers.IO) {
                when (val result = UpdateBusinessAction(repository.target as BusinessRepository, id, business)(this)) {
                    is Response.Success -> ResponseWrapper.Success(result.data)
                    is Response.Error -> ResponseWrapper.Error(result.error)
                }
            }
        }
    }

    /** The change-business sheet's delete: Loading first, then the result the sheet observes. */
    fun deleteBusiness(id: String) {
        getDeleteResult().value = ResponseWrapper.Loading()
        viewModelScope.launch {
            getDeleteResult().value = withContext(Dispatchers.IO) {
                when (val result = DeleteBusinessAction(repository.target as BusinessRepository, id.toLong())(this)) {
                    is Response.Success -> ResponseWrapper.Success(result.data)
                    is Response.Error -> ResponseWrapper.Error(result.error)
                }
            }
        }
    }

    /** Drops the results kept for the business just left; the delete result stays, its observer takes no null. */
    fun clearData() {
        getBusinesses().value = null
        getClearResult().value = null
        getUpdateResult().value = null
    }
}
