/*
 * Fetches expense items from the api, returning them or the caught exception as a Response.
 */
package app.expense.network

import app.sales.SaleExpenseItemResponse
import com.pelvonor.quatedex.components.Response

suspend fun getExpenseItems(
    source: ServiceComponentHolder
): Response<SaleExpenseItemResponse> = try {
    Response.Success(source.api.getItems())
} catch (e: Exception) {
    Response.Error(e)
}
