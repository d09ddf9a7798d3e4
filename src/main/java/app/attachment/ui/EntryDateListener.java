/*
 * Applies a date picked in a date picker to the payment-received sheet: stores it in selectedDate
 * and shows it, formatted by AppUtils.formatDateShort, in the first text field.
 */
package app.attachment.ui;

import app.binding.ThreeEditTextBinding;
import app.util.AppUtils;
import app.util2.NullChecks;
import datepicker.DatePickerFragment;

import java.util.Date;

public final class EntryDateListener implements DatePickerFragment.DateSelectedListener {
  public final PaymentReceivedSheet fragment;

  public EntryDateListener(PaymentReceivedSheet fragment) {
    this.fragment = fragment;
  }

  @Override public void onDateSelected(Date date) {
    NullChecks.checkParameterNotNull(date, "date");
    // Stored before the binding check, so it stays set even if the call then throws.
    fragment.selectedDate = date;

    ThreeEditTextBinding binding = fragment.binding;
    if (binding == null) {
      NullChecks.throwUninitializedProperty("binding");
      throw null; }

    binding.firstEditText.setText(AppUtils.formatDateShort(date));
  }
}
