/*
 * Contract for objects that need to be handed the expense entries fragment.
 */
package app.ixmeren;

public interface EntriesFragmentAware {

    void attachFragment(ExpenseEntriesFragment fragment);
}
