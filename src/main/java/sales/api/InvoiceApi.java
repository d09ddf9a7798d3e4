package sales.api;

import app.invoice.model.InvoiceNumber;
import app.invoice.model.InvoiceNumberResponse;
import app.invoice.model.InvoiceUrlResponse;
import app.invoice.model.ShareInvoiceRequest;
import continuation.Continuation2;
import lang.EmptyResult;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Body;

public interface InvoiceApi {

    @GET("sales/invoices/generate-number")
    Object generateInvoiceNumber(Continuation2<? super InvoiceNumberResponse> cont);

    @PUT("sales/invoices/pakka-invoice-number")
    Object createPakkaInvoiceNumber(
            @Body InvoiceNumber body,
            Continuation2<? super EmptyResult> cont
    );

    @GET("sales/invoices/{entryId}")
    Object getInvoice(
            @Path("entryId") long entryId,
            Continuation2<? super InvoiceUrlResponse> cont
    );

    /**
     * The continuation here is typed Object, so the share result carries no response model.
     */
    @POST("sales/invoices/{entryId}/share")
    Object shareInvoice(
            @Path("entryId") long entryId,
            @Body ShareInvoiceRequest body,
            Continuation2<Object> cont
    );
}
