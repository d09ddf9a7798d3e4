/*
 * Loads item configuration, returning Response.Success with the result or Response.Error carrying
 * any thrown Exception, HTTP or otherwise.
 */
package app.welnoTia.network

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

suspend fun fetchSalesItemsConfig(source: ItemConfigApiHolder) = try {
    Response.Success(source.api.getItemConfig())
} catch (e: java.lang.Exception) {
    val isHttpError = e is HttpException
    Response.Error(e)
}
