/*
 * Holds a checkable item row's views as final fields set by the constructor, with getRoot
 * returning the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding of item_select_entry_item: an item row with a checkbox, price, quantity and edit icon.
 */
public final class ItemCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The checked state lives in the view itself; this class does not hold it.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * A Group: its visibility applies to every view it references, overriding their own settings.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView quantityView;

  @NonNull
  public final TextView unitPriceView;

  /**
   * Stores the six arguments as given; quantityView and unitPriceView are both TextViews, so a
   * swapped call still compiles.
   */
  public ItemCheckBinding(@NonNull ConstraintLayout root, @NonNull MaterialCheckBox checkBox, @NonNull Group editGroup, @NonNull ImageView editIcon, @NonNull TextView quantityView, @NonNull TextView unitPriceView) {
    this.root = root;
    this.checkBox = checkBox;
    this.editGroup = editGroup;
    this.editIcon = editIcon;
    this.quantityView = quantityView;
    this.unitPriceView = unitPriceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
