/*
 * Posts a balance payment request via the holder's component and returns the reply, or any thrown
 * exception, wrapped in a Response.
 */
package app.injection

import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import salepayment.model.SalesPaymentBalanceRequest

internal suspend fun CoroutineScope.createSalesPaymentAgainstBalance(
    network: ComponentHolder,
    request: SalesPaymentBalanceRequest
): Response<Any?> {
    return try {
        Response.Success(
            network.component.postPaymentBalance(request)
        )
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        // Cancellation exceptions are caught here too.
        Response.Error(e)
    }
}
