package yb;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import app.sales.ExpenseEntriesResponse;
import app.summary.VendorPendingEntries;
import app.summary.VendorProfile;

/**
 * One vendor's profile: its overview by day, its unpaid entries and its entries of one day. Each
 * method is a Kotlin suspend call through its trailing Continuation.
 */
public interface VendorProfileApi {

    @GET("/expense/vendors/{id}/overview")
    Object getVendorProfileOverview(@Path("id") long vendorId,
                                    Continuation<? super VendorProfile> continuation);

    @GET("/expense/vendors/{id}/pending-entries")
    Object getVendorPendingExpense(@Path("id") long vendorId,
                                   Continuation<? super VendorPendingEntries> continuation);

    @GET("/expense/vendors/{id}/entries")
    Object getVendorEntries(@Path("id") long vendorId, @Query("date") String date,
                            Continuation<? super ExpenseEntriesResponse> continuation);
}
