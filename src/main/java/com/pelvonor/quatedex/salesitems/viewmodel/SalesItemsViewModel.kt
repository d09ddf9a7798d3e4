/*
 * Keeps the sales item lists for the screens and runs create, update, delete and fetch calls
 * through the network source. Each call first sets Loading on its LiveData on the main thread,
 * then does the request on the IO dispatcher inside viewModelScope, and then publishes Success or
 * Error. After a successful edit or delete, the loaded list in salesItemsResult is patched on the
 * main dispatcher, so it stays current without a refetch. Searches follow searchQuery and only see
 * whatever list is loaded when the query changes, so getSalesItems has to run before the search
 * results mean anything.
 */
package com.pelvonor.quatedex.salesitems.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.async.ViewModelFilterFunction
import androidx.lifecycle.viewModelScope
import app.salesitems.network.SalesItemsNetworkSource
import app.sales.EntryRequestItem
import app.sales.SaleExpenseItem
import app.sales.SaleExpenseItemRequest
import app.sales.SaleExpenseItemResponse
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SalesItemsViewModel(private val repository: SalesItemsNetworkSource) : ViewModel() {

	/**
	 * getSalesItems loads this shared list. Edits, deletes and updateSalesItem then rewrite it,
	 * and searchSalesItems reads from it.
	 */
	private val salesItemsResult = MutableLiveData<ResponseWrapper<SaleExpenseItemResponse>>()
	/**
	 * Only getAllSalesItems writes this merged list of regular and kachha items, and it does so
	 * from a background thread with postValue.
	 */
	private val allSalesItemsResult = MutableLiveData<ResponseWrapper<SaleExpenseItemResponse>>()
	@JvmField val addEditResult = MutableLiveData<ResponseWrapper<SaleExpenseItem>>()
    @JvmField val deleteResult = MutableLiveData<ResponseWrapper<Unit>>()

	@JvmField val salesItemsLiveData: LiveData<ResponseWrapper<SaleExpenseItemResponse>> = salesItemsResult
	@JvmField val allSalesItemsLiveData: LiveData<ResponseWrapper<SaleExpenseItemResponse>> = allSalesItemsResult
	val addEditResultLiveData: LiveData<ResponseWrapper<SaleExpenseItem>> = addEditResult
    val deleteResultLiveData: LiveData<ResponseWrapper<Unit>> = deleteResult

    @JvmField val searchQuery = MutableLiveData<String>()
    /**
     * Each new query switches to a fresh filtered source and drops the previous one. Both
     * searches follow the same query.
     */
    @JvmField val searchResults = searchQuery.switchMap { searchSalesItems(it) }
    /**
     * The cast is unchecked, so a wrong element type is not caught here and only shows up when an
     * observer reads the data.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val searchExpenseResults = searchQuery.switchMap {
        ViewModelFilterFunction(this).apply(it) as LiveData<ResponseWrapper<SaleExpenseItemResponse>>
    }

    /**
     * An empty query gives the loaded items themselves; otherwise a snapshot of the loaded items
     * whose name contains the query, ignoring case.
     */
    private fun searchSalesItems(query: String?): LiveData<ResponseWrapper<SaleExpenseItemResponse>> {
        // The live source is returned here, not a copy, so empty-query results keep following
        // later loads and edits; a filtered result is a one-time snapshot.
        if (query.isNullOrEmpty()) return salesItemsResult
        // Items with a null name never match. When nothing is loaded, matches is null and the
        // Success wrapper carries a null list. Example: the query "tea" matches "Green TEA".
        val matches = salesItemsResult.value?.data?.items?.filter { it.name?.contains(query, true) == true }
        return MutableLiveData(ResponseWrapper.Success(SaleExpenseItemResponse(matches)))
    }

	fun addEditSalesItem(id: Long?, saleExpenseItemRequest: SaleExpenseItemRequest) {
		// This is set before the coroutine starts, so observers see Loading right away.
		addEditResult.value = ResponseWrapper.Loading()
		viewModelScope.launch {
            addEditResult.value =
                withContext(Dispatchers.IO) {
                    val response =
                        if (id != null) repository.updateSalesItem(id, saleExpenseItemRequest) else repository.createSalesItem(saleExpenseItemRequest)
                    when (response) {
                        is Response.Success -> {
                            // A non-null id means an update and replaces the listed item; a null
                            // id means a create and adds the returned item to the list.
                            updateAfterAdd(id, response)
                            ResponseWrapper.Success(response.data)
                        }

                        is Response.Error -> {
                            ResponseWrapper.Error(response.error)
                        }
                    }
                }
		}
	}

    /**
     * If the server returns no item, the list is left unchanged, even though addEditSalesItem
     * still reports Success with null data.
     */
    private suspend fun updateAfterAdd(id: Long?, response: Response.Success<out SaleExpenseItem?>) {
        if (response.data != null) {
            // The loaded list is written before the IO block returns, so observers of
            // addEditResultLiveData see Success only after the listed copy matches the server.
            withContext(Dispatchers.Main) {
                // A copied list is published, never the old list object. If nothing is loaded, the
                // copy starts empty.
                val items = salesItemsResult.value?.data?.items.orEmpty().toMutableList()
                if (id != null) {
                    // Every item with a matching id is replaced. If no item matches, the content
                    // stays the same but is still republished.
                    items.replaceAll { if (it.itemId == id) response.data!! else it }

                } else {
                    items.add(response.data!!)

                }
                salesItemsResult.value = ResponseWrapper.Success(SaleExpenseItemResponse(items))
            }
        }
    }

    fun deleteSalesItem(id: Long) {
        deleteResult.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            deleteResult.value = withContext(Dispatchers.IO) {
                val response = repository.deleteSalesItem(id)
                when (response) {
                    is Response.Success -> {
                        // The listed item is removed only after the server reports success, so a
                        // failed delete leaves the list unchanged.
                        updateAfterDelete(id)
                        ResponseWrapper.Success(response.data)

                    }

                    is Response.Error -> {
                        ResponseWrapper.Error(response.error)

                    }
                }
            }

        }
    }

    private suspend fun updateAfterDelete(id: Long) {
        withContext(Dispatchers.Main) {
            // Every entry with this id is removed. If none match, the same content is published
            // again.
            val items = salesItemsResult.value?.data?.items.orEmpty().filter { it.itemId != id }
            salesItemsResult.value = ResponseWrapper.Success(SaleExpenseItemResponse(items))
        }
    }

	fun getAllSalesItems() {
		allSalesItemsResult.value = ResponseWrapper.Loading()
		viewModelScope.launch {
            // The child coroutine makes the two requests one after the other, and withContext
            // returns only after that child finishes.
            withContext(Dispatchers.IO) {
                launch {
                    val salesItemResult = when (val itemsResponse = repository.getSalesItems()) {
                        is Response.Success -> ResponseWrapper.Success(itemsResponse.data)
                        is Response.Error -> ResponseWrapper.Error(itemsResponse.error)
                    }

                    val kachaItemResult = when (val itemsResponse = repository.getKachhaSalesItems()) {
                        is Response.Success -> ResponseWrapper.Success(itemsResponse.data)
                        is Response.Error -> ResponseWrapper.Error(itemsResponse.error)
                    }

                    // Both requests must succeed. Example: regular items succeed but kachha fails,
                    // so the result is a plain Error() with no detail from either response.
                    if (salesItemResult.data != null && kachaItemResult.data != null) {
                        val grouped = salesItemResult.data!!.items
                        val kachaGrouped = kachaItemResult.data!!.items
                        val finalItems = mutableListOf<SaleExpenseItem>()
                        // Regular items come first, then kachha items. A null list from either one
                        // adds nothing.
                        grouped?.let { finalItems.addAll(it) }
                        kachaGrouped?.let { finalItems.addAll(it) }

                        // postValue is needed because this runs on an IO thread, where setting
                        // value directly would throw.
                        allSalesItemsResult.postValue(ResponseWrapper.Success(SaleExpenseItemResponse(finalItems)))
                    } else {
                        allSalesItemsResult.postValue(ResponseWrapper.Error())

                    }
                }
            }
		}
	}

	fun toSalesItem(saleExpenseItem: SaleExpenseItem): EntryRequestItem {
		// The item id, unit price, quantity and tax percentage are copied from the source item;
		// the other arguments are always the same fixed values.
		val salesItem = EntryRequestItem(null, saleExpenseItem.itemId, saleExpenseItem.unitPrice, saleExpenseItem.quantity, saleExpenseItem.taxPercentage, null, null, null, 0)
        salesItem.itemName = saleExpenseItem.name
		salesItem.checked = saleExpenseItem.selected
		return salesItem
	}

	fun getSalesItems(selectedItems: List<EntryRequestItem>?) {
		salesItemsResult.value = ResponseWrapper.Loading()
		viewModelScope.launch {
			salesItemsResult.value = withContext(Dispatchers.IO) {
				val response = repository.getSalesItems()
				val wrapper = when (response) {
					is Response.Success -> {
						// Each returned item whose id appears in selectedItems is marked selected
						// and takes its quantity from the first entry with that id.
						if (!selectedItems.isNullOrEmpty()) {
							response.data?.items?.forEach { item ->
								selectedItems.find { item.itemId == it.itemId }?.apply {
									item.selected = true
									// Inside apply, quantity refers to the matched
									// EntryRequestItem, so the selected quantity is copied onto
									// the item.
									item.quantity = quantity

								}
							}
						}

						ResponseWrapper.Success(response.data)
					}

					is Response.Error -> {
						ResponseWrapper.Error(response.error)
					}
				}

				wrapper
			}
		}
	}

	fun updateSalesItem(id: Long?, selected: Boolean, quantity: Double?) {
        // This copy of the current list becomes the new value; it is empty when nothing is loaded.
        val newList = salesItemsResult.value?.data?.items?.toMutableList()?: mutableListOf()
		if (id != null) {
			val filteredItem = salesItemsResult.value?.data?.items?.find { it.itemId == id }
            // The found item is changed in place, so the change is also visible through the
            // previous LiveData value, which holds the same object.
            filteredItem?.apply {
					filteredItem.selected = selected
					filteredItem.quantity = quantity
				}
			val filteredItemIndex = salesItemsResult.value?.data?.items?.indexOfFirst { it.itemId == id}
            // If the id is missing, the index is -1, or null when nothing is loaded, and the list
            // is left as it was. Otherwise the item is put back at its old index, so its position
            // does not change.
            filteredItemIndex?.takeIf { it >= 0 }?.let {
                newList.removeAt(it)
                newList.add(it, filteredItem!!)

            }
            // The list is republished even when the id was not found, so observers are notified
            // anyway. A null id does nothing at all.
            salesItemsResult.value = ResponseWrapper.Success(SaleExpenseItemResponse(newList))
		}
	}
}
