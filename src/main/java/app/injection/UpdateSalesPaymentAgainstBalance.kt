/*
 * Sends an update for one payment, with its id as text plus a balance request body, and wraps the
 * reply or any thrown exception in a Response.
 */
package app.injection

import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import salepayment.model.SalesPaymentBalanceRequest

internal suspend fun CoroutineScope.updateSalesPaymentAgainstBalance(
    network: ComponentHolder,
    salesPaymentId: Long,
    request: SalesPaymentBalanceRequest
): Response<Any?> {
    return try {
        // The id goes as text, 15 as "15".
        Response.Success(
            network.component.updatePaymentBalance(
                salesPaymentId.toString(),
                request
            )
        )
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        // Every Exception subtype lands here, while Error throwables still propagate.
        Response.Error(e)
    }
}
