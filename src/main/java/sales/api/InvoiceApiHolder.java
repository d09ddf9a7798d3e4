package sales.api;

/**
 * Holds an InvoiceApi instance.
 */
public class InvoiceApiHolder {
    public final InvoiceApi api;

    /**
     * Stores the given api as is; a null api is not rejected here.
     */
    public InvoiceApiHolder(InvoiceApi api) {
        this.api = api;
    }
}
