/*
 * Finds and holds the views of a receive-amount layout. The static bind looks up ten required
 * children under a given root in a fixed order. It stops at the first one that is absent and
 * throws with that view's resource name. If all are present, it builds the binding with the root
 * cast to ConstraintLayout. The constructor keeps the root, both edit texts, the name input layout
 * and the two text views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

public final class ReceiveAmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvValueYetToReceive;

  @NonNull
  public final TextView tvYetToReceive;

  public ReceiveAmountBinding(@NonNull ConstraintLayout root, @NonNull View bg,
      @NonNull LinearLayout bgReceiveAmount, @NonNull View divider1, @NonNull View divider2,
      @NonNull TextInputEditText etDate, @NonNull TextInputEditText etName,
      @NonNull TextInputLayout tilDate, @NonNull TextInputLayout tilName,
      @NonNull TextView tvValueYetToReceive, @NonNull TextView tvYetToReceive) {
    this.root = root;
    this.etDate = etDate;
    this.etName = etName;
    this.tilName = tilName;
    this.tvValueYetToReceive = tvValueYetToReceive;
    this.tvYetToReceive = tvYetToReceive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose descendants include every id below
   * with the matching view type. A child of the wrong type throws ClassCastException at its cast.
   * A root that is not a ViewGroup has no children to search, so the first lookup, R.id.bg, fails.
   */
  @NonNull
  public static ReceiveAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg_receive_amount;
      // A view with id bg_receive_amount that is not a LinearLayout throws ClassCastException here
      // instead of producing the missing-view error.
      LinearLayout bgReceiveAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgReceiveAmount == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_date;
      TextInputEditText etDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.til_date;
      TextInputLayout tilDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tv_value_yet_to_receive;
      TextView tvValueYetToReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueYetToReceive == null) {
        break missingId;
      }

      id = R.id.tv_yet_to_receive;
      TextView tvYetToReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYetToReceive == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of the wrong type is
      // reported only once all ten lookups succeed.
      return new ReceiveAmountBinding((ConstraintLayout) rootView, bg, bgReceiveAmount, divider1,
          divider2, etDate, etName, tilDate, tilName, tvValueYetToReceive, tvYetToReceive);
    }
    // This line is reached only through a break, so id holds the last id tried. For example, if
    // et_name is absent, the message ends with its full name in the form package:id/et_name.
    // getResourceName throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
