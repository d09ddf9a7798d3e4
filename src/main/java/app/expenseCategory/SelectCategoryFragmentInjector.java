package app.expenseCategory;

/**
 * Injects a SelectCategoryFragment; SelectExpenseCategoryFragmentBase.inject casts the component
 * to it.
 */
public interface SelectCategoryFragmentInjector {
    void injectCategoryFragment(SelectCategoryFragment fragment);
}
