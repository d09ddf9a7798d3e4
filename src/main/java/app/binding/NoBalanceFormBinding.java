/*
 * Binds a payment form that pairs a Group of inputs with a separate no-balance LinearLayout. The
 * inputs are description and paid amount, and callers can show or hide the two parts
 * independently. bind requires eight children, in a fixed order, and throws naming the first
 * missing ID. The two TextInputLayouts and both text views are required for binding to succeed.
 * Only the fields listed above are exposed to callers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoBalanceFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText descriptionField;

  @NonNull
  public final Group fieldsGroup;

  @NonNull
  public final TextView noBalanceLabel;

  @NonNull
  public final LinearLayout noBalanceLayout;

  @NonNull
  public final TextInputEditText paidAmountField;

  /**
   * bind passes tvNoBalance and tvSelectVendor last, in that order. Both are TextViews, so
   * reordering them at the call compiles but changes which view the constructor receives in each
   * slot.
   */
  public NoBalanceFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText descriptionField, @NonNull TextInputEditText paidAmountField,
      @NonNull Group fieldsGroup, @NonNull LinearLayout noBalanceLayout,
      @NonNull TextInputLayout descriptionInput, @NonNull TextInputLayout paidAmountInput,
      @NonNull TextView tvNoBalance, @NonNull TextView tvSelectVendor) {
    this.rootView = rootView;
    this.descriptionField = descriptionField;
    this.paidAmountField = paidAmountField;
    this.fieldsGroup = fieldsGroup;
    this.noBalanceLayout = noBalanceLayout;
    this.noBalanceLabel = tvSelectVendor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoBalanceFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups stop at the first null, so if both et_description and tv_select_vendor are
      // missing, only et_description is reported.
      id = R.id.et_description;
      TextInputEditText descriptionField = ViewBindings.findChildViewById(rootView, id);
      if (descriptionField == null) {
        break missingId;
      }

      id = R.id.et_paid_amount;
      TextInputEditText paidAmountField = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountField == null) {
        break missingId;
      }

      id = R.id.group_fields;
      Group fieldsGroup = ViewBindings.findChildViewById(rootView, id);
      if (fieldsGroup == null) {
        break missingId;
      }

      id = R.id.ll_no_balance;
      LinearLayout noBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBalanceLayout == null) {
        break missingId;
      }

      // TextInputLayout here is the project's own class from its baseui package. A child with this
      // ID that is of another type fails with ClassCastException, not the missing-view message.
      id = R.id.til_description;
      TextInputLayout descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.til_paid_amount;
      TextInputLayout paidAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountInput == null) {
        break missingId;
      }

      id = R.id.tv_no_balance;
      TextView tvNoBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBalance == null) {
        break missingId;
      }

      id = R.id.tv_select_vendor;
      TextView tvSelectVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVendor == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed, so a wrong root
      // type shows up only for an otherwise complete layout.
      return new NoBalanceFormBinding((ConstraintLayout) rootView, descriptionField,
          paidAmountField, fieldsGroup, noBalanceLayout, descriptionInput, paidAmountInput,
          tvNoBalance, tvSelectVendor);
    }
    // The message carries the full resource name of whichever ID id held when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
