/*
 * Callback contract whose single method receives an AddEditNonVendorEntryFragment instance.
 */
package app.expense.ui;

public interface ExpenseFragmentListener {
    void onFragmentAction(AddEditNonVendorEntryFragment addEditNonVendorEntryFragment);
}
