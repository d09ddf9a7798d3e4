package invoicenet;

import sales.api.InvoiceApi;

/**
 * The invoice service the dependency graph creates with Retrofit: the calls of InvoiceApi.
 */
public interface GenerateInvoiceService extends InvoiceApi {
}
