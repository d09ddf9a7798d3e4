package retailsalesnet;

import app.welnoTia.network.InvoiceConfigApiHolder;

/**
 * The data source the graph builds over SalesInvoicesConfigService; the config calls read it as
 * an InvoiceConfigApiHolder.
 */
public final class SalesInvoicesConfigDataSource extends InvoiceConfigApiHolder {
    public SalesInvoicesConfigDataSource(SalesInvoicesConfigService service) {
        super(service);
    }
}
