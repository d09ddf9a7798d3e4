package com.pelvonor.quatedex.vendor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.vendor.model.AllVendorsResponse
import app.sales.CustomerVendor
import app.sales.CustomerVendorRequest
import vendor.VendorNetworkSource

class VendorViewModel(private val vendorNetworkSource: VendorNetworkSource) : ViewModel() {
    private val _vendors: MutableLiveData<ResponseWrapper<AllVendorsResponse>> = MutableLiveData()
    private val _vendor = MutableLiveData<ResponseWrapper<CustomerVendor>>()
    private val _saveResult = MutableLiveData<ResponseWrapper<Unit>>()
    private val _query = MutableLiveData<String>()
    val vendors: LiveData<ResponseWrapper<AllVendorsResponse>> = _vendors
    val vendor: LiveData<ResponseWrapper<CustomerVendor>> = _vendor
    val saveResult: LiveData<ResponseWrapper<Unit>> = _saveResult
    val query: LiveData<String> = _query

    // Vendors filtered by the current search query
    val helpSections: LiveData<ResponseWrapper<AllVendorsResponse>> = Transformations.switchMap(query) { search ->
        if (search.isNullOrEmpty()) {
            // An empty or null query passes _vendors through unchanged, so its Loading and Error
            // states reach observers as they are.
            _vendors
        } else {
            liveData<ResponseWrapper<AllVendorsResponse>>(Dispatchers.Default) {
                emit(ResponseWrapper.Loading())
                // If _vendors holds no data yet, the block yields null and returns, so only
                // Loading is emitted for this query.
                emit(withContext(Dispatchers.Default) {
                    // Prefix match ignoring case, e.g. "ab" keeps "ABC Traders" but not "Cab Co",
                    // and totalCount is the filtered size. It uses the vendors held when the query
                    // changed, so a later reload shows only after the query changes.
                    _vendors.value?.data?.filter { it.name.startsWith(search, true) }
                        ?.let { filteredList ->
                            ResponseWrapper.Success(AllVendorsResponse(totalCount = filteredList.size, data = filteredList))
                        }
                } ?: return@liveData)
            }
        }
    }

    fun addEditVendor(vendorId: Long?, vendor: CustomerVendorRequest) {
        _vendor.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            _vendor.value = withContext(Dispatchers.IO) {
                // A null vendorId creates a new vendor. Any other id updates that vendor.
                when (val response = vendorId?.let { vendorNetworkSource.updateVendor(it, vendor) }
                    ?: vendorNetworkSource.createVendor(vendor)) {
                    is Response.Success -> ResponseWrapper.Success(response.data)
                    is Response.Error -> ResponseWrapper.Error(response.error)
                }
            }
        }
    }

    fun getVendors() {
        _vendors.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            _vendors.value = withContext(Dispatchers.IO) {
                when (val response = vendorNetworkSource.getAllVendors()) {
                    is Response.Success -> ResponseWrapper.Success(response.data)
                    is Response.Error -> ResponseWrapper.Error(response.error)
                }
            }
        }
    }

}
