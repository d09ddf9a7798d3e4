/*
 * Deletes a vendor expense entry by passing its numeric id to the service as a string, then
 * reports Unit on success or the caught exception as an error.
 */
package expenseentry.network

import com.pelvonor.quatedex.components.Response
import expenseentryservice.ExpenseEntryService as Service
import retrofit2.HttpException

class DeleteVendorEntry(
    private val service: Service,
    private val entryId: Long
) {
    suspend operator fun invoke(): Response<Unit> =
        try {
            service.deleteVendorEntry(entryId.toString())
            Response.Success(Unit)
        } catch (e: Exception) {
            val isHttpError = e is HttpException
            Response.Error(e)
        }
}
