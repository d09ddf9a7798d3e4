/*
 * Binds a card that lists payments with a balance summary and an add-payment button. It exposes a
 * RecyclerView of payments and a Group covering the payment views. It also exposes labels for
 * payments, no payment and balance, plus the balance value. bind requires eleven children,
 * including four dividers that serve only as layout, and throws naming the first missing ID.
 * Callers can switch between the Group and the no-payment label through these fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentsSectionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton addPaymentButton;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final Group paymentsGroup;

  @NonNull
  public final RecyclerView paymentsList;

  @NonNull
  public final TextView noPaymentLabel;

  @NonNull
  public final TextView paymentsLabel;

  /**
   * bind supplies the dividers as divider1, divider2, dividerBottom and dividerTop, then the
   * group, the list and three labels. The balance value comes last. The four TextView parameters
   * are positional and share one type, so an order change at the call compiles but assigns the
   * wrong labels.
   */
  public PaymentsSectionBinding(@NonNull CardView rootView,
      @NonNull MaterialButton addPaymentButton, @NonNull View divider1, @NonNull View divider2,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull Group paymentsGroup,
      @NonNull RecyclerView paymentsList, @NonNull TextView balanceLabel,
      @NonNull TextView noPaymentLabel, @NonNull TextView paymentsLabel,
      @NonNull TextView balanceValue) {
    this.rootView = rootView;
    this.addPaymentButton = addPaymentButton;
    this.balanceLabel = balanceLabel;
    this.balanceValue = balanceValue;
    this.paymentsGroup = paymentsGroup;
    this.paymentsList = paymentsList;
    this.noPaymentLabel = noPaymentLabel;
    this.paymentsLabel = paymentsLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The button is checked first, so a layout missing both it and tv_value_balance reports
      // btn_add_payment.
      id = R.id.btn_add_payment;
      MaterialButton addPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentButton == null) {
        break missingId;
      }

      // Each divider must be present even though the binding does not expose it. If the layout
      // drops any of these IDs, bind throws for the whole card.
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

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.group_payments;
      // A Group has no children of its own; it only references other views by ID. It is still
      // looked up here like any other child and must be present.
      Group paymentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentsGroup == null) {
        break missingId;
      }

      id = R.id.rv_payments;
      // The RecyclerView type comes from this assignment; a view of another type with this ID
      // throws ClassCastException instead.
      RecyclerView paymentsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentsList == null) {
        break missingId;
      }

      id = R.id.tv_label_balance;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_no_payment;
      TextView noPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_payments;
      TextView paymentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentsLabel == null) {
        break missingId;
      }

      id = R.id.tv_value_balance;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      // The root is cast to CardView only after all eleven lookups succeed.
      return new PaymentsSectionBinding((CardView) rootView, addPaymentButton, divider1, divider2,
          dividerBottom, dividerTop, paymentsGroup, paymentsList, balanceLabel, noPaymentLabel,
          paymentsLabel, balanceValue);
    }
    // id still holds the last ID assigned before the break, which is the first one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
