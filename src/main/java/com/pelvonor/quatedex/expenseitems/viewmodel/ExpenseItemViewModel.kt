/*
 * Loads, filters, creates, updates and deletes expense items and publishes each outcome as
 * LiveData wrapped in ResponseWrapper. Each request method sets Loading first, so it must be
 * called on the main thread. It then runs the repository call on Dispatchers.IO and turns
 * Response.Error or Response.Success into the matching wrapper, which is assigned back on the main
 * dispatcher. After a successful add/edit or delete, a follow-up coroutine runs on Main before the
 * result is published. The cached list in expenseItems is both filled by getExpenseItems and
 * edited in place by updateCachedExpenseItem.
 */
package com.pelvonor.quatedex.expenseitems.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.async.ViewModelFilterFunction
import app.sales.EntryRequestItem
import app.sales.SaleExpenseItem
import app.sales.SaleExpenseItemRequest
import app.sales.SaleExpenseItemResponse
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import coroutines.addEditExpenseItemCoroutine
import coroutines.deleteExpenseItemCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.RepositoryHolder

class ExpenseItemViewModel(val repository: RepositoryHolder) : ViewModel() {

    /**
     * Cached list response; updateCachedExpenseItem reads it and replaces it with a rebuilt
     * Success.
     */
    @JvmField val expenseItems = MutableLiveData<ResponseWrapper<SaleExpenseItemResponse>>()
    @JvmField
    val expenseItemsData: LiveData<ResponseWrapper<SaleExpenseItemResponse>>
        = expenseItems
    private val addEditResult = MutableLiveData<ResponseWrapper<SaleExpenseItem>>()
    @JvmField
    val addEditResultData: LiveData<ResponseWrapper<SaleExpenseItem>>
        = addEditResult
    private val deleteResult = MutableLiveData<ResponseWrapper<Unit>>()
    @JvmField
    val deleteResultData: LiveData<ResponseWrapper<Unit>>
        = deleteResult

    @JvmField val filterQuery = MutableLiveData<String?>()

    fun addEditExpenseItem(id: Long?, saleExpenseItemRequest: SaleExpenseItemRequest) {
        addEditResult.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            // The value of the when block is what withContext returns, and it is assigned after
            // control is back on viewModelScope's main dispatcher.
            addEditResult.value = withContext(Dispatchers.IO) {
                // A null id means create; any non-null id means update that item.
                val response = if (id != null) {
                    repository.serviceComponentHolder.updateExpenseItemSuspend(id, saleExpenseItemRequest)
                } else {
                    repository.serviceComponentHolder.createExpenseItemSuspend(saleExpenseItemRequest)
                }

                when(response) {
                    is Response.Error -> ResponseWrapper.Error(response.error)
                    is Response.Success -> {
                        // The follow-up runs only when data is non-null, but a Success with null
                        // data is still published as Success(null).
                        response.data?.let {
                            // Switches to Main for the helper, then returns to IO to build the
                            // result.
                            withContext(Dispatchers.Main) {
                                addEditExpenseItemCoroutine(id, response)
                            }
                        }
                        ResponseWrapper.Success(response.data)
                    }
                }
            }
        }
    }

    fun deleteExpenseItem(id: Long) {
        deleteResult.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            deleteResult.value = withContext(Dispatchers.IO) {
                val response = repository.serviceComponentHolder.deleteExpenseItemSuspend(id)
                when(response) {
                    is Response.Error -> ResponseWrapper.Error(response.error)
                    is Response.Success -> {
                        // Unlike add/edit, this follow-up runs for every success, with no check on
                        // data.
                        withContext(Dispatchers.Main) {
                            deleteExpenseItemCoroutine(id)
                        }
                        ResponseWrapper.Success(response.data)
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val filteredExpenseItems = filterQuery.switchMap {
        // switchMap recomputes the filtered source each time filterQuery emits, including null.
        ViewModelFilterFunction(this).apply(it) as LiveData<ResponseWrapper<SaleExpenseItemResponse>>
    }

    fun mapToExpenseItem(saleExpenseItem: SaleExpenseItem): EntryRequestItem {
        // Mask 481 leaves id, amount, name, itemName and index at their defaults.
        return EntryRequestItem(
            null,
            saleExpenseItem.itemId,
            saleExpenseItem.unitPrice,
            saleExpenseItem.quantity,
            saleExpenseItem.taxPercentage,
            null, null, null, 0, 481
        ).apply {
            // Set after construction because the mask leaves itemName at its default.
            itemName = saleExpenseItem.name
            checked = saleExpenseItem.selected
        }
    }

    fun getExpenseItems(selectedItems: List<EntryRequestItem>?) {
        expenseItems.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            expenseItems.value = withContext(Dispatchers.IO) {
                val response = repository.serviceComponentHolder.getExpenseItemsSuspend()
                when (response) {
                    is Response.Success -> {
                        // Mark items that are already part of the current selection
                        if (!selectedItems.isNullOrEmpty()) {
                            // Matches on itemId, and the first match in the selection wins. For
                            // example, if the selection holds itemId 7 with quantity 3, item 7
                            // becomes selected with quantity 3, replacing the server's quantity.
                            response.data?.items?.forEach { saleExpenseItem ->
                                selectedItems.find { it.itemId == saleExpenseItem.itemId }?.let {
                                    saleExpenseItem.selected = true
                                    saleExpenseItem.quantity = it.quantity
                                }
                            }
                        }
                        ResponseWrapper.Success(response.data)
                    }

                    is Response.Error -> ResponseWrapper.Error(response.error)
                }
            }
        }
    }

    fun updateCachedExpenseItem(itemId: Long?, checked: Boolean, quantity: Double?) {
        // Working copy of the cached list, or an empty list if nothing is cached yet.
        val items = expenseItems.value?.data?.items?.toMutableList() ?: mutableListOf()
        // A null itemId leaves the cache untouched and publishes nothing.
        itemId?.let {
            // Mutates the cached object itself, which is the same instance held in the copy.
            val item = expenseItems.value?.data?.items?.find { i -> i.itemId == itemId }?.apply {
                this.selected = checked
                this.quantity = quantity
            }
            val index = expenseItems.value?.data?.items?.indexOfFirst { it.itemId == itemId }
            // If the item is absent (index -1), no swap happens, but the copy is still republished
            // as Success, even if the cache held Loading or Error.
            index?.takeIf { i -> i >= 0 }?.let {
                items.removeAt(it)
                // find and indexOfFirst use the same predicate on the same list, so a non-negative
                // index means item was found. For example, at index 2 the item is removed and
                // reinserted at 2, keeping the order.
                items.add(it, item!!)
            }
            expenseItems.value =
                ResponseWrapper.Success(SaleExpenseItemResponse(items))
        }
    }
}
