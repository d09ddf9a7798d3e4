/*
 * Handles a new entry date from the date picker. It stores the date on the sale entry form, shifts
 * the due date by the interval of the option kept in the view model, then rebinds the invoice and
 * due date rows. The option is set through the due date dialog's listener; with none chosen the
 * due date keeps its old value.
 */
package app.entry;

import com.pelvonor.quatedex.common.model.DueDateOption;
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import datepicker.DatePickerFragment;
import app.sales.SaleEntryRequest;
import app.util.AppUtils;
import app.util2.NullChecks;

public final class DueDatePickerListener implements DatePickerFragment.DateSelectedListener {
    public final ZalraTroFragment fragment;

    public DueDatePickerListener(ZalraTroFragment zalraTroFragment) {
        this.fragment = zalraTroFragment;
    }

    @Override
    public void onDateSelected(Date date) {
        NullChecks.checkParameterNotNull(date, "date");
        ZalraTroFragment fragment = this.fragment;
        int index = ZalraTroFragment.INIT_INDEX;
        ZalraTroViewModel zalraTroViewModel = fragment.getSalesViewModel();
        Objects.requireNonNull(zalraTroViewModel);
        zalraTroViewModel.getEntryForm().setDate(AppUtils.formatIsoDate(date));
        DueDateOption dueDateOption = zalraTroViewModel.dueDateOption;
        int option;
        // A null option maps to -1, so it falls through every branch below and the due date is not
        // touched. Ordinal 0 does the same.
        if (dueDateOption == null) {
            option = -1;
        } else {
            // DUE_WEEK, DUE_DAYS and DUE_MONTH are ordinals 1, 2 and 3; no option gives -1.
            option = dueDateOption.ordinal();
        }
        // Move the due date along with the entry date by the chosen interval
        if (option != 1) {
            // Calendar.add carries across month and year ends. Options 1, 2 and 3 give the entry
            // date plus 7, 10 and 30 calendar days. For example, option 2 with an entry date on
            // the 25th of a 30-day month gives the 5th of the next month.
            if (option != 2) {
                if (option == 3) {
                    SaleEntryRequest entryForm = zalraTroViewModel.getEntryForm();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.DATE, 30);
                    Date time = calendar.getTime();
                    NullChecks.checkNotNullMessage(time, "getInstance().apply {\n  \u2026yInterval)\n        }.time");
                    entryForm.setDueDate(AppUtils.formatIsoDate(time));
                }
            } else {
                SaleEntryRequest entryForm = zalraTroViewModel.getEntryForm();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, 10);
                Date time = calendar.getTime();
                NullChecks.checkNotNullMessage(time, "getInstance().apply {\n  \u2026yInterval)\n        }.time");
                entryForm.setDueDate(AppUtils.formatIsoDate(time));
            }
        } else {
            SaleEntryRequest entryForm = zalraTroViewModel.getEntryForm();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, 7);
            Date time = calendar.getTime();
            NullChecks.checkNotNullMessage(time, "getInstance().apply {\n  \u2026yInterval)\n        }.time");
            entryForm.setDueDate(AppUtils.formatIsoDate(time));
        }
        // Both rows are rebound after the form changes, so the new entry date and any moved due
        // date appear together.
        this.fragment.bindInvoiceInfo();
        this.fragment.bindDueDate();
    }
}
