/*
 * Loads a sale into the editable `entryForm` draft and computes its totals, publishing load, save
 * and sale-entry results as LiveData of `ResponseWrapper`. `getSaleEntry` fetches on the IO
 * dispatcher and fills names into the response's entry. It then assigns the entry's fields to
 * `entryForm` and publishes `Success`. The total methods read only `entryForm`, so they reflect a
 * loaded sale only after that step has run. `getBalance` builds on `getGrandTotal`, which builds
 * on `getItemsTotal`.
 */
package com.pelvonor.quatedex.welnoTia.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvonor.quatedex.common.model.EntrySale
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.welnoTia.ui.KachhaEntryItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retail.sales.model.InvoiceDraft
import app.sales.EntryRequestItem
import app.sales.SaleEntryResponse
import repository.RepositoryHolder

class WelnoTiaViewModel(val repository: RepositoryHolder) : ViewModel() {
    @JvmField
    val entryForm: InvoiceDraft = InvoiceDraft()

    @JvmField
    val saveResult = MutableLiveData<ResponseWrapper<Unit>>()
    @JvmField
    val saveResultData: LiveData<ResponseWrapper<Unit>> = saveResult

    @JvmField
    val saleEntryResult = MutableLiveData<ResponseWrapper<EntrySale>>()
    @JvmField
    val saleEntryResultData: LiveData<ResponseWrapper<EntrySale>> = saleEntryResult

    val _entryDetailsResult = MutableLiveData<ResponseWrapper<SaleEntryResponse>>()
    @JvmField
    val entryDetailsResultData: LiveData<ResponseWrapper<SaleEntryResponse>> = _entryDetailsResult

    fun getSaleEntry(saleId: Long) {
        // `Loading` is set before the coroutine starts, so observers see it before any fetch
        // result. The final assignment runs back on `viewModelScope`'s main dispatcher, where
        // setting `value` is allowed.
        _entryDetailsResult.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            _entryDetailsResult.value = withContext(Dispatchers.IO) {
                when (val result = repository.fetchSaleEntry(saleId)) {
                    is Response.Success -> {
                        val data = result.data
                        // The customer and salesperson names are written onto the entry first, so
                        // the `run` block below passes them into `entryForm`.
                        data?.entry?.customerName = data?.customer?.customerName
                        data?.entry?.salesPersonName = data?.salesperson?.name
                        // Copy item names from the response's sales items onto the matching entry items
                        data?.salesItems?.forEach { saleItem ->
                            data.entry?.items?.forEach { entryItem ->
                                if (entryItem.itemId == saleItem.id)
                                    entryItem.itemName = saleItem.name
                            }
                        }

                        data?.entry?.run {
                            // Null payment amounts count as 0, so payments of 300, null and 200
                            // give 500. A null payments list leaves `amountReceived` null.
                            amountReceived = payments?.sumOf { it.amount ?: 0 }
                            entryForm.id = saleId
                            entryForm.date = date
                            entryForm.customerId = customerId
                            entryForm.customerName = customerName
                            entryForm.items = items
                            entryForm.discount = discount
                            entryForm.discountDescription = discountDescription
                            entryForm.additionalCharge = additionalCharge
                            entryForm.additionalChargeDescription = additionalChargeDescription
                            entryForm.payments = payments
                            entryForm.note = note
                            entryForm.setAttachments(attachments)
                            entryForm.invoiceNumber = invoiceNumber
                            entryForm.isInvoiceGenerated = isInvoiceGenerated
                        }

                        // `result.data` is the object mutated above, so observers receive it with
                        // the filled-in names.
                        return@withContext ResponseWrapper.Success(result.data)
                    }

                    is Response.Error -> return@withContext ResponseWrapper.Error(result.error)
                }
            }
        }
    }

    /**
     * Only items passing `isValidItem` are summed. Each listed `itemType` adds the item's amount,
     * and any other `itemType` value adds 0.0. Items (A, 100), (blank, 50) and (B, null) give
     * 100.0, and a null items list gives 0.0.
     */
    fun getItemsTotal(): Double {
        return entryForm.items?.filter { item ->
            item.isValidItem()
        }?.sumOf {
            when (entryForm.itemType) {
                KachhaEntryItemType.QUANTITY -> it.amount!!
                    .toDouble()

                KachhaEntryItemType.QUANTITY_AND_UNIT_PRICE -> it.amount!!
                    .toDouble()

                KachhaEntryItemType.UNIT_PRICE -> it.amount!!
                    .toDouble()

                KachhaEntryItemType.NONE -> it.amount!!.toDouble()
                else -> 0.0
            }

        } ?: 0.0
    }

    /**
     * A null charge or discount counts as 0. Items 100, charge 20 and discount 10 give 110.0.
     */
    fun getGrandTotal(): Double {
        val itemsTotal = getItemsTotal()
        val additional = entryForm.additionalCharge ?: 0
        val discount = entryForm.discount ?: 0
        return itemsTotal + additional - discount
    }

    fun getBalance(): Double {
        val total = getGrandTotal()
        // Null payment amounts count as 0. A grand total of 110 with payments of 60 gives 50.0,
        // and overpayment gives a negative balance.
        val paid = entryForm.payments?.sumOf { (it.amount ?: 0).toDouble() } ?: 0.0
        return total - paid
    }

    /**
     * The filter in `getItemsTotal` relies on this check to guard its `amount!!` calls. An item
     * counts only with a non-blank name and a non-null amount.
     */
    fun EntryRequestItem.isValidItem(): Boolean {
        val doesItemHaveName = !name.isNullOrBlank()
        val haveAmount = amount != null
        return doesItemHaveName && haveAmount
    }
}
