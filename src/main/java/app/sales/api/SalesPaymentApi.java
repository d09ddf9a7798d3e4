package app.sales.api;

import kotlin.Unit;


import http.Body;
import http.Delete;
import http.Get;
import http.PathParam;
import http.Post;
import http.Put;

import salepayment.model.SalesPayment;
import salepayment.model.SalesPaymentBalanceRequest;
import salepayment.model.SalesPaymentEntryRequest;
import kotlin.coroutines.Continuation;

/**
 * Each call ends with a continuation that receives the response; an id argument fills the {id}
 * path segment.
 */
public interface SalesPaymentApi {
    @Get("/sales/payments/{id}")
    Object getPayment(@PathParam("id") String id, Continuation<? super SalesPayment> continuation);

    @Put("/sales/payments-balance/{id}")
    Object updatePaymentBalance(@PathParam("id") String id, @Body SalesPaymentBalanceRequest salesPaymentBalanceRequest, Continuation<? super SalesPayment> continuation);

    @Post("/sales/payments-balance")
    Object postPaymentBalance(@Body SalesPaymentBalanceRequest salesPaymentBalanceRequest, Continuation<? super SalesPayment> continuation);

    /**
     * The continuation here is typed Object, so callers get the entry response untyped.
     */
    @Post("/sales/payments-entry")
    Object postPaymentEntry(@Body SalesPaymentEntryRequest salesPaymentEntryRequest, Continuation<Object> continuation);

    /**
     * Completes with Unit, so success carries no body.
     */
    @Delete("/sales/payments-balance/{id}")
    Object getPaymentsBalance(@PathParam("id") String id, Continuation<? super Unit> continuation);
}
