/*
 * Single-method callback that is handed an InvoiceFragment through onReady.
 */
package app.invoice.ui;

public interface InvoiceReadyCallback {
    void onReady(InvoiceFragment invoiceFragment);
}
