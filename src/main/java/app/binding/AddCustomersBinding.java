/*
 * Holds the views of the customer search layout as final, non-null fields, so code can reach each
 * one without looking it up. getRoot returns the top ConstraintLayout that the screen shows.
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

/** Binding for fragment_search_sales_customer: the customer list with its add and retail rows. */
public final class AddCustomersBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final View divider1;

  @NonNull public final View divider2;

  /**
   * A ConstraintLayout Group: one visibility change on it shows or hides every view it references
   * at once.
   */
  @NonNull public final Group groupRetailCustomer;

  @NonNull public final ProgressBar progressCircular;

  @NonNull public final RecyclerView rvCustomers;

  @NonNull public final TextView tvLabelAddCustomer;

  @NonNull public final TextView tvLabelAddRetailCustomer;

  @NonNull public final TextView tvNoMatch;

  public AddCustomersBinding(@NonNull ConstraintLayout root, @NonNull View divider1,
      @NonNull View divider2, @NonNull Group groupRetailCustomer,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rvCustomers,
      @NonNull TextView tvLabelAddCustomer, @NonNull TextView tvLabelAddRetailCustomer,
      @NonNull TextView tvNoMatch) {
    this.root = root;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupRetailCustomer = groupRetailCustomer;
    this.progressCircular = progressCircular;
    this.rvCustomers = rvCustomers;
    this.tvLabelAddCustomer = tvLabelAddCustomer;
    this.tvLabelAddRetailCustomer = tvLabelAddRetailCustomer;
    this.tvNoMatch = tvNoMatch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
