package sales.api;

import app.invoice.model.InvoiceNumber;
import app.invoice.model.InvoiceNumberResponse;
import app.invoice.model.InvoiceUrlResponse;
import app.invoice.model.ShareInvoiceRequest;
import http.HttpGet;
import http.HttpPost;
import http.HttpPut;
import http.PathParam;
import http.RequestBody;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InvoiceApi {

    @HttpGet("sales/invoices/generate-number")
    Object generateInvoiceNumber(Continuation<? super InvoiceNumberResponse> cont);

    @HttpPut("sales/invoices/pakka-invoice-number")
    Object createPakkaInvoiceNumber(
            @RequestBody InvoiceNumber body,
            Continuation<? super Unit> cont
    );

    @HttpGet("sales/invoices/{entryId}")
    Object getInvoice(
            @PathParam("entryId") long entryId,
            Continuation<? super InvoiceUrlResponse> cont
    );

    /**
     * The continuation here is typed Object, so the share result carries no response model.
     */
    @HttpPost("sales/invoices/{entryId}/share")
    Object shareInvoice(
            @PathParam("entryId") long entryId,
            @RequestBody ShareInvoiceRequest body,
            Continuation<Object> cont
    );
}
