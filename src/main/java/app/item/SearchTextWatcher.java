/*
 * On each edit of the activity's search field, refreshes the clear icon and then forwards the text
 * to the add-items fragment's view model as the search query. The text is forwarded only when that
 * fragment exists and is added; otherwise just the icon changes.
 */
package app.item;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.salesitems.ui.SelectSalesItemActivity;

/** Forwards the typed search text to the add-items fragment once it is attached. */
public final class SearchTextWatcher implements TextWatcher {
  public final SelectSalesItemActivity activity;

  public SearchTextWatcher(SelectSalesItemActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    activity.updateClearIconVisibility();
    Fragment fragment = activity.addItemFragment;
    // The isAdded check keeps getViewModel off a detached fragment, whose store access would
    // throw.
    if (fragment != null && fragment.isAdded()) {
      AddItemsFragment addItemFragment = activity.addItemFragment;
      if (addItemFragment != null) {
        // A null Editable posts a null query.
        String query = editable == null ? null : editable.toString();
        addItemFragment.getViewModel().searchQuery.postValue(query);
      }
    }
  }

  /**
   * All the work happens in afterTextChanged, so these two callbacks stay empty.
   */
  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
  }
}
