/*
 * Binds an app bar that carries a toolbar, tabs and three nested sections. bind looks up children
 * of an AppBarLayout root in a fixed order and hands the overview and month-switcher sections to
 * their own bind methods. It builds the sales section inline by looking up six views inside it. A
 * missing view at either level ends the search with an exception naming its resource. Otherwise
 * all the pieces go into one TabsToolbarBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.pelvonor.quatedex.R;

public final class TabsToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final MonthSwitcherBinding monthSwitcher;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final SalesSectionBinding salesSection;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ReportSummaryBinding overviewSection;

  /**
   * Arguments are positional and follow an order different from the field order. The three nested
   * bindings have distinct types, so swapping them fails to compile.
   */
  public TabsToolbarBinding(@NonNull AppBarLayout rootView, @NonNull TabLayout tabs,
      @NonNull MaterialToolbar toolbar, @NonNull ReportSummaryBinding overviewSection,
      @NonNull MonthSwitcherBinding monthSwitcher, @NonNull SalesSectionBinding salesSection) {
    this.rootView = rootView;
    this.monthSwitcher = monthSwitcher;
    this.tabs = tabs;
    this.salesSection = salesSection;
    this.toolbar = toolbar;
    this.overviewSection = overviewSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_expense_overview;
      View viewExpenseOverview = ViewBindings.findChildViewById(rootView, id);
      if (viewExpenseOverview == null) {
        break missingId;
      }
      // The overview section is bound as soon as its view is found, before the month switcher is
      // looked up. If that bind throws, the later lookups never run.
      ReportSummaryBinding overviewSection = ReportSummaryBinding.bind(viewExpenseOverview);

      id = R.id.view_month_switcher;
      View viewMonthSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewMonthSwitcher == null) {
        break missingId;
      }
      MonthSwitcherBinding monthSwitcher = MonthSwitcherBinding.bind(viewMonthSwitcher);

      id = R.id.view_sales_overview;
      View viewSalesOverview = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesOverview == null) {
        break missingId;
      }

      // The sales section is bound here; its missing views are reported against its own root.
      int salesId;
      // salesId is kept separate from id, so the outer variable still holds
      // R.id.view_sales_overview. A break here skips the construction and lands on the inner
      // throw, never the outer one.
      missingSalesId: {
        salesId = R.id.btn_customers;
        // Lookups here search only under viewSalesOverview. A btn_customers view elsewhere in the
        // app bar does not satisfy this check.
        FrameLayout btnCustomers = (FrameLayout) ViewBindings.findChildViewById(viewSalesOverview, salesId);
        if (btnCustomers == null) {
          break missingSalesId;
        }

        salesId = R.id.btn_reports;
        MaterialButton btnReports = (MaterialButton) ViewBindings.findChildViewById(viewSalesOverview, salesId);
        if (btnReports == null) {
          break missingSalesId;
        }

        salesId = R.id.btn_sales_items;
        FrameLayout btnSalesItems = (FrameLayout) ViewBindings.findChildViewById(viewSalesOverview, salesId);
        if (btnSalesItems == null) {
          break missingSalesId;
        }

        salesId = R.id.ll_customer_items;
        LinearLayout llCustomerItems = (LinearLayout) ViewBindings.findChildViewById(viewSalesOverview, salesId);
        if (llCustomerItems == null) {
          break missingSalesId;
        }

        salesId = R.id.tv_amount;
        TextView tvAmount = (TextView) ViewBindings.findChildViewById(viewSalesOverview, salesId);
        if (tvAmount == null) {
          break missingSalesId;
        }

        salesId = R.id.tv_title;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(viewSalesOverview, salesId);
        if (tvTitle == null) {
          break missingSalesId;
        }

        // The section root is cast to ConstraintLayout. A section of another layout type throws
        // ClassCastException here, after all six children have been found.
        SalesSectionBinding salesSection = new SalesSectionBinding(
            (ConstraintLayout) viewSalesOverview, btnCustomers, btnReports, btnSalesItems,
            llCustomerItems, tvAmount, tvTitle);
        return new TabsToolbarBinding((AppBarLayout) rootView, tabs, toolbar, overviewSection,
            monthSwitcher, salesSection);
      }
      // The message is built with the section view's resources. For example, with tv_amount
      // absent, salesId holds R.id.tv_amount and the message names that id.
      String missingSalesId = viewSalesOverview.getResources().getResourceName(salesId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingSalesId));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
