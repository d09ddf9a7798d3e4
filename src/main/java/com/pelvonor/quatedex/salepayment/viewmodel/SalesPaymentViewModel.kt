/*
 * Keeps two editable forms for a sales payment screen in LiveData, a balance request and an entry
 * request, and sends the entry request to the remote source. Each setter reads the current form,
 * builds a new request from it, changes one field or the entry list, and assigns the new object,
 * so observers get a fresh value after every edit. A submission reports Loading and then Success
 * or Error through statusResponse. LiveData throws when value is assigned off the main thread, so
 * the setters must be called from it.
 */
package com.pelvonor.quatedex.salepayment.viewmodel

import remote.ExpenseRemoteSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection.ComponentHolder
import app.injection.createSalesPaymentAgainstEntry
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import salepayment.model.SaleEntry
import salepayment.model.SalesPayment
import salepayment.model.SalesPaymentBalanceRequest
import salepayment.model.SalesPaymentEntryRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * repository supplies the holder that the entry submission casts to ComponentHolder.
 */
class SalesPaymentViewModel(@JvmField val repository: ExpenseRemoteSource) : ViewModel() {

    @JvmField val paymentData = MutableLiveData<SalesPaymentBalanceRequest>()
    @JvmField val createResponse = MutableLiveData<ResponseWrapper<SalesPayment>>()
    @JvmField val updateResponse = MutableLiveData<ResponseWrapper<SalesPayment>>()
    @JvmField val deleteResponse = MutableLiveData<ResponseWrapper<Unit>>()
    /**
     * Entry form. The methods below both change its salesEntries list in place and replace it with
     * edited copies.
     */
    @JvmField val salesEntries = MutableLiveData<SalesPaymentEntryRequest>()
    @JvmField val statusResponse = MutableLiveData<ResponseWrapper<Any>>()

    /**
     * Read-only views of the same LiveData objects, for observers that must not set values.
     */
    @JvmField val paymentDataLive: LiveData<SalesPaymentBalanceRequest> = paymentData
    @JvmField val createResponseLive: LiveData<ResponseWrapper<SalesPayment>> = createResponse
    @JvmField val updateResponseLive: LiveData<ResponseWrapper<SalesPayment>> = updateResponse
    @JvmField val deleteResponseLive: LiveData<ResponseWrapper<Unit>> = deleteResponse
    @JvmField val salesEntriesLive: LiveData<SalesPaymentEntryRequest> = salesEntries
    @JvmField val statusResponseLive: LiveData<ResponseWrapper<Any>> = statusResponse
    // The edit screen's state observer reads the form under this name.
    @JvmField val paymentFormData = paymentData

    /**
     * Does nothing when no entry form is set. Otherwise statusResponse moves to Loading at once,
     * and the coroutine later replaces it with the mapped result. The coroutine is tied to
     * viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun createSalesPaymentEntriesRequest() {
        salesEntries.value?.let {
            statusResponse.value = ResponseWrapper.Loading()
            viewModelScope.launch {
                statusResponse.value = withContext(Dispatchers.IO) {
                    val dataSource = repository.holder as ComponentHolder
                    when (val response = withContext(Dispatchers.IO) {
                        createSalesPaymentAgainstEntry(dataSource, it)
                    }) {
                        is Response.Success -> ResponseWrapper.Success<Any>(response.data)
                        is Response.Error -> ResponseWrapper.Error(response.error)
                    }
                }
            }
        }
    }

    fun setPaymentType(amount: Int?) {
        // The new request is built from the current form, which is null before the first edit.
        val salesPaymentBalanceRequest = SalesPaymentBalanceRequest(paymentData.value)
        salesPaymentBalanceRequest.amount = amount
        paymentData.value = salesPaymentBalanceRequest
    }

    fun setPaymentNote(note: String?) {
        val salesPaymentBalanceRequest = SalesPaymentBalanceRequest(paymentData.value)
        salesPaymentBalanceRequest.date = note
        paymentData.value = salesPaymentBalanceRequest
    }

    // A null amount removes the entry with the given id.
    fun updateZalraTro(id: Long, amount: Int? = null, note: String? = null) {
        // The index is -1 when the form, its list or a matching id is missing. Example: with ids
        // [5, 7], updateZalraTro(7) finds index 1 and removes it, leaving [5]. updateZalraTro(9,
        // 300, "x") finds -1 and appends an entry for 9, giving [5, 7, 9].
        val indexOfCurrentEntry = salesEntries.value?.salesEntries?.indexOfFirst { it.id == id } ?: -1
        if (amount != null) {
            if (indexOfCurrentEntry != -1) {
                salesEntries.value?.salesEntries?.let {
                    // A found entry is changed in place, so its note is overwritten even when note
                    // is null.
                    it[indexOfCurrentEntry].amount = amount
                    it[indexOfCurrentEntry].description = note
                }
            } else {
                salesEntries.value?.salesEntries = salesEntries.value?.run {
                    this.salesEntries?.toMutableList()?.apply {
                        this.add(SaleEntry(id, amount, note))
                    }
                } ?: ArrayList()
            }
        } else {
            if (indexOfCurrentEntry != -1) {
                salesEntries.value?.salesEntries = salesEntries.value?.run {
                    this.salesEntries?.toMutableList()?.apply {
                        this.removeAt(indexOfCurrentEntry)
                    }
                } ?: ArrayList()
            }
        }
        // Wrapping the list in a new request and assigning it makes LiveData emit, which the
        // in-place edit above does not do on its own. This step also runs when nothing changed.
        val salesPaymentEntryRequest = SalesPaymentEntryRequest(salesEntries.value)
        salesPaymentEntryRequest.salesEntries = salesEntries.value?.salesEntries ?: ArrayList()
        this.salesEntries.value = salesPaymentEntryRequest
    }

    fun setSalesNote(note: String?) {
        val salesPaymentEntryRequest = SalesPaymentEntryRequest(salesEntries.value)
        salesPaymentEntryRequest.date = note
        salesEntries.value = salesPaymentEntryRequest
    }

    /**
     * Sets the note on a matching entry. When no entry matches and note is not null, it appends an
     * entry with no amount. A null note with no match leaves the list as it was but still
     * re-emits.
     */
    fun updateEntryNote(id: Long, note: String?) {
        val indexOfCurrentEntry = salesEntries.value?.salesEntries?.indexOfFirst { it.id == id } ?: -1
        if (indexOfCurrentEntry != -1) {
            salesEntries.value?.salesEntries?.get(indexOfCurrentEntry)?.description = note
        } else if (note != null) {
            salesEntries.value?.salesEntries = salesEntries.value?.run {
                this.salesEntries?.toMutableList()?.apply {
                    this.add(SaleEntry(id, null, note))
                }
            } ?: ArrayList()
        }

        val salesPaymentEntryRequest = SalesPaymentEntryRequest(salesEntries.value)
        salesPaymentEntryRequest.salesEntries = salesEntries.value?.salesEntries ?: ArrayList()
        salesEntries.value = salesPaymentEntryRequest
    }

    // The entries screen's description menu clears a note under this name.
    fun updateEntryRemarks(id: Long, note: String?) = updateEntryNote(id, note)
}
