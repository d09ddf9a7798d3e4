package app.expensereport.ui;

/**
 * Injects the dependencies of an {@link ExpenseReportFragment}.
 */
public interface ExpenseReportFragmentInjector {
    /**
     * Called once per fragment from HiltFragmentBaseS.inject, which its injected flag guards.
     */
    void inject(ExpenseReportFragment fragment);
}
