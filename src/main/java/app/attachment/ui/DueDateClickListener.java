/*
 * Handles clicks in a DueDateDialog, chosen by type. Type 0 reports NO_DUE_DATE with a null date,
 * type 1 reports DUE_DAYS with a date ten days after the entry date, and any other value opens a
 * date picker. Types 0 and 1 dismiss the dialog after notifying the listener, whether or not one
 * is set. The picker path leaves the dialog open and hands the result to a DueDateCustomListener
 * bound to the dialog.
 */
package app.attachment.ui;

import android.view.View;

import com.pelvonor.quatedex.common.model.DueDateOption;

import java.util.Calendar;
import java.util.Date;

import app.util2.NullChecks;
import datepicker.DatePickerFragment;

public final class DueDateClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                DueDateDialog dialog = dueDateDialog;
                NullChecks.checkParameterNotNull(dialog, "this$0");
                DueDateDialog.DueDateListener listener = dialog.listener;
                if (listener != null) {
                    listener.onDueDateSelected(DueDateOption.NO_DUE_DATE, null);
                }

                dialog.dismiss();
                break;
            }

            case 1: {
                DueDateDialog dialog = dueDateDialog;
                NullChecks.checkParameterNotNull(dialog, "this$0");
                DueDateDialog.DueDateListener listener = dialog.listener;
                if (listener != null) {
                    DueDateOption option = DueDateOption.DUE_DAYS;
                    Date entryDate = dialog.entryDate;
                    // Due date is ten days after the entry date
                    Calendar calendar = Calendar.getInstance();
                    // A null entry date falls back to today, giving ten days from now.
                    // Calendar.add rolls over month and year ends, so the 25th of a 31-day month
                    // becomes the 4th of the next month.
                    calendar.setTime(entryDate == null ? Calendar.getInstance().getTime() : entryDate);
                    calendar.add(Calendar.DATE, 10);
                    Date dueDate = calendar.getTime();
                    NullChecks.checkNotNullMessage(dueDate, "getInstance().apply {\n  \u2026yInterval)\n        }.time");
                    listener.onDueDateSelected(option, dueDate);
                }

                dialog.dismiss();
                break;
            }

            default: {
                DueDateDialog dialog = dueDateDialog;
                NullChecks.checkParameterNotNull(dialog, "this$0");
                Date entryDate = dialog.entryDate;
                if (entryDate == null) {
                    entryDate = Calendar.getInstance().getTime();
                }

                // The picker opens on the previously selected due date, or on today when there is
                // none.
                Date selectedDate = dialog.selectedDate;
                if (selectedDate == null) {
                    selectedDate = Calendar.getInstance().getTime();
                }
                NullChecks.checkNotNullMessage(selectedDate, "selectedDate ?: Calendar.getInstance().time");

                DatePickerFragment datePickerFragment = new DatePickerFragment();
                // The picker forbids dates before the entry date and has no upper bound, so a
                // chosen due date cannot come before its entry.
                datePickerFragment.minDate = entryDate;
                datePickerFragment.selectedDate = selectedDate;
                datePickerFragment.maxDate = null;
                datePickerFragment.listener = new DueDateCustomListener(dialog);
                datePickerFragment.show(dialog.getChildFragmentManager(), "SelectDateFragment");
            }
        }

    }

    public DueDateClickListener(DueDateDialog dueDateDialog, int type) {
        this.type = type;
        this.dueDateDialog = dueDateDialog;
    }

    public final DueDateDialog dueDateDialog;
    public final int type;
}
