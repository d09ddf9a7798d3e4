/*
 * Acts only after the text has changed, leaving the other two TextWatcher callbacks empty. Each
 * edit of the e-mail field therefore gets one error clear and then one button refresh.
 */
package app.business;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each edit of the business e-mail clears its error and refreshes the save buttons.
 */
public final class EmailWatcher implements TextWatcher {
    public final CreateEditBusinessFragment fragment;

    public EmailWatcher(CreateEditBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null error removes whatever message is left on the e-mail field, so it disappears as
        // soon as the user starts fixing it.
        fragment.binding.tilBusinessEmail.setError(null);
        fragment.updateButtonStates();
    }
}
