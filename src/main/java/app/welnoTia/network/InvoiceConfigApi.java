/*
 * Retrofit endpoints that read and replace the sales invoice configuration. The Continuation
 * parameter makes each one a Kotlin suspend function whose Object return may be the suspension
 * marker.
 */
package app.welnoTia.network;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

import kotlin.coroutines.Continuation;

import retail.sales.model.SalesInvoiceConfig;

public interface InvoiceConfigApi {
    @GET("sales/invoices/config")
    Object getInvoiceConfig(Continuation<? super SalesInvoiceConfig> continuation);

    @PUT("sales/invoices/config")
    Object updateInvoiceConfig(@Body SalesInvoiceConfig body, Continuation<? super SalesInvoiceConfig> continuation);
}
