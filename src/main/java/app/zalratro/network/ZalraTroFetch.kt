/*
 * Loads one sale entry by its numeric id through the network delegate, wrapping the possibly null
 * result in a success response and any thrown exception in an error response.
 */
package app.zalratro.network

import app.sales.SaleEntryResponse
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope

class ZalraTroFetch(private val network: ApiResultHolder, private val entryId: Long) {

    suspend operator fun invoke(scope: CoroutineScope): Response<SaleEntryResponse?> {
        return try {
            Response.Success(network.delegate.getZalraTro(entryId))
        } catch (ex: Exception) {
            Response.Error(ex)
        }
    }
}
