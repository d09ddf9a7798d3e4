package app.expense.network

import app.sales.SaleExpenseItemRequest
import com.pelvonor.quatedex.components.Response

/**
 * Any Exception becomes Response.Error; non-Exception throwables still reach the caller.
 */
suspend fun createExpenseItem(
    source: ServiceComponentHolder,
    request: SaleExpenseItemRequest
): Response<SaleExpenseItemResponse> = try {
    Response.Success(source.component.createItem(request))
} catch (e: Exception) {
    Response.Error(e)
}
