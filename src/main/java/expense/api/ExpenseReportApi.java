/*
 * Declares four Retrofit GET endpoints that fetch an expense report for the cycle starting on the
 * given date, which Retrofit inserts into the {date} path segment. Each method takes a Kotlin
 * Continuation, so it is a suspend call whose result arrives through the continuation rather than
 * through the Object return value.
 */
package expense.api;



import app.expensereport.model.ExpenseReportDetail;
import app.expensereport.model.ExpenseSummary;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ExpenseReportApi {
    /**
     * The non-vendor and vendor reports resolve to ExpenseReportDetail, while the item and
     * category reports resolve to ExpenseSummary.
     */
    @GET("/expense/overview/report/non-vendor/cycle-start/{date}")
    Object fetchNonVendorCycleReport(@Path(value = "date") String date, Continuation<? super ExpenseReportDetail> continuation);

    @GET("/expense/overview/report/item/cycle-start/{date}")
    Object fetchItemCycleReport(@Path(value = "date") String date, Continuation<? super ExpenseSummary> continuation);

    @GET("/expense/overview/report/vendor/cycle-start/{date}")
    Object fetchVendorCycleReport(@Path("date") String date, Continuation<? super ExpenseReportDetail> continuation);

    @GET("/expense/overview/report/category/cycle-start/{date}")
    Object fetchCategoryCycleReport(@Path(value = "date") String date, Continuation<? super ExpenseSummary> continuation);
}
