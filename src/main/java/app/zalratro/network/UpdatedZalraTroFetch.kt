/*
 * Sends one update for a sale entry, with the entry id and request body fixed at construction, and
 * reads back a possibly null updated entry. Any exception from the delegate becomes an error
 * response instead of propagating.
 */
package app.zalratro.network

import app.sales.SaleEntryRequest
import com.pelvonor.quatedex.common.model.EntrySale
import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope

class UpdatedZalraTroFetch(
    private val network: ApiResultHolder,
    private val entryId: Long,
    private val request: SaleEntryRequest
) {

    suspend operator fun invoke(scope: CoroutineScope): Response<EntrySale?> {
        return try {
            // The API expects the entry id as a string path value
            Response.Success(network.delegate.updateZalraTro(entryId.toString(), request))
        } catch (ex: Exception) {
            Response.Error(ex)
        }
    }
}
