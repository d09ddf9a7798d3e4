/*
 * Reacts to a newly picked entry date. It stores the date on the form in ISO form, recomputes the
 * due date from the view model's current due date option, then shows the short-formatted date on
 * the entry info card and lets the fragment refresh its due date display. The entry date is
 * written before the due date so both come from the same picked Date. The card update runs last,
 * after the form holds its final values.
 */
package app.expense.ui;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import app.binding.VendorEntryBinding;
import datepicker.DatePickerFragment;
import app.sales.ExpenseEntryRequest;
import app.util.AppUtils;

import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DueDateSelectionListener implements DatePickerFragment.DateSelectedListener {
    public final VendorEntryFragment fragment;

    public DueDateSelectionListener(VendorEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        VendorEntryFragment binding = fragment;
        int i = VendorEntryFragment.DEFAULT_VALUE;
        ExpenseEntryViewModel vm = binding.getViewModel();
        // Objects.requireNonNull throws NullPointerException if the fragment returns no view
        // model.
        Objects.requireNonNull(vm);
        vm.getExpenseEntryForm().setDate(AppUtils.formatIsoDate(date));
        // Shift the due date by the interval of the chosen due date option
        if (vm.getDueDateOption() != null) {
            // Options 1, 2 and 3 (a week, ten days, a month) move the due date to 7, 10 and 30 days
            // after the entry date. Any other option leaves the due date as it is.
            int i2 = vm.dueDateOption.ordinal();
            if (i2 == 1) {
                ExpenseEntryRequest vm2 = vm.getExpenseEntryForm();
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                // Calendar field 5 is Calendar.DATE, so this adds whole days and rolls over month
                // and year ends; for example, adding 7 to the 28th of a 30-day month gives the 5th
                // of the next month.
                instance.add(5, 7);
                Date calendarInstance = instance.getTime();
                Intrinsics.checkNotNullExpressionValue(calendarInstance, "getInstance().apply {\n  \u2026yInterval)\n        }.time");
                vm2.setDueDate(AppUtils.formatIsoDate(calendarInstance));
            } else if (i2 == 2) {
                ExpenseEntryRequest vm3 = vm.getExpenseEntryForm();
                Calendar instance2 = Calendar.getInstance();
                instance2.setTime(date);
                instance2.add(5, 10);
                Date calendarInstance2 = instance2.getTime();
                Intrinsics.checkNotNullExpressionValue(calendarInstance2, "getInstance().apply {\n  \u2026yInterval)\n        }.time");
                vm3.setDueDate(AppUtils.formatIsoDate(calendarInstance2));
            } else if (i2 == 3) {
                ExpenseEntryRequest vm4 = vm.getExpenseEntryForm();
                Calendar instance3 = Calendar.getInstance();
                instance3.setTime(date);
                instance3.add(5, 30);
                Date calendarInstance3 = instance3.getTime();
                Intrinsics.checkNotNullExpressionValue(calendarInstance3, "getInstance().apply {\n  \u2026yInterval)\n        }.time");
                vm4.setDueDate(AppUtils.formatIsoDate(calendarInstance3));
            }
        }
        // With no due date option set, the form's due date stays untouched, yet updateDueDate is
        // still called below. A null binding raises UninitializedPropertyAccessException naming
        // binding.
        VendorEntryBinding entryBinding = this.fragment.binding;
        if (entryBinding != null) {
            entryBinding.entryInfoCard.entryDateValue.setText(AppUtils.formatDateShort(date));
            this.fragment.updateDueDate();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
