/*
 * Holds an entry item row's views as final fields set by the constructor, with getRoot returning
 * the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_sale_expense_entry_item: an entry's item row (name, quantity, total, edit icon).
 */
public final class ItemEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView editIcon;

  /**
   * nameText, quantityText and totalText are all TextViews, so only the argument order tells them
   * apart in the constructor.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView totalText;

  /**
   * Copies the five arguments into their fields one to one.
   */
  public ItemEntryBinding(@NonNull ConstraintLayout root, @NonNull ImageView editIcon, @NonNull TextView nameText, @NonNull TextView quantityText, @NonNull TextView totalText) {
    this.root = root;
    this.editIcon = editIcon;
    this.nameText = nameText;
    this.quantityText = quantityText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
