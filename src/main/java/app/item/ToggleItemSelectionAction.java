/*
 * Dismiss action set up by ItemAddedClick. It sets the check mark of the row at the stored
 * position to the opposite of the state captured at click time, so a row clicked while checked
 * becomes unchecked, and it leaves rows that are not SelectEntryItem unchanged.
 */
package app.item;

import app.attachment.ui.SelectEntryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleItemSelectionAction extends Lambda implements Function0 {
  public final AddItemsFragment fragment;
  public final int position;
  public final boolean checked;

  @Override
  public Object invoke() {
    if (fragment.getAdapter().getItem(position) instanceof SelectEntryItem) {
      ((SelectEntryItem) fragment.getAdapter().getItem(position)).updateCheckedState(position, !checked);
    }
    return Unit.INSTANCE;
  }

  public ToggleItemSelectionAction(AddItemsFragment fragment, int position, boolean checked) {
    super(0);
    this.fragment = fragment;
    this.position = position;
    this.checked = checked;
  }
}
