package app.customer;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The add-customer form's phone field watcher: each edit refreshes the save button.
 */
public final class PhoneTextWatcher implements TextWatcher {
  public final AddCustomerFragment fragment;

  public PhoneTextWatcher(AddCustomerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // An error shown by the last save attempt is cleared on every edit.
    fragment.binding.phoneLayout.setError(null);
    AddCustomerFragment.updateSaveButton(fragment);
  }
}
