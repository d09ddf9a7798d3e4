package app.item.delete;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The salesperson sheet's phone number field watcher: each edit refreshes the add or save button.
 */
public final class PhoneNumberTextWatcher implements TextWatcher {
  public final AddSalesPersonBottomSheet sheet;

  public PhoneNumberTextWatcher(AddSalesPersonBottomSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // An error shown by the last add attempt is cleared on every edit.
    sheet.binding.inputLayout.setError(null);
    AddSalesPersonBottomSheet.updateSaveButton(sheet);
  }
}
