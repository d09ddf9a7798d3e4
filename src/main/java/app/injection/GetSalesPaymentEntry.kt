/*
 * Fetches one payment by id, sent as its decimal text, and wraps the returned value or any thrown
 * exception in a Response.
 */
package app.injection

import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

internal suspend fun CoroutineScope.getSalesPaymentEntry(
    network: ComponentHolder,
    salesPaymentId: Long
): Response<Any?> {
    return try {
        Response.Success(
            network.component.getPayment(salesPaymentId.toString())
        )
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }
}
