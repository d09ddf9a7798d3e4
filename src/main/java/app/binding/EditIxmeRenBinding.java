/*
 * Holds the expense-payment edit screen's views as final fields. These are a progress bar, a
 * scroll view with a container, a balance text, two dividers, and three nested bindings for the
 * included header, balance form and bottom payment layout. Code reaches each included layout's
 * views through its nested binding. getRoot returns the RelativeLayout root.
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
 * Binding for fragment_edit_expense_payment, the edit screen of one expense payment.
 * EditIxmeRenFragment builds it by hand; its observers and watchers read it.
 */
public final class EditIxmeRenBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final View divider1;

  @NonNull public final View divider2;

  @NonNull public final LinearLayout llContainer;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final ScrollView scrollView;

  @NonNull public final TextView tvAgainstTotalBalance;

  @NonNull public final SavingPaymentBinding addPaymentBottom;

  @NonNull public final NoBalanceFormBinding viewIxmeRenAgainstBalance;

  @NonNull public final ReceiveAmountBinding viewSaleIxmeRenHeader;

  /**
   * Stores all ten arguments unchanged; nothing is looked up or checked here.
   */
  public EditIxmeRenBinding(@NonNull RelativeLayout root, @NonNull View divider1,
      @NonNull View divider2, @NonNull LinearLayout llContainer, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull TextView tvAgainstTotalBalance,
      @NonNull SavingPaymentBinding addPaymentBottom,
      @NonNull NoBalanceFormBinding viewIxmeRenAgainstBalance,
      @NonNull ReceiveAmountBinding viewSaleIxmeRenHeader) {
    this.root = root;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.llContainer = llContainer;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tvAgainstTotalBalance = tvAgainstTotalBalance;
    this.addPaymentBottom = addPaymentBottom;
    this.viewIxmeRenAgainstBalance = viewIxmeRenAgainstBalance;
    this.viewSaleIxmeRenHeader = viewSaleIxmeRenHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
