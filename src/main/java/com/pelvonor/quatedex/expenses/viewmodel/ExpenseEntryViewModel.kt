/*
 * Holds the state behind a screen for entering and editing an expense, built on Android ViewModel,
 * LiveData and coroutines. fetchExpenseEntry loads an entry off the main thread, fills in names
 * and the paid amount, and copies it into one of two request forms, picked by whether it has a
 * vendor. It then publishes the response, while fetchVendorExpensesOverview publishes a vendor
 * overview the same way. The totals methods read only expenseEntryForm, so they reflect whatever
 * items, payments and charges it holds at call time. Changing filterLiveData, as shiftDueDate
 * does, makes expenseEntryMapped switch to a new source for that filter.
 */
package com.pelvonor.quatedex.expenses.viewmodel

import remote.ExpenseRemoteSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import async.ErrorMessageFunction
import app.async.ViewModelFilterFunction
import app.sales.AllEntriesFilter
import app.sales.Expense
import app.sales.ExpenseEntryOverview
import app.sales.ExpenseEntryRequest
import app.sales.ExpenseEntryResponse
import app.sales.NonVendorExpenseEntryRequest
import app.sales.VendorsExpenseOverview
import com.pelvonor.quatedex.common.model.DueDateOption
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import expenseentry.network.ConfigHolder
import expenseentry.network.GetExpenseEntry
import expenseentry.network.VendorOverviewFetch
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExpenseEntryViewModel(val repository: ExpenseRemoteSource) : ViewModel() {
    
    @JvmField val expenseEntryState = MutableLiveData<ResponseWrapper<ExpenseEntryOverview>>()
    /** The non-vendor entry's save result. */
    @JvmField val expenseDetailsState = MutableLiveData<ResponseWrapper<Expense>>()
    /** The non-vendor entry's delete result. */
    @JvmField val vendorDetailsState = MutableLiveData<ResponseWrapper<Unit>>()
    /**
     * Written only inside this class; outsiders observe it through expenseEntryLiveData, typed as
     * read-only LiveData.
     */
    private val expenseEntryResult = MutableLiveData<ResponseWrapper<ExpenseEntryResponse>>()
    private val vendorExpensesResult = MutableLiveData<ResponseWrapper<VendorsExpenseOverview>>()
    /** The vendor entry's save result. */
    @JvmField val expenseEntryUpdates = MutableLiveData<ResponseWrapper<Expense>>()
    /** The vendor entry's delete result. */
    @JvmField val vendorExpensesUpdates = MutableLiveData<ResponseWrapper<Unit>>()
    /**
     * Each of these four is the same object as its mutable field, only typed as LiveData so
     * observers cannot set values.
     */
    @JvmField val expenseEntryLiveData: LiveData<ResponseWrapper<ExpenseEntryResponse>> = expenseEntryResult
    @JvmField val vendorExpensesLiveData: LiveData<ResponseWrapper<VendorsExpenseOverview>> = vendorExpensesResult
    @JvmField val expenseDetailsLiveData: LiveData<ResponseWrapper<Expense>> = expenseEntryUpdates
    @JvmField val vendorDetailsLiveData: LiveData<ResponseWrapper<Unit>> = vendorExpensesUpdates
    /** The month shown, with the "payments only" toggle and the search text. */
    @JvmField val filterLiveData = MutableLiveData<AllEntriesFilter>()
    /**
     * The same object as filterLiveData, exposed as read-only.
     */
    @JvmField val dueDateLiveData: LiveData<AllEntriesFilter> = filterLiveData
    /** The vendor search text. */
    @JvmField val searchQuery = MutableLiveData<String?>()
    /**
     * Filled by fetchExpenseEntry when the loaded entry has a vendorId; the totals and tax methods
     * below read it.
     */
    @JvmField val expenseEntryForm = ExpenseEntryRequest()
    /**
     * Filled by fetchExpenseEntry when the entry has no vendorId but has an expenseName.
     */
    val vendorForm = NonVendorExpenseEntryRequest()
    @JvmField val expenseDetailsUpdates: LiveData<ResponseWrapper<Expense>> = expenseDetailsState
    @JvmField val vendorDetailsUpdates: LiveData<ResponseWrapper<Unit>> = vendorDetailsState
    /**
     * Recomputed from the current filter each time it changes, but only while something observes
     * it.
     */
    @JvmField val expenseEntryMapped: LiveData<ResponseWrapper<ExpenseEntryOverview>> =
        filterLiveData.switchMap { ViewModelFilterFunction(this).apply(it) as LiveData<ResponseWrapper<ExpenseEntryOverview>> }
    /** The loaded vendors whose name holds the search text. */
    @JvmField val vendorExpensesMapped: LiveData<ResponseWrapper<VendorsExpenseOverview>> =
        searchQuery.switchMap(ErrorMessageFunction(this))
    @JvmField var selectedVendor: String? = null
    /**
     * Set by fetchExpenseEntry for vendor entries: CUSTOM when the loaded due date is present,
     * otherwise NO_DUE_DATE.
     */
    @JvmField var dueDateOption: DueDateOption? = null

    /** The fields above as the Java readers that call getters read them. */
    fun getExpenseEntryForm() = expenseEntryForm
    fun getExpenseEntryLiveData() = expenseEntryLiveData
    fun getDueDateOption() = dueDateOption
    fun setDueDateOption(option: DueDateOption?) {
        dueDateOption = option
    }

    /**
     * Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared. The network
     * call and the name fixes happen on the IO dispatcher. The result is published on the main
     * thread even when the response data is null.
     */
    fun fetchExpenseEntry(entryId: Long) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The form side effects below run on the main thread before the result is published.
                when (val res = GetExpenseEntry((repository.configHolder as ConfigHolder).value, entryId)()) {
                    is Response.Error -> ResponseWrapper.Error(res.error)
                    is Response.Success -> {
                        val expenseResponse = res.data
                        // Copies the vendor and category names into the entry, so the forms below
                        // can take them from the entry alone.
                        expenseResponse?.entry?.apply {
                            vendorName = expenseResponse?.vendor?.name
                            categoryName = expenseResponse?.category?.categoryName
                        }
                        // Matches every expense item against every entry item by itemId. Entry
                        // items with no match keep their name. If two expense items share an id,
                        // the last one wins.
                        expenseResponse?.expenseItems?.forEach { item ->
                            expenseResponse.entry?.items?.forEach { entryItem ->
                                if (entryItem.itemId == item.itemId) {
                                    entryItem.itemName = item.itemName
                                }
                            }
                        }
                        expenseResponse?.entry?.let {
                            // Null payment amounts count as 0, e.g. payments 100, null and 50 give
                            // 150. A null payments list leaves amountPaid null.
                            it.amountPaid = it.payments?.sumOf { p -> p.amount ?: 0 }
                        }
                        withContext(Dispatchers.Main) {
                        // A vendorId takes priority even when expenseName is also set. If both are
                        // null, neither form changes, but the response is still published as a
                        // success.
                        if (expenseResponse?.entry?.vendorId != null) {
                            expenseEntryForm.apply {
                                id = expenseResponse.entry.expenseId
                                date = expenseResponse.entry.date
                                dueDate = expenseResponse.entry.dueDate
                                vendorId = expenseResponse.entry.vendorId
                                vendorName = expenseResponse.entry.vendorName
                                setCategoryId(expenseResponse.entry.categoryId)
                                categoryName = expenseResponse.entry.categoryName
                                isSameState = expenseResponse.entry.isSameState
                                items = expenseResponse.entry.items
                                discount = expenseResponse.entry.discount
                                discountDescription = expenseResponse.entry.discountDescription
                                additionalCharge = expenseResponse.entry.additionalCharge
                                additionalChargeDescription = expenseResponse.entry.additionalChargeDescription
                                payments = expenseResponse.entry.payments
                                note = expenseResponse.entry.note
                                attachments = expenseResponse.entry.attachments
                            }
                            dueDateOption =
                                if (expenseEntryForm.dueDate != null) DueDateOption.CUSTOM else DueDateOption.NO_DUE_DATE
                        } else if (expenseResponse?.entry?.expenseName != null) {
                            vendorForm.apply {
                                this.entryId = expenseResponse.entry.expenseId
                                date = expenseResponse.entry.date
                                expenseName = expenseResponse.entry.expenseName
                                setCategoryId(expenseResponse.entry.categoryId)
                                categoryName = expenseResponse.entry.categoryName
                                amount = expenseResponse.entry.totalAmount
                                note = expenseResponse.entry.note
                                attachments = expenseResponse.entry.attachments
                            }
                        }
                        }
                        ResponseWrapper.Success(expenseResponse)
                    }
                }
            }
            // Set with value rather than postValue because, after withContext returns, the
            // coroutine is back on viewModelScope's main dispatcher.
            expenseEntryResult.value = result
        }
    }

    fun fetchVendorExpensesOverview() {
        viewModelScope.launch {
            vendorExpensesResult.value = withContext(Dispatchers.IO) {
                // Errors become ResponseWrapper.Error and data is passed through unchanged. The
                // value is set on the main thread, as in fetchExpenseEntry.
                when (val res = VendorOverviewFetch(repository.configHolder as ConfigHolder)()) {
                    is Response.Error -> ResponseWrapper.Error(res.error)
                    is Response.Success -> ResponseWrapper.Success(res.data)
                }
            }
        }
    }

    // A null amount removes the item from the entry.
    fun updateItemAmount(
        itemId: Long,
        amount: Double?,
    ) {

        // Works on a copy of the list, so removing an item never alters the list the form held
        // before. Setting a quantity, however, changes the shared item object.
        val items = expenseEntryForm.items?.toMutableList() ?: ArrayList()
        // itemId must be present: indexOfFirst gives -1 otherwise, and removeAt or set then throws
        // IndexOutOfBoundsException.
        val itemIndex = items.indexOfFirst { it.itemId == itemId }
        if (amount == null) {
            items.removeAt(itemIndex)
        } else {
            // The amount argument is stored as the item's quantity.
            items[itemIndex].quantity = amount
        }
        expenseEntryForm.items = items
    }

    // Groups tax amounts by rate; same-state entries are grouped under half the rate.
    fun getTaxBreakdown(): Map<Double?, Double?> {
        val taxMap = mutableMapOf<Double?, Double?>()

        // Only a rate of exactly 0.0 is skipped. An item with a null rate gets a null key and a
        // null value, and later sums on a null value stay null.
        expenseEntryForm.items?.toMutableList().orEmpty().toMutableList()
            .filter { it.taxPercentage != 0.0 }

            .forEach { item ->
                if (expenseEntryForm.isSameState) {
                    // Example: rate 18, unitPrice 100, quantity 2 gives key 9.0 and value
                    // 9/100×100×2 = 18.0. The map holds one half only.
                    val cgst = item.taxPercentage?.div(2)
                    val cgstValue = cgst?.div(100)?.times(item.unitPrice ?: 0)
                        ?.times(item.quantity ?: 1.0)
                    if (taxMap.containsKey(cgst)) {
                        taxMap[cgst] = taxMap[cgst]?.plus(cgstValue ?: 0.0)
                    } else {
                        taxMap[cgst] = cgstValue
                    }
                } else {
                    // Same item between states gives key 18.0 and value 36.0. Items with equal
                    // rates add into one entry.
                    val taxAmount = item.taxPercentage?.div(100)?.times(item.unitPrice ?: 0)
                        ?.times(item.quantity ?: 1.0)
                    if (taxMap.containsKey(item.taxPercentage)) {
                        taxMap[item.taxPercentage] =
                            taxMap[item.taxPercentage]?.plus(taxAmount ?: 0.0)
                    } else {
                        taxMap[item.taxPercentage] = taxAmount
                    }
                }


            }

        return taxMap
    }

    /**
     * Always applies the full rate, whatever isSameState is, so for same-state entries it is twice
     * the breakdown's sum. Example: quantity 2, price 100, rate 18 gives 36. A null quantity or
     * null rate adds 0 here, whereas getItemsTotal counts a null quantity as 1.
     */
    fun getTaxAmount(): Double {
 return expenseEntryForm.items?.toMutableList().orEmpty().toMutableList()
     .sumOf { item ->
    if (item.taxPercentage != 0.0) {
        val beforeTaxAmount = item.quantity?.times(item.unitPrice ?: 0)?.times(item.taxPercentage?.div(100.0) ?: 0.0)
        beforeTaxAmount?: 0.0
    } else {
        0.0
    }
}
    }

    /**
     * Total minus the sum of payments, with null amounts as 0. Example: total 240 and payments 100
     * and 50 give 90. Overpayment gives a negative result, and no payments give the full total.
     */
    fun getNetBalance(): Double {
        val totalAmount = getTotalAmount()
        val paid = expenseEntryForm.payments?.let { list ->
            list.sumOf { it.amount?.toDouble() ?: 0.0 }
        } ?: 0.0
        return totalAmount - paid
    }

    /**
     * Items plus tax plus additionalCharge minus discount, with nulls as 0. Example: 200 + 36 + 10
     * − 6 = 240.
     */
    fun getTotalAmount(): Double {
        return getItemsTotal() + getTaxAmount() + (expenseEntryForm.additionalCharge
            ?: 0) - (expenseEntryForm.discount
            ?: 0)
    }

    fun getItemsTotal(): Double {
        return expenseEntryForm.items?.toMutableList().orEmpty().toMutableList()
            .sumOf { item ->
                // A null quantity counts as 1, as in getTaxBreakdown and the server's line amount.
                (item.quantity ?: 1.0) * (item.unitPrice ?: 0)
            }
    }
    /**
     * Moves the filter one month from its current date, or from now when there is no filter or
     * date. Calendar rolls the year and clamps the day, so 31 January moves to the end of
     * February. The whole filter is replaced with the fixed arguments below, and setting it makes
     * expenseEntryMapped load the new month. The method must be called on the main thread, since
     * it sets value directly.
     */
    fun shiftDueDate(forward: Boolean) {
        val calendar = Calendar.getInstance()
        filterLiveData.value?.date?.let { calendar.time = it }
        if (forward) calendar.add(Calendar.MONTH, 1) else calendar.add(Calendar.MONTH, -1)
        // The value is set at once, so a second call starts from the shifted date.
        filterLiveData.value = AllEntriesFilter(null, false, calendar.time, false)
    }

}
