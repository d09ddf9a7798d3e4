/*
 * Fetches items through getKacchaItems, wrapping them in Response.Success or any thrown Exception
 * in Response.Error.
 */
package app.salesitems.network

import sales.api2.SalesItemsApi
import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

suspend fun SalesItemsApi.getKachhaSalesItems() = try {
    Response.Success(getKacchaItems())
} catch (e: Exception) {
    e is HttpException
    Response.Error<Nothing>(e)
}
