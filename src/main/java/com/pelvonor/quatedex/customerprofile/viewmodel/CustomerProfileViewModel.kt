/*
 * Loads a customer's profile overview and publishes it through LiveData as Loading, then Success
 * or Error. getCustomerProfileOverview fetches the overview and drops the empty entries. For the
 * first remaining entry that has a date, it also fetches that day's sale records. The three apply
 * methods fill each sale entry in place with the customer, the salesperson's name and the item
 * names, and the records are then attached to that overview entry.
 */
package com.pelvonor.quatedex.customerprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ApiManager
import app.pending.CustomerPendingEntries
import app.pending.CustomerProfile
import app.sales.SaleEntriesResponse
import app.sales.SaleEntry
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import customerprofile.CustomerProfileNetworkSource
import customerprofile.CustomerProfileOverviewFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerProfileViewModel(val repository: ApiManager) : ViewModel() {
    private val mutableProfile = MutableLiveData<ResponseWrapper<CustomerProfile?>>()
    val profile: LiveData<ResponseWrapper<CustomerProfile?>>
        get() = mutableProfile

    val mutableSummary = MutableLiveData<ResponseWrapper<CustomerPendingEntries?>>()
    val summary: LiveData<ResponseWrapper<CustomerPendingEntries?>>
        get() = mutableSummary

    val mutableSales = MutableLiveData<ResponseWrapper<SaleEntriesResponse?>>()
    val sales: LiveData<ResponseWrapper<SaleEntriesResponse?>>
        get() = mutableSales

    /**
     * Must be set before getCustomerProfileOverview runs. That method dereferences it with !!, so
     * it throws if the value is null.
     */
    @JvmField var customerId: Long? = null
    @JvmField var customerName: String? = null

    fun getCustomerProfileOverview() {
        // Set before the coroutine starts, so observers see Loading at once. The final wrapper is
        // assigned only after the IO block returns.
        mutableProfile.value = ResponseWrapper.Loading()

        viewModelScope.launch {
            mutableProfile.value = withContext(Dispatchers.IO) {

                val profileResponseWrapper = withContext(Dispatchers.IO) { CustomerProfileOverviewFetch(repository.service as CustomerProfileNetworkSource, customerId!!)() }

                val data = when (profileResponseWrapper) {
                    is Response.Success -> profileResponseWrapper.data
                    is Response.Error -> return@withContext ResponseWrapper.Error(profileResponseWrapper.error)
                }

                val customerName = data?.name
                val customerSalesSummary = data?.salesSummary
                val overviewEntries = data?.overview
                // Entries with a count of zero are left out
                val activeOverviewEntries = if (data == null || overviewEntries == null) {
                    null
                } else {
                    // Example: overview counts 0, 3 and 5 keep the entries with 3 and 5, and the
                    // entry with 3 is the one used below.
                    overviewEntries.filter { it.entryCount != 0 }
                }

                val customerProfile =
                    CustomerProfile(
                        customerName,
                        customerSalesSummary,
                        activeOverviewEntries
                    )

                // Only the first kept entry gets sale records. A missing date skips the record
                // fetch, and the profile is still published as Success.
                customerProfile.overview?.firstOrNull()?.let { entry ->

                    val overviewDate = entry.date ?: return@let

                    this@CustomerProfileViewModel.customerName = data?.name

                    val fetchRecordResponse = repository.fetchRecord(customerId!!, overviewDate)

                    when (fetchRecordResponse) {
                        is Response.Success -> {
                            val saleEntriesResponse = fetchRecordResponse.data

                            saleEntriesResponse?.entries?.forEach { saleEntry ->

                                applyCustomer(saleEntry, customerId!!, data?.name)
                                applyAccountName(saleEntriesResponse, saleEntry)
                                applyProductNames(saleEntriesResponse, saleEntry)

                                saleEntry.entry?.amountReceived = saleEntry.amountReceived
                            }

                            entry.saleEntriesResponse = saleEntriesResponse
                        }

                        else -> {}
                    }
                }

                ResponseWrapper.Success(customerProfile)
            }
        }
    }

    /**
     * Nested loop, so the cost grows with items times entry items. An entry item with no matching
     * id keeps its old name, and if several sale items share an id, the last one wins.
     */
    fun applyProductNames(saleEntriesResponse: SaleEntriesResponse, saleEntry: SaleEntry) {
        saleEntriesResponse.items?.forEach { saleItem ->

            saleEntry.entry?.items?.forEach { entryItem ->

                if (entryItem.itemId == saleItem.id) {

                    entryItem.itemName = saleItem.name
                }
            }
        }
    }

    fun applyAccountName(saleEntriesResponse: SaleEntriesResponse, saleEntry: SaleEntry) {
        // find returns the first salesperson with a matching id. With no match, the salesperson
        // name is set to null, overwriting any earlier value.
        val person = saleEntriesResponse.salespersons?.find {
            it.id == saleEntry.entry?.salespersonId
        }

        saleEntry.entry?.salesPersonName = person?.name
    }

    fun applyCustomer(saleEntry: SaleEntry, customerId: Long, customerName: String?) {
        // Writes the id and name to both the sale entry and its nested entry. When the nested
        // entry is null, only the outer fields change.
        saleEntry.setCustomerId(customerId)
        saleEntry.customerName = customerName
        saleEntry.entry?.customerId = customerId
        saleEntry.entry?.customerName = customerName
    }
}
