package invoicenet;

import sales.api.InvoiceApiHolder;

/**
 * The data source the graph builds over GenerateInvoiceService; the invoice calls read it as an
 * InvoiceApiHolder.
 */
public final class GenerateInvoiceDataSource extends InvoiceApiHolder {
    public GenerateInvoiceDataSource(GenerateInvoiceService service) {
        super(service);
    }
}
