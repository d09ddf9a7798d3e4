/*
 * Posts an entry payment request via the holder's component and returns the reply, or any thrown
 * exception, wrapped in a Response.
 */
package app.injection

import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import salepayment.model.SalesPaymentEntryRequest

internal suspend fun CoroutineScope.createSalesPaymentAgainstEntry(
    network: ComponentHolder,
    request: SalesPaymentEntryRequest
): Response<Any?> {
    return try {
        Response.Success(
            network.component.postPaymentEntry(request)
        )
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        // The caught exception is passed on unchanged.
        Response.Error(e)
    }
}
