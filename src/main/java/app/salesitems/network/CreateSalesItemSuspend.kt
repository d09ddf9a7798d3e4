/*
 * Calls the API's create operation, returning its result as Response.Success or any caught
 * Exception as Response.Error.
 */
package app.salesitems.network

import sales.api2.SalesItemsApi
import com.pelvonor.quatedex.components.Response
import app.sales.SaleExpenseItemRequest
import retrofit2.HttpException

suspend fun SalesItemsApi.createSalesItem(item: SaleExpenseItemRequest) = try {
    Response.Success(createItem(item))
} catch (e: Exception) {
    e is HttpException
    Response.Error<Nothing>(e)
}
