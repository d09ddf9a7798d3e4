/*
 * Runs one expense-names request as a suspend function of a coroutine scope and writes the outcome
 * into the view model's expenseNamesResult. The repository's data source is cast to
 * ExpenseNameNetworkSource before ExpenseNamesCall is invoked, and Success data is cast to
 * ExpenseNameResponse, which may be null.
 */
package app.expensename.task

import app.expensename.network.ExpenseNameNetworkSource
import app.expensename.network.ExpenseNamesCall
import app.expense.network2.ExpenseNameResponse
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.expensename.viewmodel.ExpenseNameViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the expense names into the view model's result: Success with the names, or Error.
 */
class LoadExpenseNamesTask(private val viewModel: ExpenseNameViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the repository holds a different source type, and then no
        // result is written.
        val response = ExpenseNamesCall(viewModel.repository.data as ExpenseNameNetworkSource)()
        viewModel.expenseNamesResult.value = when (response) {
            is Response.Success -> ResponseWrapper.Success(response.data as ExpenseNameResponse?)
            is Response.Error -> ResponseWrapper.Error(response.error)
        }
    }
}
