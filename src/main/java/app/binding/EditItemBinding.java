/*
 * Binds an existing card view that holds an edit container with a save LoadingButton and a
 * secondary LoadingButton. bind looks up the container and both buttons by id in that order and
 * throws a NullPointerException naming the first one it cannot find. The container is required for
 * bind to succeed. The card and the two buttons are kept in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

public final class EditItemBinding implements ViewBinding {
  @NonNull public final CardView rootView;

  @NonNull public final LoadingButton btnSaveItem;

  @NonNull public final LoadingButton btnSecondaryAction;

  /**
   * The constructor's parameter names differ from its fields: saveButton is stored as btnSaveItem
   * and secondaryButton as btnSecondaryAction.
   */
  public EditItemBinding(@NonNull CardView rootView, @NonNull LinearLayout editContainer,
      @NonNull LoadingButton saveButton, @NonNull LoadingButton secondaryButton) {
    this.rootView = rootView;
    this.btnSaveItem = saveButton;
    this.btnSecondaryAction = secondaryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_edit_container;
      LinearLayout editContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.btn_save_item;
      LoadingButton saveButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.btn_secondary_action;
      LoadingButton secondaryButton =
          (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new EditItemBinding((CardView) rootView, editContainer, saveButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
