package retailsalesnet;

import app.welnoTia.network.InvoiceConfigApi;

/**
 * The sales invoice config service the dependency graph creates with Retrofit: the calls of
 * InvoiceConfigApi.
 */
public interface SalesInvoicesConfigService extends InvoiceConfigApi {
}
