/*
 * Holds the delete sheet's views as final fields, so code can fill in the entry's details and wire
 * up the close icon and buttons without lookups. getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for delete_sales_entry_bottom_sheet: the entry's customer and date, the close icon and
 * the cancel and delete buttons.
 */
public final class DeleteZalraTroBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  /**
   * A nested binding of the included buttons layout; its buttons are reached through its own
   * fields.
   */
  @NonNull public final CardButtonsBinding buttons;

  @NonNull public final ImageView closeIcon;

  @NonNull public final TextView businessName;

  @NonNull public final TextView dateView;

  /**
   * Each of the five arguments is stored unchanged, with no check.
   */
  public DeleteZalraTroBinding(@NonNull LinearLayout root, @NonNull CardButtonsBinding buttons,
      @NonNull ImageView closeIcon, @NonNull TextView businessName, @NonNull TextView dateView) {
    this.root = root;
    this.buttons = buttons;
    this.closeIcon = closeIcon;
    this.businessName = businessName;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
