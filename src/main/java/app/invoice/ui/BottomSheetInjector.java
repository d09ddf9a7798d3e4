/*
 * Entry point HiltFragmentBase casts its component to, injecting the bottom sheet.
 */
package app.invoice.ui;

public interface BottomSheetInjector {
    void inject(InvoiceNumberBottomSheet invoiceNumberBottomSheet);
}
