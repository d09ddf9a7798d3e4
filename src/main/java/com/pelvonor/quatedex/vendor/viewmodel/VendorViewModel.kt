/*
 * Holds the vendor list, the result of saving one vendor and a search query, each as LiveData.
 * loadVendors and addEditVendor post Loading, run a VendorNetworkSource call on the IO dispatcher,
 * and post its Response as a Success or Error wrapper. Mutable fields are exposed as Java fields
 * next to read-only LiveData views of the same objects. helpSections joins the query with the
 * loaded list.
 */
package com.pelvonor.quatedex.vendor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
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

class VendorViewModel(val vendorNetworkSource: VendorNetworkSource) : ViewModel() {
    private val _vendors: MutableLiveData<ResponseWrapper<AllVendorsResponse>> = MutableLiveData()
    @JvmField val mutableVendorResponse = MutableLiveData<ResponseWrapper<CustomerVendor>>()
    @JvmField val mutableDeleteResponse = MutableLiveData<ResponseWrapper<Unit>>()
    /**
     * Setting a value here drives helpSections. Until the first value is set, helpSections emits
     * nothing, because switchMap waits for this source.
     */
    @JvmField val searchQuery = MutableLiveData<String>()
    val vendors: LiveData<ResponseWrapper<AllVendorsResponse>> = _vendors
    val vendor: LiveData<ResponseWrapper<CustomerVendor>> = mutableVendorResponse
    val saveResult: LiveData<ResponseWrapper<Unit>> = mutableDeleteResponse
    val query: LiveData<String> = searchQuery

    // Vendors filtered by the current search query
    val helpSections: LiveData<ResponseWrapper<AllVendorsResponse>> = query.switchMap { search ->
        if (search.isNullOrEmpty()) {
            // A null or empty query hands back the unfiltered source itself, so every state passes
            // through unchanged.
            _vendors
        } else {
            // Each state of _vendors is filtered as it comes, so vendors that load after the query
            // are filtered too; Loading and Error, which hold no vendors, pass as they are.
            _vendors.map { wrapper ->
                // Prefix match ignoring case, e.g. "ab" keeps "ABC Traders" but not "Cab Co".
                wrapper.data?.vendors?.filter { it.name?.startsWith(search, true) == true }
                    ?.let { filteredList ->
                        ResponseWrapper.Success(AllVendorsResponse(filteredList))
                    } ?: wrapper
            }
        }
    }

    /**
     * With a non-null id, e.g. 7, updateVendor(7, vendor) is called. With null,
     * createVendor(vendor) is called instead.
     */
    fun addEditVendor(vendorId: Long?, vendor: CustomerVendorRequest) {
        mutableVendorResponse.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            mutableVendorResponse.value = withContext(Dispatchers.IO) {
                when (val response = vendorId?.let { vendorNetworkSource.updateVendor(it, vendor) }
                    ?: vendorNetworkSource.createVendor(vendor)) {
                    is Response.Success -> ResponseWrapper.Success(response.data)
                    is Response.Error -> ResponseWrapper.Error(response.error)
                }
            }
        }
    }

    /**
     * Each value posted to _vendors here also reaches helpSections, through whichever source the
     * current query selected.
     */
    fun loadVendors() {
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
