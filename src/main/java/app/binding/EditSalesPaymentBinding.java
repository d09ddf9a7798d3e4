/*
 * Holds final references to the views of the sales payment edit screen, which callers read
 * directly as public fields. The constructor sets every field once, and getRoot hands back the
 * RelativeLayout passed first. Three of the fields are binding objects themselves, so a view
 * inside them is reached through one more field access.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_edit_sales_payment, the edit screen of one sales payment.
 * EditSalesPaymentFragment builds it by hand; its observers and watchers read it.
 */
public final class EditSalesPaymentBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final View divider1;

  @NonNull public final View divider2;

  @NonNull public final LinearLayout llContainer;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final ScrollView scrollView;

  @NonNull public final TextView tvAgainstTotalBalance;

  /**
   * A nested binding object, not a view; the views it holds are reached through its own fields.
   */
  @NonNull public final SavingPaymentBinding viewAddPaymentBottom;

  @NonNull public final ReceiveAmountBinding viewSaleIxmeRenHeader;

  @NonNull public final PaymentFieldsBinding viewSalesPaymentAgainstBalance;

  public EditSalesPaymentBinding(@NonNull RelativeLayout root, @NonNull View divider1,
      @NonNull View divider2, @NonNull LinearLayout llContainer, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull TextView tvAgainstTotalBalance,
      @NonNull SavingPaymentBinding viewAddPaymentBottom,
      @NonNull ReceiveAmountBinding viewSaleIxmeRenHeader,
      @NonNull PaymentFieldsBinding viewSalesPaymentAgainstBalance) {
    this.root = root;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.llContainer = llContainer;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tvAgainstTotalBalance = tvAgainstTotalBalance;
    this.viewAddPaymentBottom = viewAddPaymentBottom;
    this.viewSaleIxmeRenHeader = viewSaleIxmeRenHeader;
    this.viewSalesPaymentAgainstBalance = viewSalesPaymentAgainstBalance;
  }

  /**
   * Meets the ViewBinding contract by returning the same root on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
