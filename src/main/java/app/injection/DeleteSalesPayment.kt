/*
 * Sends a payment id through the holder's component and reports only whether the call finished
 * without an exception, wrapped in a Response.
 */
package app.injection

import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

internal suspend fun CoroutineScope.deleteSalesPayment(
    network: ComponentHolder,
    salesPaymentId: Long
): Response<Any?> {
    return try {
        // The call's result is discarded; success carries Unit.
        network.component.getPaymentsBalance(salesPaymentId.toString())
        Response.Success(Unit)
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        // Failures keep their exception.
        Response.Error(e)
    }
}
