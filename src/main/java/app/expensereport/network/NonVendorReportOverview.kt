package app.expensereport.network

import com.pelvonor.quatedex.components.Response

class NonVendorReportOverview(
    private val source: ExpenseReportNetworkSource,
    private val period: String
) {
    // Any exception from the call is returned as an error response.
    suspend operator fun invoke() = try {
        Response.Success(source.api.fetchNonVendorCycleReport(period))
    } catch (e: Exception) {
        // Only Exception subclasses land here; an Error such as OutOfMemoryError still propagates
        // to the caller.
        Response.Error(e)
    }
}
