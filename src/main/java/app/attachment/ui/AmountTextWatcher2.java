/*
 * Checks the watched field after every edit: text with any non-digit character puts a generic
 * error on the sheet's first input layout, other text clears it, and the sheet's
 * updateSaveButtonStateDefault is called either way.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.binding.FormScrollBinding2;
import app.util2.NullChecks;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

public final class AmountTextWatcher2 implements TextWatcher {
  public final SaleExpenseItemSheet dialog;

  public AmountTextWatcher2(SaleExpenseItemSheet dialog) {
    this.dialog = dialog;
  }

  @Override public void afterTextChanged(Editable s) {
    FormScrollBinding2 binding = dialog.binding;
    // binding is read on each call, so edits must arrive only after the sheet sets it; throw null
    // ends the branch even if the helper returns.
    if (binding == null) {
      NullChecks.throwUninitializedProperty("binding");
      throw null; }

    TextInputLayout inputLayout = binding.firstInputLayout;
    String errorMessage = null;

    boolean hasInvalidInput = false;
    if (s != null) {
      String value = s.toString();
      if (value != null) {
        // Example: "125" passes, while "12.5" fails because '.' is not a digit.
        boolean isDigitsOnly = TextUtils.isDigitsOnly(value);
        hasInvalidInput = !isDigitsOnly;
      }
    }

    if (hasInvalidInput) {
      errorMessage = dialog.getString(R.string.generic_input_error);
    }

    // Passing null removes an earlier error once the text is fixed.
    inputLayout.setError(errorMessage);

    SaleExpenseItemSheet.updateSaveButtonStateDefault(dialog, false, 1);
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Nothing to do
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Nothing to do
  }
}
