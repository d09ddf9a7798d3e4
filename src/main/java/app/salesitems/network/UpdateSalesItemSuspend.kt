/*
 * Updates one item, passing the Long id as its decimal string (42 becomes "42"), with results
 * wrapped as Response.Success or Response.Error.
 */
package app.salesitems.network

import sales.api2.SalesItemsApi
import com.pelvonor.quatedex.components.Response
import app.sales.SaleExpenseItemRequest
import retrofit2.HttpException

suspend fun SalesItemsApi.updatedSalesItem(
    salesItemId: Long, item: SaleExpenseItemRequest
) = try {
    Response.Success(updateItem(salesItemId.toString(), item))
} catch (e: Exception) {
    e is HttpException
    Response.Error<Nothing>(e)
}
