/*
 * Updates a non-vendor expense entry through the service held in configHolder and reports the
 * result as a Response: invoke runs a private request class, giving Success with the returned
 * Expense or Error holding any thrown Exception.
 */
package expenseentry.network

import app.sales.Expense
import app.sales.NonVendorExpenseEntryRequest
import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

internal class NonVendorEntryUpdate(
    private val configHolder: ConfigHolder,
    private val entryId: Long,
    private val request: NonVendorExpenseEntryRequest,
) {
    suspend operator fun invoke(): Response<Expense> = try {
        Response.Success(NonVendorEntryUpdateRequest(configHolder, entryId, request).invoke())
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }

    private class NonVendorEntryUpdateRequest(
        private val configHolder: ConfigHolder,
        private val entryId: Long,
        private val request: NonVendorExpenseEntryRequest,
    ) {
        /**
         * The id is sent as its decimal string, so 42L becomes "42".
         */
        suspend operator fun invoke() =
            configHolder.value.updateNonVendorEntry(entryId.toString(), request)
    }

}
