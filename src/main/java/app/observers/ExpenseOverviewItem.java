/*
 * Renders one expense overview as the header row of an expandable group, showing its date, expense
 * amount, total paid and entry count. Groupie hands the item its group through setExpandableGroup,
 * which forces the group to the expanded state given at construction. toggleExpandIcon then reads
 * the group's current state to rotate the arrow, set the card elevation and show or hide the
 * amounts panel. The row's click listener receives this item together with its binding.
 */
package app.observers;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import admin.injection.ViewClickListener;
import app.binding.AccordionEntryBinding;
import app.sales.ExpenseOverview;
import app.util.AppUtils;
import com.pelvonor.quatedex.R;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.ExpandableItem;
import com.xwray.groupie.viewbinding.BindableItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Date;

public final class ExpenseOverviewItem extends BindableItem implements ExpandableItem {
    public static final int DEFAULT_FLAGS = 0;
    public static final int defaultCode = DEFAULT_FLAGS;
    /**
     * Null until Groupie calls setExpandableGroup; while null, toggleExpandIcon draws the
     * collapsed look.
     */
    public ExpandableGroup expandableItem;
    public final ExpenseOverview entry;
    public final String dateFormat;
    /**
     * Only the starting state; setExpandableGroup applies it once, and the code here does not
     * update it afterwards.
     */
    public boolean expanded;
    public final Function1<ExpenseOverviewItem, Unit> onToggle;

    public ExpenseOverviewItem(ExpenseOverview overview, String dateFormat, boolean expanded, Function1<? super ExpenseOverviewItem, Unit> onToggle) {
        this.entry = overview;
        this.dateFormat = dateFormat;
        this.expanded = expanded;
        this.onToggle = (Function1<ExpenseOverviewItem, Unit>) onToggle;
    }

    // Bits in defaults select the default value of the matching argument
    public ExpenseOverviewItem(ExpenseOverview expenseOverview, String dateFormat, boolean expanded, Function1 onToggle, int defaults) {
        // For example, defaults of 6 (4 + 2) give the pattern "d MMM | EEE" and a collapsed start,
        // and keep the onToggle that was passed in.
        this(expenseOverview, (defaults & 2) != 0 ? "d MMM | EEE" : dateFormat,
                (defaults & 4) != 0 ? false : expanded, (defaults & 8) != 0 ? null : onToggle);
    }

    @Override
    public int getLayout() {
        return R.layout.item_sale_expense_entry_overview;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        AccordionEntryBinding binding = (AccordionEntryBinding) viewBinding;
        TextView tvEntryDate = binding.tvEntryDate;
        ExpenseOverview expenseOverview = this.entry;
        Double paidAmount = null;
        Date date;
        String formattedDate;
        // A missing overview or unparsed date leaves the date text empty.
        if (expenseOverview != null && (date = expenseOverview.getParsedDate()) != null) {
            formattedDate = AppUtils.formatDateWithPattern(date, this.dateFormat);
        } else {
            formattedDate = null;
        }
        tvEntryDate.setText(formattedDate);
        binding.overview.leftTitleText.setText(binding.rootView.getContext().getString(R.string.label_expense_amount));
        binding.overview.rightTitleText.setText(binding.rootView.getContext().getString(R.string.label_total_paid));
        ExpenseOverview amountOverview = this.entry;
        Integer expenseAmount;
        int expenseAmountValue;
        if (amountOverview != null && (expenseAmount = amountOverview.getExpenseAmount()) != null) {
            expenseAmountValue = expenseAmount;
        } else {
            expenseAmountValue = 0;
        }
        String amountText;
        // Only a positive amount is formatted; zero, negative or missing amounts show the currency
        // placeholder instead.
        if (expenseAmountValue > 0) {
            Context context = binding.rootView.getContext();
            ExpenseOverview overview = this.entry;
            Integer amount;
            Double amountDouble;
            // The integer amount is widened to a Double for the currency formatter.
            if (overview != null && (amount = overview.getExpenseAmount()) != null) {
                amountDouble = (double) amount.intValue();
            } else {
                amountDouble = null;
            }
            amountText = AppUtils.formatPaiseAsCurrency(context, amountDouble, false);
        } else {
            amountText = binding.rootView.getContext().getString(R.string.default_tv_placeholder_with_currency);
        }
        binding.overview.leftValueText.setText(amountText);
        ExpenseOverview paidOverview = this.entry;
        Integer amountPaid;
        int amountPaidValue;
        if (paidOverview != null && (amountPaid = paidOverview.getAmountPaid()) != null) {
            amountPaidValue = amountPaid;
        } else {
            amountPaidValue = 0;
        }
        String paidText;
        // The paid amount follows the same rule as the expense amount: placeholder unless above
        // zero.
        if (amountPaidValue > 0) {
            Context context = binding.rootView.getContext();
            ExpenseOverview overview = this.entry;
            if (overview != null) {
                Integer paid = overview.getAmountPaid();
                if (paid != null) {
                    paidAmount = (double) paid.intValue();
                }
            }
            paidText = AppUtils.formatPaiseAsCurrency(context, paidAmount, false);
        } else {
            paidText = binding.rootView.getContext().getString(R.string.default_tv_placeholder_with_currency);
        }
        binding.overview.rightValueText.setText(paidText);
        TextView textView = binding.tvEntryCount;
        Resources resources = binding.rootView.getContext().getResources();
        ExpenseOverview countOverview = this.entry;
        Integer entryCount;
        int quantity;
        // The same count chooses the plural form and fills the format argument, so in English 1
        // picks the singular string and 3 the plural one, with a missing count treated as 0.
        if (countOverview != null && (entryCount = countOverview.getEntryCount()) != null) {
            quantity = entryCount;
        } else {
            quantity = 0;
        }
        Object[] formatArgs = new Object[1];
        ExpenseOverview argOverview = this.entry;
        Integer argCount;
        int countArg;
        if (argOverview != null && (argCount = argOverview.getEntryCount()) != null) {
            countArg = argCount;
        } else {
            countArg = 0;
        }
        formatArgs[0] = countArg;
        textView.setText(resources.getQuantityString(R.plurals.entry_count, quantity, formatArgs));
        // Runs on every bind because a recycled view may still show the previous row's arrow and
        // elevation.
        this.toggleExpandIcon(binding);
        binding.rootView.setOnClickListener(new ViewClickListener(this, binding));
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        return AccordionEntryBinding.bind(view);
    }

    public final void toggleExpandIcon(AccordionEntryBinding binding) {
        ExpandableGroup expandableItem = this.expandableItem;
        if (expandableItem != null && expandableItem.isExpanded()) {
            // Rotation is animated to an absolute angle, so repeated binds settle at 90 or 0
            // degrees instead of adding up.
            binding.ivAccordion.animate().rotation(90.0f).start();
            binding.container.setCardElevation(binding.rootView.getContext().getResources().getDimension(R.dimen.elevation_toolbar));
            AppUtils.showView(binding.overview.rootView);
        } else {
            binding.ivAccordion.animate().rotation(0.0f).start();
            binding.container.setCardElevation(0.0f);
            AppUtils.hideView(binding.overview.rootView);
        }
    }

    /** The name the row's click listener calls toggleExpandIcon by. */
    public final void bindExpansion(AccordionEntryBinding binding) {
        toggleExpandIcon(binding);
    }

    @Override
    public void setExpandableGroup(ExpandableGroup expandableGroup) {
        boolean bl = this.expanded;
        // The group is toggled only when its state differs from the constructor flag, leaving it
        // in that state before it is stored.
        if (expandableGroup.isExpanded() != bl) {
            expandableGroup.onToggleExpanded();
        }
        this.expandableItem = expandableGroup;
    }
}
