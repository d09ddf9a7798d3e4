package app.item.delete;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The salesperson sheet's name field watcher: each edit refreshes the add or save button.
 */
public final class NameTextWatcher implements TextWatcher {
  public final AddSalesPersonBottomSheet sheet;

  public NameTextWatcher(AddSalesPersonBottomSheet sheet) {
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
    AddSalesPersonBottomSheet.updateSaveButton(sheet);
  }
}
