/*
 * Submits a vendor expense entry through the service. The request is fixed when the object is
 * built, so each invoke repeats the same call.
 */
package expenseentry.network

import app.sales.ExpenseEntryRequest
import app.sales.Expense
import com.pelvonor.quatedex.components.Response
import expenseentryservice.ExpenseEntryService as Service
import retrofit2.HttpException

class CreateVendorEntry(
    private val service: Service,
    private val request: ExpenseEntryRequest
) {
    suspend operator fun invoke(): Response<Expense> =
        try {
            val response = service.createVendorEntry(request)
            Response.Success(response)
        } catch (e: Exception) {
            val isHttpError = e is HttpException
            Response.Error(e)
        }
}
