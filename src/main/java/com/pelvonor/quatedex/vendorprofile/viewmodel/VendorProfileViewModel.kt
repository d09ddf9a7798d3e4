/*
 * Loads a vendor's profile overview and, in the same background step, the expense entries of the
 * first day that has entries, then publishes the result through overviewState. vendorName is
 * filled in from the fetched profile. Fetched entries are patched in place: the vendor id and name
 * are set on each entry, and category and item names are copied onto each nested entry from the
 * lookup lists in the same response. The patched day response is attached to the profile, so a
 * single Success result carries both the overview and those entries.
 */
package com.pelvonor.quatedex.vendorprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import app.core.CoreHolder
import app.core.getVendorProfileOverview
import app.sales.ExpenseEntriesResponse
import app.sales.ExpenseEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api2.ApiManager
import app.summary.VendorPendingEntries
import app.summary.VendorProfile

class VendorProfileViewModel(val repository: ApiManager) : ViewModel() {

    val overviewState = MutableLiveData<ResponseWrapper<VendorProfile>>()
    val detailState = MutableLiveData<ResponseWrapper<ExpenseEntriesResponse>>()
    val summaryState = MutableLiveData<ResponseWrapper<VendorPendingEntries>>()
    /**
     * Read once at the start of each fetch, and that value is passed to both service calls.
     */
    var vendorId: Long? = null
    /**
     * Set from the profile name only when a first day with a date exists, so otherwise it keeps
     * its previous value.
     */
    var vendorName: String? = null

    val overview: LiveData<ResponseWrapper<VendorProfile>> = overviewState
    val detail: LiveData<ResponseWrapper<ExpenseEntriesResponse>> = detailState
    val summary: LiveData<ResponseWrapper<VendorPendingEntries>> = summaryState

    fun setCategoryName(response: ExpenseEntriesResponse, entry: ExpenseEntry) {
        // Matches on categoryId, and if nothing matches or the list is null, categoryName is set
        // to null, overwriting any earlier value.
        val category = response.categories?.find { it.categoryId == entry.entry?.categoryId }
        entry.entry?.categoryName = category?.categoryName
    }

    fun setItemNames(response: ExpenseEntriesResponse, entry: ExpenseEntry) {
        // Nested loop over lookup items and entry items, so each entry item with a matching itemId
        // takes the lookup's name; with duplicate ids in the lookup, the last match wins.
        response.items?.forEach { req ->
            entry.entry?.items?.forEach {
                if (it.itemId == req.itemId) {
                    it.itemName = req.itemName
                }
            }
        }
    }

    /**
     * Sets the vendor on both the outer entry and its nested entry so the two agree; the nested
     * entry is skipped when it is null.
     */
    fun setVendorDetails(entry: ExpenseEntry, vendorId: Long, name: String?) {
        entry.setVendorId(vendorId)
        entry.vendorName = name
        entry.entry?.vendorId = vendorId
        entry.entry?.vendorName = name
    }

    fun getVendorProfileOverview() {
        // Loading is set before the coroutine starts, so observers see it at once; setting value
        // this way must happen on the main thread.
        overviewState.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            // The network work runs on IO, and the result is assigned back on viewModelScope's
            // main dispatcher.
            overviewState.value = withContext(Dispatchers.IO) { fetchVendorProfile() }
        }
    }

    private suspend fun fetchVendorProfile(): ResponseWrapper<VendorProfile> {
        // Throws if vendorId has not been set before the overview is requested.
        val vendorId = vendorId!!
        return when (
            val profileResponse =
                (repository.service as CoreHolder).getVendorProfileOverview(vendorId)
        ) {
            is Response.Success -> {
                // For example, days with entryCount 2, 0 and 5 keep only 2 and 5; a null overview
                // stays null.
                val rawProfile = profileResponse.data
                // Days without any entries are left out of the overview
                val profile =
                        VendorProfile(
                                rawProfile?.name,
                                rawProfile?.expenseSummary,
                                rawProfile?.overview?.filter { it.entryCount != 0 }
                        )
                // The entries of the first listed day are loaded along with the overview
                val day = profile.overview?.firstOrNull() ?: return ResponseWrapper.Success(profile)
                // Without a date the details cannot be requested, so the profile is returned
                // without day entries and vendorName stays unchanged.
                val date = day.date ?: return ResponseWrapper.Success(profile)
                vendorName = rawProfile?.name
                // A failed day fetch does not fail the whole call; the profile is still returned
                // as Success, without entries for that day.
                val dayResponse = repository.fetchDetails(vendorId, date)
                if (dayResponse is Response.Success) {
                    val details = dayResponse.data
                    if (details != null) {
                        details.entries?.forEach { entry ->
                            setVendorDetails(entry, vendorId, rawProfile?.name)
                            setCategoryName(details, entry)
                            setItemNames(details, entry)
                            // Copies the outer amountPaid onto the nested entry.
                            entry.entry?.amountPaid = entry.amountPaid
                        }
                    }
                    // The response is attached to the day object inside profile, so it travels
                    // with the Success result; a null body is attached as null.
                    day.expenseEntriesResponse = details
                }
                ResponseWrapper.Success(profile)
            }
            is Response.Error -> ResponseWrapper.Error(profileResponse.error)
        }
    }
}
