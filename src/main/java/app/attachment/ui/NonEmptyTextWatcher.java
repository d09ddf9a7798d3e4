/*
 * After each edit, calls the payment-received sheet's updateSubmitButton with true if the field
 * holds text; false is never passed, so emptying the field makes no call.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class NonEmptyTextWatcher implements TextWatcher {
  public final PaymentReceivedSheet dialog;

  public NonEmptyTextWatcher(PaymentReceivedSheet dialog) {
    this.dialog = dialog;
  }

  @Override public void afterTextChanged(Editable s) {
    String value = s == null ? null : s.toString();

    // isEmpty is true for null and for zero-length text, so a null Editable makes no call.
    boolean isEmpty = TextUtils.isEmpty(value);
    if (!isEmpty) {
      PaymentReceivedSheet.updateSubmitButton(dialog, true);
    }
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Nothing to do
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Nothing to do
  }
}
