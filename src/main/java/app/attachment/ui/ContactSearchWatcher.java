/*
 * Forwards search text from a ContactAutocompleteFragment. After every edit it refreshes the
 * fragment's clear button, then publishes the text to the searchQuery value of the fragment's
 * ContactsViewModel, where observers of that value receive it.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvonor.quatedex.common.viewmodel.ContactsViewModel;

public final class ContactSearchWatcher implements TextWatcher {

    public final ContactAutocompleteFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.updateClearButton();
        ContactsViewModel viewModel = fragment.getViewModel();
        // A null Editable publishes null, not an empty string.
        viewModel.searchQuery.setValue((editable == null) ? null : editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public ContactSearchWatcher(ContactAutocompleteFragment fragment) {
        this.fragment = fragment;
    }
}
