/*
 * Sends the item configuration through the holder's api, returning Response.Success with the reply
 * or Response.Error with any thrown Exception.
 */
package app.welnoTia.network

import com.pelvonor.quatedex.components.Response
import retail.sales.model.SalesItemConfig
import retrofit2.HttpException

suspend fun createSalesItemsConfig(source: ItemConfigApiHolder, request: SalesItemConfig) = try {
    Response.Success(source.api.updateItemConfig(request))
} catch (e: java.lang.Exception) {
    val isHttpError = e is HttpException
    Response.Error(e)
}
