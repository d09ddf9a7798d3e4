package app.salesitems.network

import sales.api2.SalesItemsApi
import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

/**
 * The id is sent as a decimal string; any exception becomes Response.Error.
 */
suspend fun SalesItemsApi.deleteSalesItem(salesItemId: Long) = try {
    // The API result is discarded; success carries Unit.
    deleteItem(salesItemId.toString())
    Response.Success(Unit)
} catch (e: Exception) {
    e is HttpException
    Response.Error<Unit>(e)
}
