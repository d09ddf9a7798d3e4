package app.expensereport.network

import com.pelvonor.quatedex.components.Response

/**
 * The period is fixed per instance, so every call refetches the category report for that same
 * period.
 */
class ExpenseCategoryReportOverview(
    private val source: ExpenseReportNetworkSource,
    private val period: String
) {
    // Any exception from the call is returned as an error response.
    suspend operator fun invoke() = try {
        Response.Success(source.api.fetchCategoryCycleReport(period))
    } catch (e: Exception) {
        Response.Error(e)
    }
}
