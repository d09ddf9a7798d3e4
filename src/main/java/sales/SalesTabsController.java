/*
 * Drives the sales screen's tabs and summary header. As a TabLayoutMediator strategy it labels
 * tabs in the same order SalesPagerAdapter creates pages. As a LiveData observer of
 * ResponseWrapper states it switches between the progress bar and the pager, and on success shows
 * the balance with a colour and format that depend on its sign. Every step reads the fragment's
 * binding, which must already be set, or Kotlin's uninitialized-property exception is thrown.
 */
package sales;

import android.content.Context;
import android.widget.TextView;


import app.binding.SalesBinding;
import app.sales.SaleEntryOverviewResponse;
import app.util.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.sales.ui.SalesFragment;
import androidx.lifecycle.Observer;
import androidx.core.content.ContextCompat;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class SalesTabsController implements TabLayoutMediator.TabConfigurationStrategy, Observer {

    public final SalesFragment fragment;

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        SalesFragment this$0 = this.fragment;
        int i = SalesFragment.START_TAB;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (position == 0) {
            tab.setText(this$0.getString(R.string.label_all_entries));
        } else if (position == 1) {
            tab.setText(this$0.getString(R.string.label_invoices));
        } else {
            tab.setText(this$0.getString(R.string.label_payments));
        }
    }

    @Override
    public void onChanged(Object t) {
        SalesFragment this$0 = this.fragment;
        ResponseWrapper responseWrapper = (ResponseWrapper) t;
        int i = SalesFragment.START_TAB;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // While loading, only the progress bar is visible; the empty state and the pager are
        // hidden until a result arrives.
        if (responseWrapper instanceof ResponseWrapper.Loading) {
            SalesBinding salesBinding = this$0.binding;
            if (salesBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.showView(salesBinding.progressBar);
            SalesBinding salesBinding2 = this$0.binding;
            if (salesBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.hideView(salesBinding2.emptyState.rootView);
            SalesBinding salesBinding3 = this$0.binding;
            if (salesBinding3 != null) {
                AppUtils.hideView(salesBinding3.viewPager);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Stays null when the balance is null, and is then passed to the formatter as null.
        Double d2 = null;
        // On success the progress bar is hidden, the header and pager are shown, and the fragment
        // refreshes its empty state before the amount is filled in.
        if (responseWrapper instanceof ResponseWrapper.Success) {
            SalesBinding salesBinding4 = this$0.binding;
            if (salesBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.hideView(salesBinding4.progressBar);
            SalesBinding salesBinding5 = this$0.binding;
            if (salesBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.showView(salesBinding5.toolbarLayout.salesSection.rootView);
            SalesBinding salesBinding6 = this$0.binding;
            if (salesBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.showView(salesBinding6.toolbarLayout.salesSection.llCustomerItems);
            SalesBinding salesBinding7 = this$0.binding;
            if (salesBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.showView(salesBinding7.viewPager);
            this$0.updateEmptyState();
            Intrinsics.checkNotNullExpressionValue(responseWrapper, "it");
            SaleEntryOverviewResponse saleEntryOverviewResponse = (SaleEntryOverviewResponse) ((ResponseWrapper.Success) responseWrapper).getData();
            // Success without data leaves the header shown but the amount text untouched.
            if (saleEntryOverviewResponse == null) {
                return;
            }
            // The shift pair turns 1 into -1 and leaves 0 as 0, so the test passes only for a
            // non-null balance. A negative balance such as -500 is shown in green through
            // formatPaiseAsCurrency(-500.0, true).
            if (((saleEntryOverviewResponse.getBalanceAmount() == null ? 1 : 0) << 31) >> 31 == 0 && saleEntryOverviewResponse.getBalanceAmount().intValue() < 0) {
                SalesBinding salesBinding8 = this$0.binding;
                if (salesBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                salesBinding8.toolbarLayout.salesSection.tvAmount.setTextColor(ContextCompat.getColor(this$0.requireContext(), R.color.green_primary));
                SalesBinding salesBinding9 = this$0.binding;
                if (salesBinding9 != null) {
                    salesBinding9.toolbarLayout.salesSection.tvAmount.setText(AppUtils.formatPaiseAsCurrency(this$0.requireContext(), Double.valueOf((double) saleEntryOverviewResponse.getBalanceAmount().intValue()), true));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // Reached for a null, zero or positive balance, which is shown in red; for example
                // 1200 becomes 1200.0, and null stays null.
                SalesBinding salesBinding10 = this$0.binding;
                if (salesBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                salesBinding10.toolbarLayout.salesSection.tvAmount.setTextColor(ContextCompat.getColor(this$0.requireContext(), R.color.red_primary));
                SalesBinding salesBinding11 = this$0.binding;
                if (salesBinding11 != null) {
                    TextView textView = salesBinding11.toolbarLayout.salesSection.tvAmount;
                    Context requireContext = this$0.requireContext();
                    Integer balanceAmount = saleEntryOverviewResponse.getBalanceAmount();
                    if (balanceAmount != null) {
                        d2 = Double.valueOf((double) balanceAmount.intValue());
                    }
                    textView.setText(AppUtils.formatPaiseAsCurrencyWithFlags(requireContext, d2, false, 4));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (responseWrapper instanceof ResponseWrapper.Error) {
            this$0.updateVisibility();
        }
    }

    /**
     * The int argument is not stored; only the fragment is kept.
     */
    public SalesTabsController(SalesFragment fragment, int i) {
        this.fragment = fragment;
    }
}
