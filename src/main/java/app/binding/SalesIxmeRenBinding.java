/*
 * Inflates the main sales and expense payment screen and binds its views. These are a tab row and
 * view pager, a progress bar, and two includes wrapped as nested bindings: a bottom section and a
 * header. inflate searches nine children in a fixed order and returns only when every one is
 * present, otherwise it throws with the first missing id's name. The dividers and tab container
 * must exist for inflate to succeed but are not exposed as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.fragment_sales_expense_payment
 */
public final class SalesIxmeRenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final SavingPaymentBinding addPaymentBottom;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ReceiveAmountBinding header;

  /**
   * divider1, divider2 and llTabsContainer are required arguments, but only progressBar, tabs,
   * viewPager and the two nested bindings get public fields.
   */
  public SalesIxmeRenBinding(@NonNull final RelativeLayout root, @NonNull final View divider1,
      @NonNull final View divider2, @NonNull final LinearLayout llTabsContainer,
      @NonNull final ProgressBar progressBar, @NonNull final TabLayout tabs,
      @NonNull final SavingPaymentBinding addPaymentBottom,
      @NonNull final ViewPager2 viewPager, @NonNull final ReceiveAmountBinding header) {
    this.root = root;
    this.progressBar = progressBar;
    this.tabs = tabs;
    this.addPaymentBottom = addPaymentBottom;
    this.viewPager = viewPager;
    this.header = header;
  }

  @NonNull
  public static SalesIxmeRenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the inflated root gets no layout params from a parent
    // and has no parent when returned. The caller decides where to add it.
    View view = inflater.inflate(R.layout.fragment_sales_expense_payment, null, false);
    int id;
    missingId: {
      // divider_1 is searched across the whole inflated view here, unlike the nested overview
      // lookup in the payment-against-entry binding.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(view, id);
      if (divider1 != null) {
        id = R.id.divider_2;
        View divider2 = ViewBindings.findChildViewById(view, id);
        if (divider2 != null) {
          id = R.id.ll_tabs_container;
          LinearLayout llTabsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
          if (llTabsContainer != null) {
            // As in the payment-against-entry layout, the progress bar id is taken from
            // com.facebook.R, so the layout must use that id.
            id = com.facebook.R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
              id = R.id.tabs;
              TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, id);
              if (tabs != null) {
                id = R.id.view_add_payment_bottom;
                View viewAddPaymentBottom = ViewBindings.findChildViewById(view, id);
                if (viewAddPaymentBottom != null) {
                  // The bottom include is bound straight away; a failure inside
                  // SavingPaymentBinding.bind surfaces before view_pager is searched.
                  SavingPaymentBinding addPaymentBottom = SavingPaymentBinding.bind(viewAddPaymentBottom);
                  id = R.id.view_pager;
                  ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                  if (viewPager != null) {
                    id = R.id.view_sale_expense_payment_header;
                    View viewSaleIxmeRenHeader = ViewBindings.findChildViewById(view, id);
                    if (viewSaleIxmeRenHeader != null) {
                      // The header include becomes a ReceiveAmountBinding built by that class's
                      // bind method.
                      ReceiveAmountBinding header = ReceiveAmountBinding.bind(viewSaleIxmeRenHeader);
                      return new SalesIxmeRenBinding((RelativeLayout) view, divider1, divider2, llTabsContainer, progressBar, tabs, addPaymentBottom, viewPager, header);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // When any check fails, id is the resource searched last, so the message names the first view
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
