/*
 * Entry point the fragment component is cast to, for injecting SelectExpenseNameFragment.
 */
package app.expensename.ui;

public interface FragmentInjector {
    void injectFragment(SelectExpenseNameFragment fragment);
}
