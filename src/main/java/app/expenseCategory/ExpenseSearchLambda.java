/*
 * Kotlin one-argument function that lets a ManageItemFragment receive query strings. Each call
 * replaces the filterQuery value, passing null through unchanged.
 */
package app.expenseCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Forwards the typed search query to the fragment's view model.
public final class ExpenseSearchLambda extends Lambda<Unit> implements Function1<String, Unit> {

    public final ManageItemFragment owner;

    public ExpenseSearchLambda(ManageItemFragment owner) {
        // super(1) declares the lambda's arity of one argument.
        super(1);
        this.owner = owner;
    }

  @Override
  public Unit invoke(String query) {
        this.owner.getViewModel().filterQuery.setValue(query);
        return Unit.INSTANCE;
    }
}
