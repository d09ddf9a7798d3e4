/*
 * Callback contract whose single method receives an EntryDetailsBottomSheet instance.
 */
package app.expense.ui;

public interface EntryDetailsListener {
    void onEntryDetailsChanged(EntryDetailsBottomSheet entryDetailsBottomSheet);
}
