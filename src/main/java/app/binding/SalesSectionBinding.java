/*
 * Holds the views of the sales summary block: a title, the total amount, and the controls that
 * lead on to customers, sales items and reports. The constructor stores each inflated view in a
 * final field, and getRoot returns the ConstraintLayout to attach.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Binding for sales_section: the sales total with its customers, items and reports buttons. */
public final class SalesSectionBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Unlike btnReports, btnCustomers and btnSalesItems are plain FrameLayouts. A click listener for
   * either is therefore set on the frame as a whole.
   */
  @NonNull public final FrameLayout btnCustomers;

  @NonNull public final MaterialButton btnReports;

  @NonNull public final FrameLayout btnSalesItems;

  @NonNull public final LinearLayout llCustomerItems;

  @NonNull public final TextView tvAmount;

  @NonNull public final TextView tvTitle;

  public SalesSectionBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnCustomers,
      @NonNull MaterialButton btnReports, @NonNull FrameLayout btnSalesItems,
      @NonNull LinearLayout llCustomerItems, @NonNull TextView tvAmount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCustomers = btnCustomers;
    this.btnReports = btnReports;
    this.btnSalesItems = btnSalesItems;
    this.llCustomerItems = llCustomerItems;
    this.tvAmount = tvAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
