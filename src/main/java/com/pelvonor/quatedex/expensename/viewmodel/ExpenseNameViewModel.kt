package com.pelvonor.quatedex.expensename.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.async.ViewModelFilterFunction
import app.expense.network2.ExpenseNameResponse
import com.pelvonor.quatedex.components.ResponseWrapper
import engagement.rules.ConditionEvaluator

/**
 * The expense names of earlier non-vendor entries and the text typed in the name picker's search:
 * the names that contain it are listed, and the text itself can be picked as a new name.
 */
class ExpenseNameViewModel(val repository: ConditionEvaluator) : ViewModel() {

    @JvmField val expenseNamesResult = MutableLiveData<ResponseWrapper<ExpenseNameResponse>>()

    @JvmField val searchQuery = MutableLiveData<String?>()

    @Suppress("UNCHECKED_CAST")
    @JvmField val filteredExpenseNames: LiveData<ResponseWrapper<ExpenseNameResponse>> = searchQuery.switchMap {
        ViewModelFilterFunction(this).apply(it) as LiveData<ResponseWrapper<ExpenseNameResponse>>
    }
}
