/*
 * Retrofit declarations for reading, creating, updating and deleting sales payment records. Each
 * call takes a Continuation, so it suspends and delivers the decoded body through it. Paths start
 * with a slash, so Retrofit resolves them from the host root rather than from the base URL's path.
 */
package app.sales.api;

import kotlin.Unit;


import retrofit2.http.Body;

import salepayment.model.SalesPayment;
import salepayment.model.SalesPaymentBalanceRequest;
import salepayment.model.SalesPaymentEntryRequest;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.DELETE;
import retrofit2.http.Path;

public interface SalesPaymentApi {
    @GET("/sales/payments/{id}")
    Object getPayment(@Path("id") String id, Continuation<? super SalesPayment> continuation);

    @PUT("/sales/payments-balance/{id}")
    Object updatePaymentBalance(@Path("id") String id, @Body SalesPaymentBalanceRequest salesPaymentBalanceRequest, Continuation<? super SalesPayment> continuation);

    @POST("/sales/payments-balance")
    Object postPaymentBalance(@Body SalesPaymentBalanceRequest salesPaymentBalanceRequest, Continuation<? super SalesPayment> continuation);

    @POST("/sales/payments-entry")
    Object postPaymentEntry(@Body SalesPaymentEntryRequest salesPaymentEntryRequest, Continuation<Object> continuation);

    /**
     * Sends a DELETE for the balance record with this id; the Unit result carries no body.
     */
    @DELETE("/sales/payments-balance/{id}")
    Object getPaymentsBalance(@Path("id") String id, Continuation<? super Unit> continuation);
}
