/*
 * Inflates the sale/expense items layout and collects its ProgressBar, RecyclerView and
 * empty-state TextView. inflate creates the view tree and checks the three children in order,
 * throwing on the first missing one. Otherwise it returns a binding whose root is the inflated
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelvonor.quatedex.R;

public final class SaleExpenseItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progress;

  public SaleExpenseItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleExpenseItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false gives a detached tree. The caller must
    // add getRoot() to a container itself. Without a parent, the XML layout params of the root
    // view are not applied.
    View rootView = inflater.inflate(R.layout.fragment_sale_expense_items, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id comes from a different library's R class, not the app's own R. The layout's
      // progress view must therefore carry that id.
      id = com.facebook.R.id.progress_circular;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty_items;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new SaleExpenseItemsBinding((ConstraintLayout) rootView, progress, recyclerView,
          emptyText);
    }
    // id still holds the value set just before the failing lookup. For example, it is
    // R.id.rv_items when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
