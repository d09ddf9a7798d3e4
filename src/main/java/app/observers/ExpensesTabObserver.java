package app.observers;

import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenses.ui.ExpensesFragment;

import app.attachment.ui.AmountFormatter;
import app.binding.ExpensesBinding;
import app.sales.ExpenseEntryOverview;
import app.util.AppUtils;
import app.util2.NullChecks;

import androidx.lifecycle.Observer;
import androidx.core.content.ContextCompat;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * One object serves both as the tab label callback and as the observer of the expense overview
 * response. Both act on the same fragment.
 */
public final class ExpensesTabObserver implements TabLayoutMediator.TabConfigurationStrategy, Observer {
    public final ExpensesFragment fragment;

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        ExpensesFragment expensesFragment = this.fragment;
        int i = ExpensesFragment.firstTab;
        NullChecks.checkParameterNotNull(expensesFragment, "this$0");
        // Only position 0 gets the all-entries label. Every other position is labelled as vendors,
        // so a third tab would need its own case.
        tab.a(position == 0 ? expensesFragment.getString(R.string.label_all_entries) : expensesFragment.getString(R.string.label_vendors));
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ExpensesFragment expensesFragment = this.fragment;
        // The cast is unchecked, so a value that is not a ResponseWrapper throws
        // ClassCastException. Only Loading, Success and Error are handled, and any other subtype
        // does nothing.
        ResponseWrapper responseWrapper = (ResponseWrapper) obj;
        int i = ExpensesFragment.firstTab;
        NullChecks.checkParameterNotNull(expensesFragment, "this$0");
        // Loading shows the progress bar and hides both the empty state and the list. Each step
        // rereads binding and throws if it is null, so this must only run while the view exists.
        if (responseWrapper instanceof ResponseWrapper.Loading) {
            ExpensesBinding expensesBinding = expensesFragment.binding;
            if (expensesBinding != null) {
                AppUtils.showView(expensesBinding.progressBar);
                ExpensesBinding expensesBinding2 = expensesFragment.binding;
                if (expensesBinding2 != null) {
                    AppUtils.hideView(expensesBinding2.emptyState.rootView);
                    ExpensesBinding expensesBinding3 = expensesFragment.binding;
                    if (expensesBinding3 != null) {
                        AppUtils.hideView(expensesBinding3.viewPager);
                    } else {
                        // This is reached only when binding is unset or cleared. The helper
                        // throws, and throw null ends the branch even if it returned.
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        } else if (responseWrapper instanceof ResponseWrapper.Success) {
            ExpensesBinding expensesBinding4 = expensesFragment.binding;
            if (expensesBinding4 != null) {
                AppUtils.hideView(expensesBinding4.progressBar);
                ExpensesBinding expensesBinding5 = expensesFragment.binding;
                if (expensesBinding5 != null) {
                    AppUtils.showView(expensesBinding5.toolbarLayout.salesSection.rootView);
                    ExpensesBinding expensesBinding6 = expensesFragment.binding;
                    if (expensesBinding6 != null) {
                        AppUtils.showView(expensesBinding6.toolbarLayout.salesSection.llCustomerItems);
                        ExpensesBinding expensesBinding7 = expensesFragment.binding;
                        if (expensesBinding7 != null) {
                            AppUtils.showView(expensesBinding7.viewPager);
                            // This runs before the data is read, so the add button is updated even
                            // when the overview is null.
                            expensesFragment.updateAddButton();
                            NullChecks.checkNotNullMessage(responseWrapper, "it");
                            ExpenseEntryOverview expenseEntryOverview = (ExpenseEntryOverview) ((ResponseWrapper.Success) responseWrapper).getData();
                            // A null overview leaves the balance row visible with its previous
                            // text and colour.
                            if (expenseEntryOverview != null) {
                                // A negative balance is shown in green and formatted as is, e.g.
                                // -1500 goes to setFormattedAmount as -1500. Zero, positive and
                                // missing balances take the red branch.
                                if (expenseEntryOverview.getBalanceAmount() != null && expenseEntryOverview.getBalanceAmount().intValue() < 0) {
                                    ExpensesBinding expensesBinding8 = expensesFragment.binding;
                                    if (expensesBinding8 != null) {
                                        expensesBinding8.toolbarLayout.salesSection.tvAmount.setTextColor(ContextCompat.getColor(expensesFragment.requireContext(), R.color.green_primary));
                                        ExpensesBinding expensesBinding9 = expensesFragment.binding;
                                        if (expensesBinding9 != null) {
                                            TextView textView = expensesBinding9.toolbarLayout.salesSection.tvAmount;
                                            AmountFormatter.setFormattedAmount(expenseEntryOverview.getBalanceAmount().intValue(), expensesFragment.requireContext(), false, 4, textView);
                                            return;
                                        }
                                        NullChecks.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                    NullChecks.throwUninitializedProperty("binding");
                                    throw null;
                                }
                                ExpensesBinding expensesBinding10 = expensesFragment.binding;
                                if (expensesBinding10 != null) {
                                    expensesBinding10.toolbarLayout.salesSection.tvAmount.setTextColor(ContextCompat.getColor(expensesFragment.requireContext(), R.color.red_primary));
                                    ExpensesBinding expensesBinding11 = expensesFragment.binding;
                                    if (expensesBinding11 != null) {
                                        TextView balanceText = expensesBinding11.toolbarLayout.salesSection.tvAmount;
                                        android.content.Context context = expensesFragment.requireContext();
                                        // The sign is flipped before formatting, e.g. 1500 is
                                        // passed as -1500.0 and -200 as 200.0. A null balance is
                                        // passed through as null.
                                        Integer balanceAmount = expenseEntryOverview.getBalanceAmount();
                                        // Shown as a positive amount, or unformatted when there is no balance.
                                        balanceText.setText(AppUtils.formatPaiseAsCurrency(context, balanceAmount != null ? Double.valueOf(((double) balanceAmount.intValue()) * -1) : null, true));
                                        return;
                                    }
                                    NullChecks.throwUninitializedProperty("binding");
                                    throw null;
                                }
                                NullChecks.throwUninitializedProperty("binding");
                                throw null;
                            }
                            return;
                        }
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        } else if (responseWrapper instanceof ResponseWrapper.Error) {
            // Error defers entirely to updateEmptyState. This method changes no progress or list
            // visibility for it.
            expensesFragment.updateEmptyState();
        }
    }

    /**
     * The int argument is not stored, so it cannot change behaviour.
     */
    public ExpensesTabObserver(ExpensesFragment expensesFragment, int i) {
        this.fragment = expensesFragment;
    }
}
