/*
 * Binds a CardView that holds add, delete and save loading buttons plus an edit-button container.
 * bind looks up the four children in order and throws a NullPointerException naming the first
 * missing one. Otherwise it stores all four through the constructor, and getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonGroupBinding implements ViewBinding {
  public final CardView rootView;

  public final LoadingButton btnAddItem;

  public final LoadingButton btnDeleteItem;

  /**
   * Typed as LinearLayout, not a button, so the element with id btn_edit_container must be a
   * LinearLayout or its cast in bind throws.
   */
  public final LinearLayout btnEditContainer;

  public final LoadingButton btnSaveItem;

  public ButtonGroupBinding(CardView rootView, LoadingButton btnAddItem,
      LoadingButton btnDeleteItem, LinearLayout btnEditContainer,
      LoadingButton btnSaveItem) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnDeleteItem = btnDeleteItem;
    this.btnEditContainer = btnEditContainer;
    this.btnSaveItem = btnSaveItem;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be the CardView and must contain each id. For example, with
   * btn_delete_item absent, btn_add_item is found, id becomes R.id.btn_delete_item, and that name
   * is reported.
   */
  public static ButtonGroupBinding bind(View rootView) {
    int id;
    // The first required child view that is missing is reported by its resource name.
    missingId: {
      id = R.id.btn_add_item;
      LoadingButton btnAddItem = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btn_delete_item;
      LoadingButton btnDeleteItem = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteItem == null) {
        break missingId;
      }

      id = R.id.btn_edit_container;
      LinearLayout btnEditContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnEditContainer == null) {
        break missingId;
      }

      id = R.id.btn_save_item;
      LoadingButton btnSaveItem = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveItem == null) {
        break missingId;
      }

      return new ButtonGroupBinding((CardView) rootView, btnAddItem, btnDeleteItem,
          btnEditContainer, btnSaveItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
