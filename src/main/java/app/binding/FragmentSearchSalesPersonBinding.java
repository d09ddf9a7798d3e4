/*
 * Holds the salesperson search screen's views as final fields filled by the constructor, with
 * getRoot returning the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding for fragment_search_sales_person: the salesperson list with its add and none rows. */
public final class FragmentSearchSalesPersonBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  /**
   * divider1 and divider2 are plain Views, and like the three TextViews below they are told apart
   * only by name when passed in.
   */
  @NonNull public final View divider1;

  @NonNull public final View divider2;

  /**
   * A ConstraintLayout Group. Its visibility is applied to every view it references, so setting
   * one of those views' visibility on its own is overridden by the group's.
   */
  @NonNull public final Group groupNoSalesperson;

  @NonNull public final ProgressBar progressCircular;

  @NonNull public final RecyclerView rvSalesperson;

  @NonNull public final TextView tvLabelAddSalesperson;

  @NonNull public final TextView tvLabelNoSalesperson;

  @NonNull public final TextView tvNoMatch;

  /**
   * Copies the nine arguments into the nine fields one to one, with no lookup or null check.
   */
  public FragmentSearchSalesPersonBinding(@NonNull ConstraintLayout root, @NonNull View divider1,
      @NonNull View divider2, @NonNull Group groupNoSalesperson,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rvSalesperson,
      @NonNull TextView tvLabelAddSalesperson, @NonNull TextView tvLabelNoSalesperson,
      @NonNull TextView tvNoMatch) {
    this.root = root;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupNoSalesperson = groupNoSalesperson;
    this.progressCircular = progressCircular;
    this.rvSalesperson = rvSalesperson;
    this.tvLabelAddSalesperson = tvLabelAddSalesperson;
    this.tvLabelNoSalesperson = tvLabelNoSalesperson;
    this.tvNoMatch = tvNoMatch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
