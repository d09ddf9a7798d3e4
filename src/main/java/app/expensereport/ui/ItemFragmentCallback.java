/*
 * Single-method contract that hands an ItemReportFragment instance to its implementer.
 */
package app.expensereport.ui;

public interface ItemFragmentCallback {
    void onFragmentReady(ItemReportFragment fragment);
}
