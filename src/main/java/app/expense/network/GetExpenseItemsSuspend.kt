package app.expense.network

import com.pelvonor.quatedex.components.Response

suspend fun getExpenseItems(
    source: ServiceComponentHolder
): Response<List<SaleExpenseItemResponse>> = try {
    // Whatever list comes back, even an empty one, is reported as Success.
    Response.Success(source.component.getItems())
} catch (e: Exception) {
    Response.Error(e)
}
