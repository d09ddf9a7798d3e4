/*
 * Fetches one customer's report overview through the data source's API and returns a Response:
 * Success carries the body, and Error carries whatever exception the call threw.
 */
package app.salesreport.network

import com.pelvonor.quatedex.components.Response
import retrofit2.HttpException

class GetCustomerReportOverview(
    private val source: SalesReportDataSource,
    private val customerId: String
) {
    suspend fun getCustomerReportOverview(): Response<report.CustomerReportOverviewResponse> {
        return try {
            // The suspending API call is awaited inside the try, so a failure it throws becomes an
            // Error value for the caller.
            Response.Success(source.api.getCustomerReport(customerId))
        } catch (e: Exception) {
            // HTTP errors and other failures are reported the same way
            when (e) {
                is HttpException -> Response.Error(e)
                else -> Response.Error(e)
            }
        }
    }
}
