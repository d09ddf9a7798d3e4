/*
 * Inflates the confirmation dialog layout and checks that its positive button, image, description
 * and title exist before returning a binding over them. inflate is the only factory, so the root
 * type and child ids in the layout must match what it casts and searches for. Callers then set the
 * title, description and button behavior through the exposed fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.dialog_popup_confirmation
 */
public final class PopupConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  public PopupConfirmationBinding(@NonNull final ConstraintLayout root,
      @NonNull final Button positiveButton, @NonNull final ImageView imageView,
      @NonNull final TextView description, @NonNull final TextView title) {
    this.root = root;
    this.positiveButton = positiveButton;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public static PopupConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply to the inflated root, but attach is
    // false. The returned view is therefore the layout's own root, which the lookups below search.
    View view = inflater.inflate(R.layout.dialog_popup_confirmation, parent, false);
    if (attachToParent) {
      // With attachToParent true, the view is added to parent before the child checks run.
      parent.addView(view);
    }
    // Each assignment to id happens before its lookup. A failed check leaves the nested ifs with
    // id naming the missing view for the exception below.
    int id;
    missingId: {
      id = R.id.btn_positive;
      Button btnPositive = (Button) ViewBindings.findChildViewById(view, id);
      if (btnPositive != null) {
        id = R.id.iv_image;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivImage != null) {
          id = R.id.tv_description;
          TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, id);
          if (tvDescription != null) {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
              // The inflated root is cast to ConstraintLayout; a layout whose root is another type
              // fails here with ClassCastException.
              return new PopupConfirmationBinding((ConstraintLayout) view, btnPositive, ivImage, tvDescription, tvTitle);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
