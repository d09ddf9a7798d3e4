/*
 * Holds the state for listing sale entries and for viewing and editing one entry, using the
 * repository in salesRepository. The fetch and delete calls post Loading, run the repository call
 * on the IO dispatcher, and then post a Success or Error wrapper to their LiveData. getSaleEntry
 * also copies the loaded entry into the shared entryForm, which the total, tax and balance getters
 * read, so those getters reflect a loaded entry only after that call completes. The entry list and
 * the search results are switchMap views that recompute whenever dateRangeState or searchText
 * changes.
 */
package com.pelvonor.quatedex.sales.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import async.SearchFunction
import app.async.ViewModelFilterFunction
import app.sales.AllEntriesFilter
import app.sales.CustomersSaleOverview
import app.sales.SaleEntryOverviewResponse
import app.sales.SaleEntryRequest
import app.sales.SaleEntryResponse
import com.pelvonor.quatedex.common.model.DueDateOption
import com.pelvonor.quatedex.common.model.EntrySale
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import repository.RepositoryHolder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZalraTroViewModel(val salesRepository: RepositoryHolder) : ViewModel() {

    @JvmField val salesEntriesResponse = MutableLiveData<ResponseWrapper<SaleEntryOverviewResponse>>()
    @JvmField val saleEntryResponse = MutableLiveData<ResponseWrapper<SaleEntryResponse>>()
    val summaryResponse = MutableLiveData<ResponseWrapper<CustomersSaleOverview>>()
    val entrySaleResponse = MutableLiveData<ResponseWrapper<EntrySale>>()
    private val deleteResponse = MutableLiveData<ResponseWrapper<Unit>>()
    @JvmField val dateRangeState = MutableLiveData<AllEntriesFilter>()
    @JvmField val searchText = MutableLiveData<String>()

    /**
     * These are read-only views of the mutable holders above, so observers cannot post into them;
     * deleteResponse is reachable only through this one.
     */
    @JvmField val saleEntryLiveData: LiveData<ResponseWrapper<SaleEntryResponse>> = saleEntryResponse
    @JvmField val summaryLiveData: LiveData<ResponseWrapper<CustomersSaleOverview>> = summaryResponse
    @JvmField val entrySaleLiveData: LiveData<ResponseWrapper<EntrySale>> = entrySaleResponse
    @JvmField val deleteLiveData: LiveData<ResponseWrapper<Unit>> = deleteResponse
    @JvmField val dateRangeLiveData: LiveData<AllEntriesFilter> = dateRangeState
    /**
     * The form is shared by getSaleEntry, the total getters and updateItemAmount, and it is always
     * filled in place rather than replaced.
     */
    @JvmField val entryForm: SaleEntryRequest = SaleEntryRequest()

    fun getEntryForm() = entryForm

    /**
     * Each new filter value swaps in a fresh LiveData from ViewModelFilterFunction, and the
     * unchecked cast narrows it to the entry-overview type.
     */
    @JvmField val salesEntriesLiveData: LiveData<ResponseWrapper<SaleEntryOverviewResponse>> = dateRangeState.switchMap {
        @Suppress("UNCHECKED_CAST")
        ViewModelFilterFunction(this).apply(it) as LiveData<ResponseWrapper<SaleEntryOverviewResponse>>
    }

    /**
     * Each new search text swaps in the LiveData that SearchFunction returns for it.
     */
    @JvmField val searchResultLiveData: LiveData<ResponseWrapper<CustomersSaleOverview>> = searchText.switchMap(SearchFunction(this))

    fun deleteZalraTro(saleEntryId: Long?) {
        // Loading is posted before the coroutine starts, so observers see it at once; postValue is
        // used because results arrive from a background context.
        deleteResponse.postValue(ResponseWrapper.Loading())
        viewModelScope.launch {
            deleteResponse.postValue(withContext(Dispatchers.IO) {
                // A null id falls back to the form's id, so a call with null needs getSaleEntry to
                // have set entryForm.id first.
                when (val response = salesRepository.deleteZalraTro(saleEntryId ?: entryForm.id!!)) {
                    is Response.Success -> ResponseWrapper.Success(response.data)
                    is Response.Error -> ResponseWrapper.Error(response.error)
                }
            })
        }
    }

    /**
     * The balance is the total minus the sum of payments, with null amounts counted as 0; for
     * example, a total of 236 with payments of 100 and 50 leaves 86.
     */
    fun getBalanceDue() = this.getTotalAmount() - (this.entryForm.payments?.sumOf { (it.amount ?: 0).toDouble() } ?: 0.0)

    /**
     * Items with a null or 0 rate, or a null quantity, add nothing; for example, quantity 2, unit
     * price 50 and rate 10 add 2 * 50 * 0.10 = 10.
     */
    fun getTaxTotal() = entryForm.items?.sumOf {
        it.taxPercentage?.takeIf { taxPercentage -> taxPercentage != 0.0 }?.let { taxPercentage ->
            it.quantity?.let { quantity -> quantity * (it.unitPrice ?: 0) * (taxPercentage / 100) }
        } ?: 0.0
    } ?: 0.0

    fun getSaleEntry(entryId: Long) {
        saleEntryResponse.postValue(ResponseWrapper.Loading())
        viewModelScope.launch {
            saleEntryResponse.postValue(withContext(Dispatchers.IO) {
                when (val response = salesRepository.getSaleEntry(entryId)) {
                    is Response.Success -> {
                        val data = response.data
                        // The customer and salesperson names are filled in from the records
                        // returned alongside the entry.
                        data?.entry?.customerName = data?.customer?.customerName
                        data?.entry?.salesPersonName = data?.salesperson?.name
                        // For each sales item, every entry line with the same itemId gets that
                        // item's name.
                        data?.salesItems?.forEach { itemName ->
                            data.entry?.items?.filter { it.itemId == itemName.id }?.map { it.itemName = itemName.name }
                        }

                        // The amount received is the sum of all payment amounts, with nulls
                        // counted as 0.
                        data?.entry?.amountReceived = data?.entry?.payments?.sumOf { it.amount ?: 0 }
                        // The form and dueDateOption are written on the main thread before Success
                        // is posted, so observers of the response see a filled form.
                        data?.entry?.also { entry -> withContext(Dispatchers.Main) {
                            entryForm.let {
                                it.id = entry.saleId
                                it.date = entry.date
                                it.dueDate = entry.dueDate
                                it.customerId = entry.customerId
                                it.customerName = entry.customerName
                                it.salespersonId = entry.salespersonId
                                it.salespersonName = entry.salesPersonName
                                it.isSameState = entry.isSameState
                                it.items = entry.items
                                it.discount = entry.discount
                                it.discountDescription = entry.discountDescription
                                it.additionalCharge = entry.additionalCharge
                                it.additionalChargeDescription = entry.additionalChargeDescription
                                it.payments = entry.payments
                                it.note = entry.note
                                it.attachments = entry.attachments
                                it.invoiceNumber = entry.invoiceNumber
                                it.isInvoiceGenerated = entry.isInvoiceGenerated
                            }

                            // A loaded due date is treated as a custom one; without one, no due
                            // date is chosen.
                            dueDateOption = if (entryForm.dueDate != null) {
                                DueDateOption.CUSTOM
                            } else {
                                DueDateOption.NO_DUE_DATE
                            }
                        } }
                        ResponseWrapper.Success(response.data)
                    }
                    is Response.Error -> ResponseWrapper.Error(response.error)
                }
            })
        }
    }

    // A null quantity counts as 1 and a null unit price as 0, as in getTaxBreakup.
    fun getItemsTotal() = entryForm.items?.sumOf { (it.quantity ?: 1.0) * (it.unitPrice ?: 0) } ?: 0.0

    // Groups tax amounts by rate; within the same state each rate is halved.
    fun getTaxBreakup() = buildMap<Double?, Double?> {
        // For example, rate 18 with unit price 100 and quantity 2 gives key 9.0 holding 9 / 100 *
        // 100 * 2 = 18 within the same state, or key 18.0 holding 36 otherwise; items that share a
        // key have their amounts added.
        entryForm.items?.filter { it.taxPercentage != 0.0 }?.forEach {
            val taxAmount = if (entryForm.isSameState) {
                it.taxPercentage?.let { taxPercentage -> ((taxPercentage / 2) / 100) * (it.unitPrice ?: 0) * (it.quantity ?: 1.0) }
            } else {
                it.taxPercentage?.let { taxPercentage -> (taxPercentage / 100) * (it.unitPrice ?: 0) * (it.quantity ?: 1.0) }
            }

            // A null rate maps to a null key with a null amount.
            if (containsKey(if (entryForm.isSameState) it.taxPercentage?.div(2) else it.taxPercentage)) {
                val current = this[if (entryForm.isSameState) it.taxPercentage?.div(2) else it.taxPercentage]
                this[if (entryForm.isSameState) it.taxPercentage?.div(2) else it.taxPercentage] = current?.let { value -> value + (taxAmount ?: 0.0) }
            } else {
                this[if (entryForm.isSameState) it.taxPercentage?.div(2) else it.taxPercentage] = taxAmount
            }
        }
    }

    /**
     * For example, items of 200, tax of 36, an additional charge of 10 and a discount of 10 give
     * 236.
     */
    fun getTotalAmount() =
        getItemsTotal() + getTaxTotal() + (entryForm.additionalCharge ?: 0) - (entryForm.discount ?: 0)

    @JvmField var dueDateOption: DueDateOption? = null
    @JvmField var invoiceNumber: String? = null

    fun updateDateRangeFlags(_onlyPaymentEntries: Boolean, _onlyInvoicesEntries: Boolean) {
        // Assigning a new filter object, which keeps the query and date, makes switchMap reload
        // the list; setting value must happen on the main thread.
        dateRangeState.value = AllEntriesFilter(
            dateRangeState.value?.query,
            _onlyPaymentEntries,
            dateRangeState.value?.date,
            _onlyInvoicesEntries,
        )
    }

    fun shiftDateRangeByMonth(forward: Boolean) {
        val calendar = Calendar.getInstance()
        // The shift starts from the current filter date, or from now when none is set.
        dateRangeState.value?.date?.also { calendar.time = it }
        if (forward)
            // Calendar keeps the day inside the target month, so 31 January moved forward becomes
            // the last day of February.
            calendar.add(Calendar.MONTH, 1)
        else
            calendar.add(Calendar.MONTH, -1)

        // The new filter drops the query and keeps both flags, which default to false.
        dateRangeState.value = AllEntriesFilter(
            null,
            dateRangeState.value?.onlyPaymentEntries ?: false,
            calendar.time,
            dateRangeState.value?.onlyInvoicesEntries ?: false,
        )
    }

    fun updateItemAmount(itemId: Long, cost: Double?) {
        // The method works on a copy that is assigned back to the form; a null cost removes the
        // line with that itemId, and any other value becomes that line's quantity.
        val items = entryForm.items?.toMutableList() ?: mutableListOf()
        val itemIndex = items.indexOfFirst { it.itemId == itemId }

        if (cost == null) {
            items.removeAt(itemIndex)
        } else {
            items[itemIndex].quantity = cost
        }
        entryForm.items = items
    }
}
