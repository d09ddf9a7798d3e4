/*
 * Callback for a VendorEntryFragment reporting that an entry was chosen.
 */
package app.expense.ui;

public interface EntryChosenListener {
    void onEntryChosen(VendorEntryFragment vendorEntryFragment);
}
