/*
 * Keeps the search row's views as final fields: the search input as a layout field plus its
 * edit-text field, and the add button. getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

/**
 * Binding of item_search_customer_vendor_entry: the customer or vendor search row with its add button.
 */
public final class CustomerVendorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final TextInputEditText searchField;

  @NonNull
  public final TextInputLayout searchFieldLayout;

  /**
   * Stores all four arguments unchanged; nothing is looked up or checked.
   */
  public CustomerVendorBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton addButton, @NonNull TextInputEditText searchField, @NonNull TextInputLayout searchFieldLayout) {
    this.root = root;
    this.addButton = addButton;
    this.searchField = searchField;
    this.searchFieldLayout = searchFieldLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
