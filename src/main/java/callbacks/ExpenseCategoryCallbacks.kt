package callbacks

import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseCategoryViewModel
import expense.ExpenseCategory
import expenses.coroutines.AddEditExpenseCategoryCoroutine
import expenses.coroutines.DeleteExpenseCategoryCoroutine
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The category list's updates after a save or a delete, which the view model runs on the main
 * thread: the saved category put in its place, or the deleted one taken out.
 */
@Suppress("UNCHECKED_CAST")
suspend fun addEditExpenseCategoryCallback(viewModel: ExpenseCategoryViewModel, id: Long?, result: Response.Success<*>) {
    withContext(EmptyCoroutineContext, AddEditExpenseCategoryCoroutine(viewModel, id, result as Response.Success<ExpenseCategory>, null)
        as suspend CoroutineScope.() -> Any?)
}

@Suppress("UNCHECKED_CAST")
suspend fun deleteExpenseCategoryCallback(viewModel: ExpenseCategoryViewModel, id: Long) {
    withContext(EmptyCoroutineContext, DeleteExpenseCategoryCoroutine(viewModel, id, null) as suspend CoroutineScope.() -> Any?)
}
