package expense.api;

import http.Endpoint;
import http.PathParam;


import reports.ExpenseReportDetail;
import reports.ExpenseSummary;
import kotlin.coroutines.Continuation;

/**
 * Each method puts the given string into the {date} path segment, and nothing here checks its
 * format. The result comes back through the continuation.
 */
public interface ExpenseReportApi {
    @Endpoint("/expense/overview/report/non-vendor/cycle-start/{date}")
    Object fetchNonVendorCycleReport(@PathParam(value = "date") String date, Continuation<? super ExpenseReportDetail> continuation);

    @Endpoint("/expense/overview/report/item/cycle-start/{date}")
    Object fetchItemCycleReport(@PathParam(value = "date") String date, Continuation<? super ExpenseSummary> continuation);

    @Endpoint("/expense/overview/report/vendor/cycle-start/{date}")
    Object fetchVendorCycleReport(@PathParam("date") String date, Continuation<? super ExpenseReportDetail> continuation);

    @Endpoint("/expense/overview/report/category/cycle-start/{date}")
    Object fetchCategoryCycleReport(@PathParam(value = "date") String date, Continuation<? super ExpenseSummary> continuation);
}
