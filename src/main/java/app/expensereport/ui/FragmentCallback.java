/*
 * Single-method contract that hands a CategoryReportFragment instance to its implementer.
 */
package app.expensereport.ui;

public interface FragmentCallback {
    void onFragmentReady(CategoryReportFragment fragment);
}
