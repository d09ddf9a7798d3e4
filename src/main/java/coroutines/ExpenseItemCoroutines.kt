package coroutines

import app.sales.SaleExpenseItem
import com.pelvonor.quatedex.components.Response
import com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseItemViewModel
import expenses.coroutines.AddEditExpenseItemCoroutine
import expenses.coroutines.DeleteExpenseItemCoroutine
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The item list's updates after a save or a delete, which the view model runs on the main thread:
 * the saved item put in its place, or the deleted one taken out.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ExpenseItemViewModel.addEditExpenseItemCoroutine(id: Long?, response: Response.Success<*>) {
    withContext(EmptyCoroutineContext, AddEditExpenseItemCoroutine(this, id, response as Response.Success<SaleExpenseItem>, null)
        as suspend CoroutineScope.() -> Any?)
}

@Suppress("UNCHECKED_CAST")
suspend fun ExpenseItemViewModel.deleteExpenseItemCoroutine(id: Long) {
    withContext(EmptyCoroutineContext, DeleteExpenseItemCoroutine(this, id, null) as suspend CoroutineScope.() -> Any?)
}
