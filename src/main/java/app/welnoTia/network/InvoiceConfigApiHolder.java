/*
 * Keeps one InvoiceConfigApi given at construction so callers can share it.
 */
package app.welnoTia.network;

public class InvoiceConfigApiHolder {

	public final InvoiceConfigApi api;

    public InvoiceConfigApiHolder(InvoiceConfigApi api) {

        super();
        this.api = api;
    }
}
