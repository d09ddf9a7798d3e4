/*
 * Keeps the add-customer save button in step with the description field by calling the fragment's
 * static updateSaveButton after every change. The other two callbacks do nothing.
 */
package app.customer;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The add-customer form's description field watcher: each edit refreshes the save button.
 */
public final class DescriptionTextWatcher implements TextWatcher {
  public final AddCustomerFragment fragment;

  public DescriptionTextWatcher(AddCustomerFragment fragment) {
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
    // Unlike the name, email and phone watchers, this one clears no field error first.
    AddCustomerFragment.updateSaveButton(fragment);
  }
}
