/*
 * Fetches one salesperson's report overview through the data source's API and returns a Response:
 * Success carries the body, and Error carries whatever exception the call threw.
 */
package app.salesreport.network

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

class GetSalespersonReportOverview(
    private val source: SalesReportDataSource,
    private val salespersonId: String
) {
    suspend fun getSalespersonReportOverview(): Response<report.SalespersonReportOverviewResponse> {
        return try {
            // The suspending API call is awaited inside the try, so a failure it throws becomes an
            // Error value for the caller.
            Response.Success(source.api.getSalespersonReport(salespersonId))
        } catch (e: Exception) {
            // HTTP errors and other failures are reported the same way
            when (e) {
                is HttpException -> Response.Error(e)
                else -> Response.Error(e)
            }
        }
    }
}
