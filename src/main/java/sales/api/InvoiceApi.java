package sales.api;

import app.invoice.model.InvoiceNumber;
import app.invoice.model.InvoiceNumberResponse;
import app.invoice.model.InvoiceUrlResponse;
import app.invoice.model.ShareInvoiceRequest;
import continuation.Continuation2;
import http.HttpGet;
import http.HttpPost;
import http.HttpPut;
import http.PathParam;
import http.RequestBody;
import lang.EmptyResult;

public interface InvoiceApi {

    @HttpGet("sales/invoices/generate-number")
    Object generateInvoiceNumber(Continuation2<? super InvoiceNumberResponse> cont);

    @HttpPut("sales/invoices/pakka-invoice-number")
    Object createPakkaInvoiceNumber(
            @RequestBody InvoiceNumber body,
            Continuation2<? super EmptyResult> cont
    );

    @HttpGet("sales/invoices/{entryId}")
    Object getInvoice(
            @PathParam("entryId") long entryId,
            Continuation2<? super InvoiceUrlResponse> cont
    );

    /**
     * The continuation here is typed Object, so the share result carries no response model.
     */
    @HttpPost("sales/invoices/{entryId}/share")
    Object shareInvoice(
            @PathParam("entryId") long entryId,
            @RequestBody ShareInvoiceRequest body,
            Continuation2<Object> cont
    );
}
