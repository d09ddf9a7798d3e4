package expenseitemsource

import app.expense.network.ServiceComponentHolder
import app.expense.network.createExpenseItem
import app.expense.network.deleteExpenseItem
import app.expense.network.getExpenseItems
import app.expense.network.updatedExpenseItem
import app.sales.SaleExpenseItemRequest
import expenseitemservice.ExpenseItemService

/**
 * The expense item data source the dependency graph builds: the item view model lists, adds, edits
 * and deletes expense items through it.
 */
class ExpenseItemDataSource(service: ExpenseItemService) : ServiceComponentHolder(service) {

    suspend fun getExpenseItemsSuspend() = getExpenseItems(this)

    suspend fun createExpenseItemSuspend(request: SaleExpenseItemRequest) = createExpenseItem(this, request)

    suspend fun updateExpenseItemSuspend(id: Long, request: SaleExpenseItemRequest) = updatedExpenseItem(this, id, request)

    suspend fun deleteExpenseItemSuspend(id: Long) = deleteExpenseItem(this, id)
}
