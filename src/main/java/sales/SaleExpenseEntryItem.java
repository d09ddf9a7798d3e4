/*
 * A Groupie list item that shows one day's sales summary as an accordion row: a date header, sale
 * amount, amount received and entry count. The detail panel is shown only when its expandable
 * group is open. Groupie hands the item its ExpandableGroup through setExpandableGroup, which
 * aligns the group with the item's own isExpanded value. bind then fills the texts and draws the
 * open or closed look from that group's state.
 */
package sales;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelvonor.quatedex.R;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.ExpandableItem;
import com.xwray.groupie.viewbinding.BindableItem;

import admin.injection.ViewClickListener;
import app.binding.AccordionEntryBinding;
import app.sales.SalesOverview;
import app.util.AppUtils;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SaleExpenseEntryItem extends BindableItem implements ExpandableItem {

    public final SalesOverview sale;
    public final String dateFormat;
    /**
     * Desired open state; setExpandableGroup pushes it onto the group, and after that the group's
     * state is what bind shows.
     */
    public boolean isExpanded;
    public static final int defaultCode = 0;
    public ExpandableGroup expandableGroup;

    public final Function1<SaleExpenseEntryItem, Unit> onExpanded;

    // Defaults are picked by the mask bits: bit 2 the format, bit 4 collapsed, bit 8 no callback;
    // otherwise the passed values are kept.
    public SaleExpenseEntryItem(SalesOverview sale, String dateFormat, boolean isExpanded, Function1 onToggle, int mask) {
        // Bit 2 picks the default format; otherwise the passed format is kept. For example,
        // mask 6 gives "d MMM | EEE" and a collapsed row.
        String dateFormat1 = (mask & 2) != 0 ? "d MMM | EEE" : dateFormat;
        // The null check runs on the value after defaulting, so a null format is accepted when bit
        // 2 is set.
        Intrinsics.checkNotNullParameter(dateFormat1, "dateFormat");
        boolean isExpanded1 = (mask & 4) != 0 ? false : isExpanded;
        this.sale = sale;
        this.dateFormat = dateFormat1;
        this.isExpanded = isExpanded1;
        this.onExpanded = (mask & 8) != 0 ? null : (Function1<SaleExpenseEntryItem, Unit>) onToggle;
    }

    /**
     * Keeps every argument as given, with no mask defaults.
     */
    public SaleExpenseEntryItem(SalesOverview sale, String dateFormat, boolean isExpanded, Function1<? super SaleExpenseEntryItem, Unit> onToggle) {
        this.sale = sale;
        this.dateFormat = dateFormat;
        this.isExpanded = isExpanded;
        this.onExpanded = (Function1<SaleExpenseEntryItem, Unit>) onToggle;
    }

    @Override
    public int getLayout() {
        return R.layout.item_sale_expense_entry_overview;
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return AccordionEntryBinding.bind(view);
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        AccordionEntryBinding binding = (AccordionEntryBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        TextView textView = binding.tvEntryDate;
        SalesOverview salesOverview = this.sale;
        Date parsedDate;
        // Left empty when there is no sale or its parsed date is null; otherwise the date is
        // formatted with dateFormat, for example the default "d MMM | EEE".
        textView.setText((salesOverview == null || (parsedDate = salesOverview.getParsedDate()) == null)
                ? null : AppUtils.formatDateWithPattern(parsedDate, this.dateFormat));

        binding.overview.leftTitleText.setText(binding.rootView.getContext().getString(R.string.label_sale_amount));
        binding.overview.rightTitleText.setText(binding.rootView.getContext().getString(R.string.label_total_received));

        Integer salesAmount = this.sale != null ? this.sale.getSalesAmount() : null;
        String amt1;
        // Only a positive amount is formatted, and a null, zero or negative amount shows the
        // currency placeholder. For example, 0 gives the placeholder, while 2500 is passed to the
        // formatter as 2500.0.
        if ((salesAmount != null ? salesAmount : 0) > 0) {
            Context context = binding.rootView.getContext();
            Integer salesAmountValue = this.sale != null ? this.sale.getSalesAmount() : null;
            amt1 = AppUtils.formatPaiseAsCurrencyWithFlags(context, (salesAmountValue != null ? Double.valueOf(salesAmountValue.intValue()) : null), false, 4);
        } else {
            amt1 = binding.rootView.getContext().getString(R.string.default_tv_placeholder_with_currency);
            Intrinsics.checkNotNullExpressionValue(amt1,
                    "{\n                bindin\u2026h_currency)\n            }");
        }
        binding.overview.leftValueText.setText(amt1);

        Integer amountReceived = this.sale != null ? this.sale.getAmountReceived() : null;
        String amt2;
        // Same rule as the sale amount: a positive received amount is formatted, and any other
        // value shows the placeholder.
        if ((amountReceived != null ? amountReceived : 0) > 0) {
            Context context = binding.rootView.getContext();
            Integer amountReceivedValue = this.sale != null ? this.sale.getAmountReceived() : null;
            amt2 = AppUtils.formatPaiseAsCurrencyWithFlags(context, (amountReceivedValue != null ? Double.valueOf(amountReceivedValue.intValue()) : null), false, 4);
        } else {
            amt2 = binding.rootView.getContext().getString(R.string.default_tv_placeholder_with_currency);
            Intrinsics.checkNotNullExpressionValue(amt2,
                    "{\n                bindin\u2026h_currency)\n            }");
        }
        binding.overview.rightValueText.setText(amt2);

        TextView textView2 = binding.tvEntryCount;
        Resources resources = binding.rootView.getContext().getResources();
        SalesOverview salesOverview2 = this.sale;
        Integer entryCount = salesOverview2 != null ? salesOverview2.getEntryCount() : null;
        SalesOverview salesOverview3 = this.sale;
        Integer entryCountArg = salesOverview3 != null ? salesOverview3.getEntryCount() : null;
        // The count both picks the plural form and fills the format argument; a missing count is
        // treated as 0 for both.
        textView2.setText(resources.getQuantityString(R.plurals.entry_count,
                entryCount != null ? entryCount : 0,
                entryCountArg != null ? entryCountArg : 0));


        // Depends on expandableGroup, which setExpandableGroup supplies.
        bindExpansion(binding);
        // Taps anywhere on the row go to a ViewClickListener that holds this item and its binding.
        binding.rootView.setOnClickListener(new ViewClickListener(this, binding));
    }

    @Override
    public void setExpandableGroup(ExpandableGroup expandState) {
        // Toggles only when the group disagrees with isExpanded, so repeated calls with an aligned
        // group change nothing.
        if (expandState.isExpanded() != isExpanded) {
            expandState.onToggleExpanded();
        }
        this.expandableGroup = expandState;
    }

    public final void bindExpansion(AccordionEntryBinding binding) {
        // With no group set, the row is drawn as collapsed.
        if (expandableGroup != null && expandableGroup.isExpanded()) {
            // Open state: the arrow turns to 90 degrees, the card is raised to the toolbar
            // elevation and the overview panel is shown; the closed state reverses all three.
            binding.ivAccordion.animate().rotation(90f).start();
            binding.container.setCardElevation(binding.rootView.getContext().getResources().getDimension(R.dimen.elevation_toolbar));
            AppUtils.showView(binding.overview.rootView);
        } else {
            binding.ivAccordion.animate().rotation(0f).start();
            binding.container.setCardElevation(0f);
            AppUtils.hideView(binding.overview.rootView);
        }
    }
}
