/*
 * Holds the LiveData behind sales person screens. fetchAllSalesPerson sets salesPersons to
 * Loading, fetches all sales persons on the IO dispatcher and stores the wrapped success or error.
 * Search runs separately: each searchQuery value passes through SalesPersonSearchFunction, built
 * with this view model, to produce salesPersonsLiveData. summary and details are also exposed
 * through read-only LiveData fields.
 */
package com.pelvonor.quatedex.salesperson.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remote.ExpenseRemoteSource
import salesperson.AllSalesPersons
import salesperson.SalesPerson
import search.SalesPersonSearchFunction

class SalesPersonViewModel(
    val repository: ExpenseRemoteSource
) : ViewModel() {

    val details: MutableLiveData<ResponseWrapper<Unit>> by lazy { MutableLiveData() }
    val summary: MutableLiveData<ResponseWrapper<SalesPerson>> by lazy { MutableLiveData() }
    @JvmField val searchQuery = MutableLiveData<String>()

    @JvmField val summaryLiveData: LiveData<ResponseWrapper<SalesPerson>> = summary

    @JvmField val detailsLiveData: LiveData<ResponseWrapper<Unit>> = details

    @JvmField val searchQueryLiveData: LiveData<String> = searchQuery

    /**
     * map runs once per new query value, and only while salesPersonsLiveData has an active
     * observer.
     */
    @JvmField val salesPersonsLiveData: LiveData<ResponseWrapper<AllSalesPersons>> =
        searchQueryLiveData.map(SalesPersonSearchFunction(this))

    val salesPersons: MutableLiveData<ResponseWrapper<AllSalesPersons>> by lazy {
        MutableLiveData()
    }
    fun fetchAllSalesPerson() {
        salesPersons.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            // The assignment runs after withContext returns, on viewModelScope's main dispatcher,
            // as setting value requires; clearing the view model cancels the fetch.
            salesPersons.value = withContext(Dispatchers.IO) {
                when (val response = app.api.GetAllSalesPersons(repository.salesPersonApiHolder)()) {
                    is Response.Success -> ResponseWrapper.Success(response.data)
                    is Response.Error -> ResponseWrapper.Error(response.error)
                }
            }
        }
    }
}
