/*
 * Gives typed access to the two material buttons inside a card layout: one adds a payment, the
 * other adds a sale or expense. bind checks both children in a fixed order. It then either wraps
 * the card or throws, naming the first ID it could not find. getRoot returns the card so it can be
 * attached.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionButtonsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton addPaymentButton;

  @NonNull
  public final MaterialButton addSaleExpenseButton;

  public ActionButtonsBinding(@NonNull CardView rootView,
      @NonNull MaterialButton addPaymentButton, @NonNull MaterialButton addSaleExpenseButton) {
    this.rootView = rootView;
    this.addPaymentButton = addPaymentButton;
    this.addSaleExpenseButton = addSaleExpenseButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup jumps past the return to the single error path, with id still set to the
    // ID that failed. For example, if btn_add_payment is found but btn_add_sale_expense is not,
    // the message names btn_add_sale_expense.
    missingId: {
      id = R.id.btn_add_payment;
      MaterialButton addPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentButton == null) {
        break missingId;
      }

      id = R.id.btn_add_sale_expense;
      MaterialButton addSaleExpenseButton = ViewBindings.findChildViewById(rootView, id);
      if (addSaleExpenseButton == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CardView; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActionButtonsBinding((CardView) rootView, addPaymentButton, addSaleExpenseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
