/*
 * Injection entry that the Hilt component provides; HiltBottomSheetDialogFragment.inject casts to
 * it.
 */
package app.item.delete;

public interface AddSalesPersonInjector {
    void inject(AddSalesPersonBottomSheet addSalesPersonBottomSheet);
}
