package app.invoice;

/**
 * HiltFragmentBase casts its component to this to inject a DeleteZalraTroSheet.
 */
public interface InvoiceFragmentInjector {
    void injectInvoiceFragment(DeleteZalraTroSheet deleteZalraTroSheet);
}
