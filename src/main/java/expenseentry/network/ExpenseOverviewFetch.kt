package expenseentry.network

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

internal class ExpenseOverviewFetch(
    private val configHolder: ConfigHolder,
    private val filterKey: String,
    private val flag: Boolean,
    private val filterValue: String,
) {
    /**
     * Any Exception from the request, HttpException included, comes back as Response.Error instead
     * of being thrown. A success wraps the result unchanged.
     */
    suspend operator fun invoke(): Response<Result<Nothing>> = try {
        Response.Success(ExpenseOverviewRequest(configHolder, filterKey, flag, filterValue).invoke())
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }

    private class ExpenseOverviewRequest(
        private val configHolder: ConfigHolder,
        private val filterKey: String,
        private val flag: Boolean,
        private val filterValue: String,
    ) {
        /**
         * Arguments are forwarded in constructor order.
         */
        suspend operator fun invoke() =
            configHolder.value.getExpensesEntryOverview(filterKey, flag, filterValue)
    }
}
