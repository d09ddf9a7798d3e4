/*
 * Replaces the entry with the given id by the draft through updateEntry and returns the EntrySale
 * it gives back as Success, while any exception, HTTP or otherwise, comes back as Error.
 */
package app.welnoTia.network

import com.pelvonor.quatedex.components.Response
import retail.sales.model.InvoiceDraft
import com.pelvonor.quatedex.common.model.EntrySale
import retrofit2.HttpException

suspend fun KacchaEntryApiHolder.editWelnoTiaEntry(id: Long, entry: InvoiceDraft): Response<EntrySale> {
    return try {
        val data = api.updateEntry(id, entry)
        Response.Success(data)
    } catch (e: Exception) {
        if (e is HttpException) {
            // HTTP errors are reported like any other failure
        }
        Response.Error(e)
    }
}
