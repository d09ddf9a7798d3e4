package app.expensereport.network

import com.pelvonor.quatedex.components.Response

/**
 * The period is set at construction and cannot change, so a different period needs a new instance.
 */
class VendorReportOverview(
    private val source: ExpenseReportNetworkSource,
    private val period: String
) {
    // Any exception from the call is returned as an error response.
    suspend operator fun invoke() = try {
        Response.Success(source.api.fetchVendorCycleReport(period))
    } catch (e: Exception) {
        Response.Error(e)
    }
}
