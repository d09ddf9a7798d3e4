/*
 * Handles a date picked for the custom due date: reports it to the due-date dialog's listener as
 * DueDateOption.CUSTOM, then dismisses the dialog.
 */
package app.attachment.ui;

import app.util2.NullChecks;
import com.pelvonor.quatedex.common.model.DueDateOption;
import datepicker.DatePickerFragment;

import java.util.Date;

public final class DueDateCustomListener implements DatePickerFragment.DateSelectedListener {
  public final DueDateDialog dialog;

  public DueDateCustomListener(DueDateDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onDateSelected(Date date) {
    NullChecks.checkParameterNotNull(date, "date");
    DueDateDialog.DueDateListener listener = dialog.listener;

    if (listener != null) {
      listener.onDueDateSelected(DueDateOption.CUSTOM, date);
    }

    // Dismissal happens even with no listener set.
    dialog.dismiss();
  }
}
