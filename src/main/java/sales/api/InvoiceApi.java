/*
 * Declares four Retrofit endpoints for sales invoices: generate an invoice number, send a pakka
 * invoice number with PUT, fetch an invoice by entry id, and share an invoice. The Continuation
 * parameter on each method makes it a Kotlin suspend function, so it must be called from a
 * coroutine; the entry id fills the {entryId} path segment.
 */
package sales.api;

import app.invoice.model.InvoiceNumber;
import app.invoice.model.InvoiceNumberResponse;
import app.invoice.model.InvoiceUrlResponse;
import app.invoice.model.ShareInvoiceRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Body;

public interface InvoiceApi {

    @GET("sales/invoices/generate-number")
    Object generateInvoiceNumber(Continuation<? super InvoiceNumberResponse> cont);

    @PUT("sales/invoices/pakka-invoice-number")
    Object createPakkaInvoiceNumber(
            @Body InvoiceNumber body,
            Continuation<? super Unit> cont
    );

    @GET("sales/invoices/{entryId}")
    Object getInvoice(
            @Path("entryId") long entryId,
            Continuation<? super InvoiceUrlResponse> cont
    );

    @POST("sales/invoices/{entryId}/share")
    Object shareInvoice(
            @Path("entryId") long entryId,
            @Body ShareInvoiceRequest body,
            Continuation<Object> cont
    );
}
