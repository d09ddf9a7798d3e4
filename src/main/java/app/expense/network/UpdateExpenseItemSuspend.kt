/*
 * Updates an expense item by id through the api, wrapping the returned item or any exception in a
 * Response.
 */
package app.expense.network

import app.sales.SaleExpenseItem
import app.sales.SaleExpenseItemRequest
import com.pelvonor.quatedex.components.Response

suspend fun updatedExpenseItem(
    source: ServiceComponentHolder,
    id: Long,
    request: SaleExpenseItemRequest
): Response<SaleExpenseItem> = try {
    Response.Success(source.api.updateItem(id.toString(), request))
} catch (e: Exception) {
    Response.Error(e)
}
