/*
 * Single-method callback that hands a ShareInvoiceFragment to its implementer.
 */
package app.invoice.ui;

public interface ShareInvoiceCallback {
    void onShareInvoice(ShareInvoiceFragment shareInvoiceFragment);
}
