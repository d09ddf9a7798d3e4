/*
 * Retrofit suspend calls that create, update and delete entries under sales/kaccha-entries by id,
 * plus a fetch of one entry from sales/entries/{id}.
 */
package app.welnoTia.network;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.sales.SaleEntryResponse;

import com.pelvonor.quatedex.common.model.EntrySale;

import retail.sales.model.InvoiceDraft;

public interface KacchaEntryApi {
    /**
     * The leading slash makes this path absolute, so it resolves from the host root and drops any
     * path in the base URL, unlike the relative paths below.
     */
    @GET("/sales/entries/{id}")
    Object getEntry(@Path("id") long id, Continuation<? super SaleEntryResponse> continuation);

    @POST("sales/kaccha-entries")
    Object createEntry(@Body InvoiceDraft body, Continuation<? super EntrySale> continuation);

    @PUT("sales/kaccha-entries/{id}")
    Object updateEntry(@Path("id") long id, @Body InvoiceDraft body, Continuation<? super EntrySale> continuation);

    @DELETE("sales/kaccha-entries/{id}")
    Object deleteEntry(@Path("id") long id, Continuation<? super Unit> continuation);
}
