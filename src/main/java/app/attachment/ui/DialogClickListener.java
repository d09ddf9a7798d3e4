/*
 * Handles the two action buttons of a PaymentReceivedSheet. Type 0 reports a delete through
 * onDelete; any other type submits the date, amount and note through onSubmit. Both paths dismiss
 * the sheet afterward, even when no listener is set.
 */
package app.attachment.ui;

import android.view.View;

import java.util.Date;

import app.binding.ThreeEditTextBinding;
import app.util.AppUtils;
import app.util2.NullChecks;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final PaymentReceivedSheet paymentSheet;

    public DialogClickListener(PaymentReceivedSheet paymentSheet, int type) {
        this.type = type;
        this.paymentSheet = paymentSheet;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            // The default branch is listed first but covers every type except 0; it does the same
            // submit as type 1 of DateClickListener.
            default : {
                PaymentReceivedSheet sheet = paymentSheet;
                NullChecks.checkParameterNotNull(sheet, "this$0");
                PaymentReceivedSheet.PaymentReceivedListener listener = sheet.listener;
                if (listener != null) {
                    Date selectedDate = sheet.selectedDate;
                    // The date is formatted with AppUtils.formatIsoDate, or passed as null when
                    // the user never picked one.
                    String date = selectedDate != null ? AppUtils.formatIsoDate(selectedDate) : null;
                    ThreeEditTextBinding binding = sheet.binding;
                    if (binding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }

                    // The amount is read from the third field as rupees and passed on in paise as
                    // an int; the note comes from the second field.
                    int amount = AppUtils.rupeesToPaise(Double.parseDouble(String.valueOf(binding.thirdEditText.getText())));
                    String note = String.valueOf(binding.secondEditText.getText());
                    listener.onSubmit(date, amount, note);
                }

                sheet.dismiss();
                break;
            }

            case 0: {
                PaymentReceivedSheet sheet = paymentSheet;
                NullChecks.checkParameterNotNull(sheet, "this$0");
                PaymentReceivedSheet.PaymentReceivedListener listener = sheet.listener;
                if (listener != null) {
                    listener.onDelete();
                }

                sheet.dismiss();
            }
        }

    }
}
