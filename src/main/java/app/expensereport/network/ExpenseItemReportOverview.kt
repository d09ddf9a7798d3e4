package app.expensereport.network

import com.pelvonor.quatedex.components.Response

/**
 * Each call makes a fresh item report request for the constructor's period; no result is cached
 * here.
 */
class ExpenseItemReportOverview(
    private val source: ExpenseReportNetworkSource,
    private val period: String
){
    // Any exception from the call is returned as an error response.
    suspend operator fun invoke() = try {
        Response.Success(source.api.fetchItemCycleReport(period))
    } catch (e: Exception) {
        Response.Error(e)
    }
}
