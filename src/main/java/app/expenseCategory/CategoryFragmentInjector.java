/*
 * Declares one injection hook that receives a ManageCategoryFragment.
 */
package app.expenseCategory;

public interface CategoryFragmentInjector {
    void inject(ManageCategoryFragment fragment);
}
