/*
 * Posts each search string to the view model's searchQuery; postValue delivers on the main thread,
 * and only the last of several quick posts is kept.
 */
package app.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryHandler extends Lambda implements Function1 {
  public final ManageSalesItemsFragment fragment;

  @Override
  public Object invoke(Object query) {
    // A non-String argument makes this cast throw.
    String text = (String) query;
    fragment.getViewModel().searchQuery.postValue(text);
    return Unit.INSTANCE;
  }

  public SearchQueryHandler(ManageSalesItemsFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
