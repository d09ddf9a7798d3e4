package customerservice;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import app.pending.CustomerPendingEntries;
import app.pending.CustomerProfile;
import app.sales.SaleEntriesResponse;

/**
 * One customer's profile: its overview by day, its unpaid sales and its sales of one day. Each
 * method is a Kotlin suspend call through its trailing Continuation.
 */
public interface CustomerProfileService {

    @GET("/sales/customers/{id}/overview")
    Object getProfileOverview(@Path("id") long customerId,
                              Continuation<? super CustomerProfile> continuation);

    @GET("/sales/customers/{id}/pending-entries")
    Object getPendingSales(@Path("id") long customerId,
                           Continuation<? super CustomerPendingEntries> continuation);

    @GET("/sales/customers/{id}/entries")
    Object getCustomerEntries(@Path("id") long customerId, @Query("date") String date,
                              Continuation<? super SaleEntriesResponse> continuation);
}
