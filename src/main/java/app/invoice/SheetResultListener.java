/*
 * Single-method callback that receives a KachhaEntryBottomSheet.
 */
package app.invoice;

public interface SheetResultListener {
    void onSheetResult(KachhaEntryBottomSheet invoiceEntryBottomSheet);
}
