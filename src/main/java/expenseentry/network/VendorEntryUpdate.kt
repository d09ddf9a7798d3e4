/*
 * Updates a vendor expense entry and wraps the outcome as a Response, following the same pattern
 * as the non-vendor update but sending an ExpenseEntryRequest to updateVendorEntry.
 */
package expenseentry.network

import app.sales.Expense
import app.sales.ExpenseEntryRequest
import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

internal class VendorEntryUpdate(
    private val configHolder: ConfigHolder,
    private val entryId: Long,
    private val request: ExpenseEntryRequest,
) {
    /**
     * Any Exception from building or running the request becomes Error, while a success carries
     * the updated Expense.
     */
    suspend operator fun invoke(): Response<Expense> = try {
        Response.Success(VendorEntryUpdateRequest(configHolder, entryId, request).invoke())
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }

    private class VendorEntryUpdateRequest(
        private val configHolder: ConfigHolder,
        private val entryId: Long,
        private val request: ExpenseEntryRequest,
    ) {
        suspend operator fun invoke() =
            configHolder.value.updateVendorEntry(entryId.toString(), request)
    }
}
