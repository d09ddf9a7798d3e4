/*
 * Creates an expense item through the api, returning the outcome as a Response.
 */
package app.expense.network

import app.sales.SaleExpenseItem
import app.sales.SaleExpenseItemRequest
import com.pelvonor.quatedex.components.Response

suspend fun createExpenseItem(
    source: ServiceComponentHolder,
    request: SaleExpenseItemRequest
): Response<SaleExpenseItem> = try {
    Response.Success(source.api.createItem(request))
} catch (e: Exception) {
    Response.Error(e)
}
