/*
 * A groupie row that draws one dashboard card for the sales or expense module. bind chooses every
 * label and amount by whether the module is SALES, and reads the amounts from the summary and its
 * cycle summary. Each missing value is shown as zero. The three buttons only invoke the callbacks
 * passed to the constructor.
 */
package dashboard;

import android.content.Context;
import android.view.View;

import app.binding.ItemDashboardCardBinding;
import app.util.AppUtils;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.Module;
import com.xwray.groupie.viewbinding.BindableItem;

import dashboard.model.CycleSummary;
import dashboard.model.SalesExpenseDashboardResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dashboard's card for one module in the selected month: what is still to be received (sales)
 * or paid (expenses), the month's total and what was settled of it, and the module's payment, add
 * entry and report actions. A null summary shows zero amounts.
 */
public final class SalesExpenseCardItem extends BindableItem<ItemDashboardCardBinding> {
    public final SalesExpenseDashboardResponse summary;
    public final Module module;
    public final Function0<Unit> onPaymentClick;
    public final Function0<Unit> onAddEntryClick;
    public final Function0<Unit> onReportClick;

    public SalesExpenseCardItem(SalesExpenseDashboardResponse summary, Module module, Function0<Unit> onPaymentClick, Function0<Unit> onAddEntryClick,
            Function0<Unit> onReportClick) {
        this.summary = summary;
        this.module = module;
        this.onPaymentClick = onPaymentClick;
        this.onAddEntryClick = onAddEntryClick;
        this.onReportClick = onReportClick;
    }

    @Override
    public void bind(ItemDashboardCardBinding binding, int position) {
        Context context = binding.rootView.getContext();
        // Any module other than SALES gets the expense labels and amounts.
        boolean sales = this.module == Module.SALES;
        CycleSummary cycle = this.summary == null ? null : this.summary.getCycleSummary();
        // Sales uses salesAmount and amountReceived, expenses use expenseAmount and amountPaid. A
        // null cycle leaves both null, and they are shown as 0.
        Integer total = cycle == null ? null : sales ? cycle.getSalesAmount() : cycle.getExpenseAmount();
        Integer settled = cycle == null ? null : sales ? cycle.getAmountReceived() : cycle.getAmountPaid();
        binding.tvTitle.setText(sales ? R.string.title_sales : R.string.title_expenses);
        binding.tvBalanceLabel.setText(sales ? R.string.label_yet_to_receive_till_date : R.string.label_yet_to_pay_till_date);
        // The balance comes from the summary itself, not its cycle, so a summary without a cycle
        // still shows its balance next to zero totals.
        binding.tvBalance.setText(AppUtils.formatPaiseAsCurrency(context, this.summary == null ? 0.0 : (double) this.summary.getBalanceAmount(), false));
        binding.tvTotalLabel.setText(sales ? R.string.label_total_sales : R.string.label_total_expense);
        binding.tvTotal.setText(AppUtils.formatPaiseAsCurrency(context, total == null ? 0.0 : total.doubleValue(), false));
        binding.tvSettledLabel.setText(sales ? R.string.label_total_received : R.string.label_total_paid);
        binding.tvSettled.setText(AppUtils.formatPaiseAsCurrency(context, settled == null ? 0.0 : settled.doubleValue(), false));
        binding.btnPayment.setText(sales ? R.string.title_add_payment_received : R.string.title_add_paid_amount);
        binding.btnAddEntry.setText(sales ? R.string.label_add_sales : R.string.label_add_expense);
        // Listeners are set on every bind because groupie reuses views, and a reused view must not
        // keep another item's callbacks.
        binding.btnPayment.setOnClickListener(view -> this.onPaymentClick.invoke());
        binding.btnAddEntry.setOnClickListener(view -> this.onAddEntryClick.invoke());
        binding.btnReport.setOnClickListener(view -> this.onReportClick.invoke());
    }

    @Override
    protected ItemDashboardCardBinding initializeViewBinding(View view) {
        // Wraps the inflated item_dashboard_card view, so it must match the layout that getLayout
        // returns.
        return new ItemDashboardCardBinding(view);
    }

    @Override
    public int getLayout() {
        return R.layout.item_dashboard_card;
    }
}
