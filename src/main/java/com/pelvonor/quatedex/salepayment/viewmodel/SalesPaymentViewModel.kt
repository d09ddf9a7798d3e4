package com.pelvonor.quatedex.salepayment.viewmodel

import remote.ExpenseRemoteSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import salepayment.model.SaleEntry
import model.SalesPayment
import salepayment.model.SalesPaymentBalanceRequest
import salepayment.model.SalesPaymentEntryRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SalesPaymentViewModel(private val repository: ExpenseRemoteSource) : ViewModel() {

    private val paymentData = MutableLiveData<SalesPaymentBalanceRequest>()
    private val createResponse = MutableLiveData<ResponseWrapper<SalesPayment>>()
    private val updateResponse = MutableLiveData<ResponseWrapper<SalesPayment>>()
    private val deleteResponse = MutableLiveData<ResponseWrapper<Unit>>()
    private val salesEntries = MutableLiveData<SalesPaymentEntryRequest>()
    private val statusResponse = MutableLiveData<ResponseWrapper<Any>>()

    val paymentDataLive: LiveData<SalesPaymentBalanceRequest> = paymentData
    val createResponseLive: LiveData<ResponseWrapper<SalesPayment>> = createResponse
    val updateResponseLive: LiveData<ResponseWrapper<SalesPayment>> = updateResponse
    val deleteResponseLive: LiveData<ResponseWrapper<Unit>> = deleteResponse
    val salesEntriesLive: LiveData<SalesPaymentEntryRequest> = salesEntries
    val statusResponseLive: LiveData<ResponseWrapper<Any>> = statusResponse

    /**
     * Does nothing while no entries request has been set. Loading is posted at once, before the
     * launch, so observers see it before the request starts.
     */
    fun createSalesPaymentEntriesRequest() {
        salesEntries.value?.let {
            statusResponse.value = ResponseWrapper.Loading()
            viewModelScope.launch {
                // The result is assigned on viewModelScope's dispatcher, because withContext
                // returns there after the IO work.
                statusResponse.value = withContext(Dispatchers.IO) {
                    val dataSource = repository.dataSource
                    when (val response = withContext(Dispatchers.IO) {
                        dataSource.createSalesPaymentAgainstEntryRequest(it)
                    }) {
                        is Response.Success -> ResponseWrapper.Success(response.data)
                        is Response.Error -> ResponseWrapper.Error(response.errorMessage)
                    }
                }
            }
        }
    }

    fun setPaymentType(amount: Int?) {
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
        // -1 stands for "no entry with this id", including when the request or its list is null.
        val indexOfCurrentEntry = salesEntries.value?.salesEntries?.indexOfFirst { it.id == id } ?: -1
        if (amount != null) {
            if (indexOfCurrentEntry != -1) {
                // An existing entry is changed in place, so its position in the list is kept.
                salesEntries.value?.salesEntries?.let {
                    it[indexOfCurrentEntry].amount = amount
                    it[indexOfCurrentEntry].description = note
                }
            } else {
                // A new entry is appended to a copy of the list. Nothing is stored while
                // salesEntries.value is null.
                salesEntries.value?.salesEntries = salesEntries.value?.run {
                    this.salesEntries?.toMutableList()?.apply {
                        this.add(SaleEntry(id = id, amount = amount, description = note))
                    }
                } ?: ArrayList()
            }
        } else {
            // Removing an id that is not in the list changes nothing, but observers are still
            // notified below.
            if (indexOfCurrentEntry != -1) {
                salesEntries.value?.salesEntries = salesEntries.value?.run {
                    this.salesEntries?.toMutableList()?.apply {
                        this.removeAt(indexOfCurrentEntry)
                    }
                } ?: ArrayList()
            }
        }
        // The value is set on every call, so this must run on the main thread. A null list is
        // stored as an empty one.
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
     * A known id gets the note even when it is null. An unknown id gets a new entry with no
     * amount, and only when the note is non-null.
     */
    fun updateEntryNote(id: Long, note: String?) {
        val indexOfCurrentEntry = salesEntries.value?.salesEntries?.indexOfFirst { it.id == id } ?: -1
        if (indexOfCurrentEntry != -1) {
            salesEntries.value?.salesEntries?.get(indexOfCurrentEntry)?.description = note
        } else if (note != null) {
            salesEntries.value?.salesEntries = salesEntries.value?.run {
                this.salesEntries?.toMutableList()?.apply {
                    this.add(SaleEntry(id = id, description = note))
                }
            } ?: ArrayList()
        }

        val salesPaymentEntryRequest = SalesPaymentEntryRequest(salesEntries.value)
        salesPaymentEntryRequest.salesEntries = salesEntries.value?.salesEntries ?: ArrayList()
        salesEntries.value = salesPaymentEntryRequest
    }
}
