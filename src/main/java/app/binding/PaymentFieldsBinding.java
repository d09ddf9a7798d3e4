/*
 * Binds an already inflated constraint layout holding payment entry fields. These are the
 * discount-description and payment-amount edit texts, a group that shows or hides them, a
 * no-balance layout and a select-customer prompt. bind looks up eight child views in a fixed order
 * and builds the binding only when all of them exist. Otherwise it throws with the resource name
 * of the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class PaymentFieldsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText etDiscountDescription;

  @NonNull
  public final TextInputEditText etPaymentAmount;

  @NonNull
  public final Group fieldsGroup;

  @NonNull
  public final LinearLayout noBalanceLayout;

  @NonNull
  public final TextView selectCustomerText;

  public PaymentFieldsBinding(@NonNull final ConstraintLayout root,
      @NonNull final TextInputEditText etDiscountDescription,
      @NonNull final TextInputEditText etPaymentAmount, @NonNull final Group fieldsGroup,
      @NonNull final LinearLayout noBalanceLayout,
      @NonNull final TextInputLayout tilDiscountDescription,
      @NonNull final TextInputLayout tilPaymentAmount, @NonNull final TextView noBalanceText,
      @NonNull final TextView selectCustomerText) {
    this.root = root;
    this.etDiscountDescription = etDiscountDescription;
    this.etPaymentAmount = etPaymentAmount;
    this.fieldsGroup = fieldsGroup;
    this.noBalanceLayout = noBalanceLayout;
    this.selectCustomerText = selectCustomerText;
  }

  @NonNull
  public static PaymentFieldsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a null check fails, control leaves the nested ifs,
    // falls out of the labeled block, and reaches the throw with id still naming the failed
    // lookup.
    int id;
    missingId: {
      // Lookup order decides which view the error reports. For example, if both et_payment_amount
      // and tv_no_balance were missing, only et_payment_amount would be named, because it is
      // checked first.
      id = R.id.et_discount_description;
      TextInputEditText etDiscountDescription = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDiscountDescription != null) {
        id = R.id.et_payment_amount;
        TextInputEditText etPaymentAmount = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (etPaymentAmount != null) {
          id = R.id.group_fields;
          Group groupFields = (Group) ViewBindings.findChildViewById(rootView, id);
          if (groupFields != null) {
            id = R.id.ll_no_balance;
            LinearLayout llNoBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNoBalance != null) {
              // Both text input layouts and tv_no_balance must be present for bind to succeed,
              // even though the public fields do not expose them.
              id = R.id.til_discount_description;
              TextInputLayout tilDiscountDescription = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
              if (tilDiscountDescription != null) {
                id = R.id.til_payment_amount;
                TextInputLayout tilPaymentAmount = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                if (tilPaymentAmount != null) {
                  id = R.id.tv_no_balance;
                  TextView tvNoBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (tvNoBalance != null) {
                    id = R.id.tv_select_customer;
                    TextView tvSelectCustomer = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvSelectCustomer != null) {
                      // rootView must be the ConstraintLayout itself; the cast throws
                      // ClassCastException for any other root type.
                      return new PaymentFieldsBinding((ConstraintLayout) rootView, etDiscountDescription, etPaymentAmount, groupFields, llNoBalance, tilDiscountDescription, tilPaymentAmount, tvNoBalance, tvSelectCustomer);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The message uses the root view's resources to turn the numeric id into its full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
