/*
 * Forwards each finished edit of the search box. The activity is notified first. The text is then
 * pushed into the search fragment's ViewModel query, but only while that fragment exists and is
 * added.
 */
package app.customer;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.salesCustomer.view.SearchSalesCustomerActivity;

/**
* Search text badalne par activity ko notify karta hai, aur search fragment attached
* ho to uske ViewModel ka search input update karta hai.
*/
public final class SearchCustomerTextWatcher implements TextWatcher {
  public final SearchSalesCustomerActivity activity;

  public SearchCustomerTextWatcher(SearchSalesCustomerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    activity.onSearchChanged();
    Fragment searchFragment = activity.searchFragment;
    boolean z = searchFragment != null && searchFragment.isAdded();
    int i = SearchSalesCustomerActivity.NO_FLAGS;
    if (z) {
      SearchSalesCustomerActivity activity2 = activity;
      if (activity2.searchFragment != null) {
        // A null Editable sets the query to null rather than to text. SearchSalesCustomerFragment
        // treats null and empty queries alike through TextUtils.isEmpty.
        activity2.searchFragment.getViewModel().searchQuery.setValue(editable == null ? null : editable.toString());
      }
    }
  }
}
