/*
 * Stores the invoice number from the invoice number sheet on the sale entry form, then rebinds the
 * invoice row so the screen shows the new value.
 */
package app.entry;

import app.invoice.ui.InvoiceNumberBottomSheet;

public final class TextInputListener implements InvoiceNumberBottomSheet.InvoiceNumberListener {
    public final ZalraTroFragment fragment;

    public TextInputListener(ZalraTroFragment zalraTroFragment) {
        this.fragment = zalraTroFragment;
    }

    @Override
    public void onInvoiceNumberChanged(String invoiceNumber) {
        ZalraTroFragment fragment = this.fragment;
        int index = ZalraTroFragment.INIT_INDEX;
        fragment.getSalesViewModel().getEntryForm().setInvoiceNumber(invoiceNumber);
        this.fragment.bindInvoiceInfo();
    }
}
