package salesreport;

import http.HttpGet;
import http.PathParam;

import report.CustomerReportOverviewResponse;
import report.SalesItemReportOverviewResponse;
import report.SalespersonReportOverviewResponse;
import kotlin.coroutines.Continuation;


/**
 * Each endpoint takes the cycle start date as its {date} path segment. The typed overview response
 * is delivered through the continuation.
 */
public interface SalesReportApi {
    @HttpGet("/sales/overview/report/customer/cycle-start/{date}")
    Object getCustomerReport(@PathParam("date") String date, Continuation<? super CustomerReportOverviewResponse> continuation);

    @HttpGet("/sales/overview/report/item/cycle-start/{date}")
    Object getItemReport(@PathParam("date") String date, Continuation<? super SalesItemReportOverviewResponse> continuation);

    @HttpGet("/sales/overview/report/salesperson/cycle-start/{date}")
    Object getSalespersonReport(@PathParam("date") String date, Continuation<? super SalespersonReportOverviewResponse> continuation);
}
