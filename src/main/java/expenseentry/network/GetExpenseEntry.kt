/*
 * Fetches one expense entry by id and wraps it in Response.Success, or wraps any caught exception
 * in Response.Error. Unlike the delete calls, it passes the Long id to the service unchanged.
 */
package expenseentry.network

import app.sales.ExpenseEntryResponse
import com.pelvonor.quatedex.components.Response
import expenseentryservice.ExpenseEntryService as Service
import retrofit2.HttpException

class GetExpenseEntry(
    private val service: Service,
    private val entryId: Long
) {
    suspend operator fun invoke(): Response<ExpenseEntryResponse> =
        try {
            val response = service.getExpenseEntry(entryId)
            Response.Success(response)
        } catch (e: Exception) {
            val isHttpError = e is HttpException
            Response.Error(e)
        }
}
