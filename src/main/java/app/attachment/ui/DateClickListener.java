/*
 * Handles three kinds of click on a PaymentReceivedSheet, chosen by type: 0 dismisses it, 1
 * submits the entered payment to the sheet's listener and then dismisses, and any other value
 * opens a date picker. Submission reads the sheet's selectedDate, binding and listener, so the
 * sheet must have created its binding before a type-1 click reaches a listener. The picker writes
 * its choice back through an EntryDateListener bound to the same sheet.
 */
package app.attachment.ui;

import android.view.View;

import java.util.Calendar;
import java.util.Date;

import app.binding.ThreeEditTextBinding;
import app.util.AppUtils;
import app.util2.NullChecks;
import datepicker.DatePickerFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DateClickListener implements View.OnClickListener {
    public final int type;
    public final PaymentReceivedSheet paymentSheet;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                BottomSheetDialogFragment sheet = paymentSheet;
                NullChecks.checkParameterNotNull(sheet, "this$0");
                sheet.dismiss();
                return;
            }
            case 1: {
                PaymentReceivedSheet sheet = paymentSheet;
                NullChecks.checkParameterNotNull(sheet, "this$0");
                PaymentReceivedSheet.PaymentReceivedListener listener = sheet.listener;
                if (listener != null) {
                    Date selectedDate = sheet.selectedDate;
                    // A null selectedDate is passed on as a null date string, not replaced with
                    // today.
                    String date = selectedDate == null ? null : AppUtils.formatIsoDate(selectedDate);
                    ThreeEditTextBinding binding = sheet.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }

                    // The third field is parsed as a rupee amount and converted to an int paise
                    // amount by AppUtils; the second field is passed as the note.
                    int amount = AppUtils.rupeesToPaise(Double.parseDouble(String.valueOf(binding.thirdEditText.getText())));
                    listener.onSubmit(date, amount, String.valueOf(binding.secondEditText.getText()));
                }

                // Dismissal happens even when no listener is set, so the sheet always closes on
                // submit.
                sheet.dismiss();
                return;
            }
            default: {
                PaymentReceivedSheet sheet = paymentSheet;
                NullChecks.checkParameterNotNull(sheet, "this$0");
                Date selectedDate = sheet.selectedDate;
                if (selectedDate == null) {
                    // If no date has been chosen yet, the picker opens on the current moment.
                    selectedDate = Calendar.getInstance().getTime();
                }
                NullChecks.checkNotNullMessage(selectedDate, "selectedDate ?: Calendar.getInstance().time");

                // Payment dates cannot lie in the future
                Date maxDate = Calendar.getInstance().getTime();
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                // There is no lower bound, so any past date can be picked; the upper bound is the
                // moment of the click, taken just above.
                datePickerFragment.minDate = null;
                datePickerFragment.selectedDate = selectedDate;
                datePickerFragment.maxDate = maxDate;
                datePickerFragment.listener = new EntryDateListener(sheet);
                datePickerFragment.show(sheet.getChildFragmentManager(), "SelectDateFragment");
                return;
            }
        }
    }

    public DateClickListener(PaymentReceivedSheet paymentSheet, int type) {
        this.type = type;
        this.paymentSheet = paymentSheet;
    }
}
