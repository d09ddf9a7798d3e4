/*
 * Fetches an expense entry overview and wraps the outcome in a Response: the extension builds and
 * at once invokes ExpenseOverviewFetch, which delegates to a private request class and turns any
 * thrown Exception into Error rather than letting it propagate.
 */
package expenseentry.network

import app.sales.ExpenseEntryOverview
import com.pelvonor.quatedex.components.Response
import remote.ExpenseRemoteSource
import retrofit2.HttpException

/**
 * A month's entries (the month of date), only the payments if asked, filtered by the query.
 */
suspend fun ExpenseRemoteSource.expenseOverviewFetch(date: String, onlyPaymentEntries: Boolean, query: String?) =
    ExpenseOverviewFetch(configHolder as ConfigHolder, date, onlyPaymentEntries, query)()

/**
 * The extension maps date to filterKey, onlyPaymentEntries to flag and query to filterValue, and
 * each reaches getExpensesEntryOverview unchanged, including a null query.
 */
internal class ExpenseOverviewFetch(
    private val configHolder: ConfigHolder,
    private val filterKey: String,
    private val flag: Boolean,
    private val filterValue: String?,
) {
    suspend operator fun invoke(): Response<ExpenseEntryOverview> = try {
        Response.Success(ExpenseOverviewRequest(configHolder, filterKey, flag, filterValue).invoke())
    } catch (e: Exception) {
        val isHttpError = e is HttpException
        Response.Error(e)
    }

    private class ExpenseOverviewRequest(
        private val configHolder: ConfigHolder,
        private val filterKey: String,
        private val flag: Boolean,
        private val filterValue: String?,
    ) {
        suspend operator fun invoke() =
            configHolder.value.getExpensesEntryOverview(filterKey, flag, filterValue)
    }
}
