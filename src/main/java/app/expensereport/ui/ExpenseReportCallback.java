/*
 * Declares one hook that receives an ExpenseReportFragment2; implementers decide what to do with
 * it.
 */
package app.expensereport.ui;

public interface ExpenseReportCallback {

	public void onFragmentAttached(ExpenseReportFragment2 fragment);
}
