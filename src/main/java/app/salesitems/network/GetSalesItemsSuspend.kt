/*
 * Fetches items through getItems; success becomes Response.Success, and any Exception, including
 * HttpException, becomes Response.Error.
 */
package app.salesitems.network

import sales.api2.SalesItemsApi
import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

suspend fun SalesItemsApi.getSalesItems() = try {
    Response.Success(getItems())
} catch (e: Exception) {
    e is HttpException
    Response.Error<Nothing>(e)
}
