/*
 * Retrofit endpoints that fetch customer, item and salesperson sales overview reports for a cycle
 * start date. Each is in suspend-function calling form, with a trailing Continuation and an Object
 * result.
 */
package salesreport;


import report.CustomerReportOverviewResponse;
import report.SalesItemReportOverviewResponse;
import report.SalespersonReportOverviewResponse;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;


public interface SalesReportApi {
    /**
     * The date argument fills the {date} path segment and is URL-encoded by Retrofit; the leading
     * slash resolves the path against the root of the base URL's host.
     */
    @GET("/sales/overview/report/customer/cycle-start/{date}")
    Object getCustomerReport(@Path("date") String date, Continuation<? super CustomerReportOverviewResponse> continuation);

    @GET("/sales/overview/report/item/cycle-start/{date}")
    Object getItemReport(@Path("date") String date, Continuation<? super SalesItemReportOverviewResponse> continuation);

    @GET("/sales/overview/report/salesperson/cycle-start/{date}")
    Object getSalespersonReport(@Path("date") String date, Continuation<? super SalespersonReportOverviewResponse> continuation);
}
