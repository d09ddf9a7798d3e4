/*
 * Exposes sales-customer create, get, update and list operations to observers through LiveData,
 * running each repository call on the IO dispatcher. Every operation first sets its target
 * LiveData to Loading, launches in viewModelScope, maps Response.Success or Response.Error to the
 * matching ResponseWrapper, and assigns it once withContext returns. Create, get and update all
 * report into saveResult, so overlapping calls share one stream and the last to finish wins. The
 * full list goes to customersResult, while searching runs separately from searchQuery through
 * switchMap.
 */
package com.pelvonor.quatedex.salesCustomer.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import app.customer.model.AllSalesCustomers
import app.async.ViewModelFilterFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.DataRepository
import app.sales.CustomerVendor
import app.sales.CustomerVendorRequest
import sales.customer.createSalesCustomer
import sales.customer.getAllSalesCustomer
import sales.customer.getSalesCustomer
import sales.customer.updateSalesCustomer

class SalesCustomerViewModel(val repository: DataRepository) : ViewModel() {

    /**
     * Shared by create, get and update. Created on first access, it holds no value until one of
     * them runs.
     */
    val saveResult: MutableLiveData<ResponseWrapper<CustomerVendor>> by lazy {
        MutableLiveData()
    }

    @JvmField val searchQuery = MutableLiveData<String>()
    /**
     * This is the same object as searchQuery, only typed read-only, so each value set on
     * searchQuery reaches the switchMap below.
     */
    val filter: LiveData<String> = searchQuery

    /**
     * Each new filter value drops the previous source and observes the one ViewModelFilterFunction
     * returns for it; nothing emits until searchQuery is set.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val searchResults: LiveData<ResponseWrapper<AllSalesCustomers>> =
        filter.switchMap { ViewModelFilterFunction(this).apply(it) as LiveData<ResponseWrapper<AllSalesCustomers>> }

    val customersResult: MutableLiveData<ResponseWrapper<AllSalesCustomers>> by lazy {
        MutableLiveData()
    }

    val unitResult: MutableLiveData<ResponseWrapper<Unit>> by lazy {
        MutableLiveData()
    }

    fun createSalesCustomer(salesCustomerRequest: CustomerVendorRequest) {
        // This is set synchronously before the coroutine starts, so observers see Loading even
        // when the call later fails. It uses value rather than postValue, so the method must be
        // called on the main thread.
        saveResult.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            // The repository call and the mapping to ResponseWrapper both run on IO. Only the
            // finished wrapper comes back to the caller's context.
            val response = withContext(Dispatchers.IO) {
                when (
                    val response = repository.delegate.createSalesCustomer(
                        salesCustomerRequest
                    )
                ) {
                    is Response.Success -> {
                        ResponseWrapper.Success(response.data)
                    }

                    is Response.Error -> {
                        ResponseWrapper.Error(response.error)
                    }
                }
            }
            // After withContext the coroutine is back on viewModelScope's main dispatcher, so
            // setting value directly is allowed here.
            saveResult.value = response
        }
    }

    fun fetchAllSalesCustomers() {
        // Loading replaces any previously delivered list until the new result arrives.
        customersResult.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                when (val response = repository.delegate.getAllSalesCustomer()) {
                    is Response.Success -> {
                        ResponseWrapper.Success(response.data)
                    }

                    is Response.Error -> {
                        ResponseWrapper.Error(response.error)
                    }
                }
            }
            customersResult.value = response
        }
    }

    fun getSalesCustomer(id: Long) {
        // A lookup reports through saveResult, the same stream as create and update, so saveResult
        // observers receive the fetched customer as if it were a save result.
        saveResult.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                when (val response = repository.delegate.getSalesCustomer(id)) {
                    is Response.Success -> {
                        ResponseWrapper.Success(response.data)
                    }

                    is Response.Error -> {
                        ResponseWrapper.Error(response.error)
                    }
                }
            }
            saveResult.value = response
        }
    }

    fun updateSalesCustomer(id: Long, salesCustomerRequest: CustomerVendorRequest) {
        // This follows the same flow as create, but the id selects the record to change. The
        // outcome again lands in saveResult.
        saveResult.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                when (
                    val response = repository.delegate.updateSalesCustomer(
                        id,
                        salesCustomerRequest
                    )
                ) {
                    is Response.Success -> {
                        ResponseWrapper.Success(response.data)
                    }

                    is Response.Error -> {
                        ResponseWrapper.Error(response.error)
                    }
                }
            }
            saveResult.value = response
        }
    }
}
