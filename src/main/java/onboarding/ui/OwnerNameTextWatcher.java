package onboarding.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the business details form after each edit of one of its three fields, so Continue is
 * enabled only while all of them are filled in.
 */
public final class OwnerNameTextWatcher implements TextWatcher {
    public final BusinessDetailsFragment fragment;

    public OwnerNameTextWatcher(BusinessDetailsFragment fragment) {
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
        BusinessDetailsFragment.updateContinueButton(fragment);
    }
}
