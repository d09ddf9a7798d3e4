/*
 * Fetches the non-vendor entry names on the IO dispatcher and returns them as a Response, so any
 * exception comes back as an Error value instead of reaching the caller.
 */
package app.expensename.network

import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ExpenseNamesCall(
    private val source: ExpenseNameNetworkSource,
) {
    suspend operator fun invoke(): Response<*> {
        return withContext(Dispatchers.IO) {
            try {
                val expenseNames = source.nonVendorEntryService.getNonVendorEntryNames()
                Response.Success(expenseNames)
            } catch (e: Exception) {
                val isHttpError = e is HttpException
                Response.Error(e)
            }
        }
    }
}
