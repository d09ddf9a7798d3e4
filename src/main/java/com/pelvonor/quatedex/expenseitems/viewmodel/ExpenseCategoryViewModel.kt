/*
 * Keeps the state of the expense category screens as three LiveData results for the list, add/edit
 * and delete. Each request first posts Loading, then calls the network on the IO dispatcher and
 * posts Success or Error. After a successful add/edit with data, or after any successful delete,
 * the matching callback gets this view model on the main thread. Because that callback returns
 * before the result is posted, it runs before observers see Success. A search query drives
 * filteredCategories, which filters whatever list is loaded at that moment.
 */
package com.pelvonor.quatedex.expenseitems.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import app.expense.network.ActivityComponentHolder
import app.expense.network.CreateCategoryCoroutine as createCategory
import app.expense.network.DeleteCategoryCoroutine as deleteCategory
import app.expense.network.GetCategoriesCoroutine as getCategories
import app.expense.network.UpdateCategoryCoroutine as updateCategory
import app.lifecycle2.CrashlyticsBridge

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper

import expense.ExpenseCategory
import expense.ExpenseCategoryRequest
import expense.ExpenseCategoryResponse

import callbacks.addEditExpenseCategoryCallback
import callbacks.deleteExpenseCategoryCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The bridge's delegate is cast to ActivityComponentHolder for each call, so any other delegate
 * type makes the request fail with ClassCastException.
 */
class ExpenseCategoryViewModel(val crashlyticsBridge: CrashlyticsBridge) : ViewModel() {

    //category list state
    private val _categories = MutableLiveData<ResponseWrapper<ExpenseCategoryResponse>>()
    @JvmField
    val categories: LiveData<ResponseWrapper<ExpenseCategoryResponse>> = _categories
    // The list callbacks read and write the list under this name.
    @JvmField val expenseCategories = _categories

    //category add/edit state
    private val _addEditResult = MutableLiveData<ResponseWrapper<ExpenseCategory>>()
    @JvmField
    val addEditResult: LiveData<ResponseWrapper<ExpenseCategory>> = _addEditResult

    //category delete state
    private val _deleteResult = MutableLiveData<ResponseWrapper<Unit>>()
    @JvmField
    val deleteResult: LiveData<ResponseWrapper<Unit>> = _deleteResult

    //search query string
    private val _query = MutableLiveData<String>()
    val query: LiveData<String> = _query
    // The category screens set and read the search text under these names.
    @JvmField val searchQuery = _query
    @JvmField val searchText = _query

    /**
     * Recomputed only when the query changes, and it reads a snapshot of _categories. A list that
     * loads later shows up here only once the query is set again.
     */
    @JvmField
    val filteredCategories: LiveData<ResponseWrapper<ExpenseCategoryResponse>> = _query.switchMap { query ->
        liveData<ResponseWrapper<ExpenseCategoryResponse>> {
            val categories = _categories.value
            // Success with data is filtered. Loading and Error pass through as they are. If no
            // fetch has started yet, the value is null and nothing is emitted.
            if (categories is ResponseWrapper.Success && categories.data != null) {
                // A null or empty query gives back the whole response object without copying it.
                val filteredResponse = if (query.isNullOrEmpty()) {
                    categories.data
                } else {
                    val filteredList = categories.data.categories.orEmpty().filter {
                        // Case-insensitive substring match that drops categories with a null name.
                        // For example, the query "tra" keeps "Travel" and "Extras" but not "Food".
                        it.categoryName?.contains(query, ignoreCase = true) == true
                    }
                    ExpenseCategoryResponse(filteredList)
                }
                emit(ResponseWrapper.Success(filteredResponse))
            } else if (categories != null) {
                emit(categories)
            }
        }
    }

    fun addEditExpenseCategory(id: Long?, request: ExpenseCategoryRequest) {
        // Set at once on the calling thread; setValue must be called on the main thread.
        _addEditResult.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            val responseWrapper = withContext(Dispatchers.IO) {
                val baseClass = crashlyticsBridge.delegate
                // A non-null id updates that category and a null id creates a new one.
                val result = if (id != null) {
                    updateCategory(baseClass as ActivityComponentHolder, id, request)
                } else {
                    createCategory(baseClass as ActivityComponentHolder, request)
                }
                when (result) {
                    is Response.Success -> {
                        // The callback is skipped when data is null, but the result is still
                        // posted as Success with null data.
                        if (result.data != null) {
                            // The IO block waits here until the callback finishes on the main
                            // thread.
                            withContext(Dispatchers.Main) {
                                addEditExpenseCategoryCallback(
                                    this@ExpenseCategoryViewModel,
                                    id,
                                    result
                                )
                            }
                        }
                        ResponseWrapper.Success(result.data)
                    }

                    is Response.Error -> ResponseWrapper.Error(result.error)
                }
            }
            // After withContext returns, the coroutine is back on viewModelScope's main
            // dispatcher, so setValue is allowed here.
            _addEditResult.value = responseWrapper
        }
    }

    fun deleteExpenseCategory(id: Long) {
        _deleteResult.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            val responseWrapper = withContext(Dispatchers.IO) {
                val baseClass = crashlyticsBridge.delegate
                val retrofitResponse = deleteCategory(baseClass as ActivityComponentHolder, id)
                when (retrofitResponse) {
                    is Response.Success -> {
                        // Unlike add/edit, the delete callback runs on every Success, whatever
                        // data holds.
                        withContext(Dispatchers.Main) {
                            deleteExpenseCategoryCallback(
                                this@ExpenseCategoryViewModel, id)
                        }
                        ResponseWrapper.Success(retrofitResponse.data)
                    }

                    is Response.Error -> ResponseWrapper.Error(retrofitResponse.error)
                }
            }
            _deleteResult.value = responseWrapper
        }
    }

    fun getExpenseCategories() {
        // This Loading value reaches filteredCategories only if the query is set while it is still
        // loading.
        _categories.value = ResponseWrapper.Loading()
        viewModelScope.launch {
            val responseWrapper = withContext(Dispatchers.IO) {
                val baseClass = crashlyticsBridge.delegate
                val retrofitResponse = getCategories(baseClass as ActivityComponentHolder)
                when (retrofitResponse) {
                    is Response.Success -> {
                        ResponseWrapper.Success(retrofitResponse.data)
                    }

                    is Response.Error -> ResponseWrapper.Error(retrofitResponse.error)
                }
            }
            // Posting the list here does not by itself refresh filteredCategories.
            _categories.value = responseWrapper
        }
    }
}
