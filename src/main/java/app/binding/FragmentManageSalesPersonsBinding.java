/*
 * Collects the sales person list screen's views as final fields set once by the constructor: the
 * app bar, add button, search field with its layout, progress indicator, list and empty-list text.
 * getRoot returns the CoordinatorLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

/** Binding for fragment_manage_sales_persons: the searchable list of sales persons. */
public final class FragmentManageSalesPersonsBinding implements ViewBinding {
  /**
   * A CoordinatorLayout root, whose direct children can react to each other through attached
   * behaviors.
   */
  @NonNull public final CoordinatorLayout root;

  @NonNull public final AppBarLayout appBar;

  @NonNull public final Button btnAdd;

  @NonNull public final TextInputEditText etSearch;

  @NonNull public final ProgressBar progressCircular;

  @NonNull public final RecyclerView rvItems;

  @NonNull public final TextInputLayout tilSearch;

  /**
   * Kept apart from rvItems, so showing the empty message is a separate visibility change from
   * updating the list.
   */
  @NonNull public final TextView tvEmptyItems;

  /**
   * Stores each argument in its field without checks. The three widget fields of distinct types
   * guard their own order, but nothing catches a swap between views of the same type.
   */
  public FragmentManageSalesPersonsBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBar, @NonNull Button btnAdd, @NonNull TextInputEditText etSearch,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rvItems,
      @NonNull TextInputLayout tilSearch, @NonNull TextView tvEmptyItems) {
    this.root = root;
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.etSearch = etSearch;
    this.progressCircular = progressCircular;
    this.rvItems = rvItems;
    this.tilSearch = tilSearch;
    this.tvEmptyItems = tvEmptyItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
