/*
 * Handles the clicks of a DueDateDialog, one instance per button, with action choosing whether to
 * close the dialog or report a due date seven or thirty days after the dialog's entry date. The
 * dialog is dismissed in every case, whether or not a listener is set.
 */
package app.attachment.ui;

import android.view.View;

import com.pelvonor.quatedex.common.model.DueDateOption;

import java.util.Calendar;
import java.util.Date;

public final class DueDateClickListener2 implements View.OnClickListener {
    // 0: close, 1: due in a week, otherwise: due in a month
    public final int action;
    public final DueDateDialog sheet;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                sheet.dismiss();
                return;
            }
            case 1: {
                DueDateDialog.DueDateListener listener = sheet.listener;
                if (listener != null) {
                    DueDateOption option = DueDateOption.DUE_WEEK;
                    Date baseDate = sheet.entryDate;
                    Calendar calendar = Calendar.getInstance();
                    // Without an entry date the count starts from the current time.
                    calendar.setTime(baseDate == null ? Calendar.getInstance().getTime() : baseDate);
                    // Calendar.DATE adds whole days and rolls over month and year ends.
                    calendar.add(Calendar.DATE, 7);
                    Date time = calendar.getTime();
                    listener.onDueDateSelected(option, time);
                }
                sheet.dismiss();
                return;
            }
            default: {
                DueDateDialog.DueDateListener listener = sheet.listener;
                if (listener != null) {
                    DueDateOption option = DueDateOption.DUE_MONTH;
                    Date baseDate = sheet.entryDate;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(baseDate == null ? Calendar.getInstance().getTime() : baseDate);
                    // This adds 30 days rather than a calendar month, so from the first day of a
                    // 31-day month the result lands one day before the first of the next month.
                    calendar.add(Calendar.DATE, 30);
                    Date time = calendar.getTime();
                    listener.onDueDateSelected(option, time);
                }
                sheet.dismiss();
                return;
            }
        }
    }

    public DueDateClickListener2(DueDateDialog sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }
}
