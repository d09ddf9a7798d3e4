/*
 * Posts an invoice draft through the api's createEntry call and returns the saved EntrySale as
 * Response.Success, while any exception becomes Response.Error instead of propagating.
 */
package app.welnoTia.network

import com.pelvonor.quatedex.components.Response
import retail.sales.model.InvoiceDraft
import com.pelvonor.quatedex.common.model.EntrySale
import retrofit2.HttpException

suspend fun KacchaEntryApiHolder.createWelnoTiaEntry(entry: InvoiceDraft): Response<EntrySale> {
    return try {
        val data = api.createEntry(entry)
        Response.Success(data)
    } catch (e: Exception) {
        if (e is HttpException) {
            // HTTP errors are reported like any other failure
        }
        Response.Error(e)
    }
}
