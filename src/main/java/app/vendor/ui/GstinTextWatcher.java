/*
 * Reacts to each edit of the GSTIN field on the add-vendor form. It clears any earlier error or
 * validation mark, refreshes the save button from the name field, and enables the validate button
 * only for a 15-character value.
 */
package app.vendor.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvonor.pagarbook.baseui.views.ButtonTextInputLayout;
import kotlin.text.StringsKt;


public final class GstinTextWatcher implements TextWatcher {

    public final AddVendorFragment fragment;

    public GstinTextWatcher(AddVendorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clear existing errors & states
        fragment.binding.gstinLayout.setError(null);
        // Both are cleared on every edit, so a result for the earlier text is not left showing
        // against the new input.
        fragment.binding.gstinLayout.setValidation(null);

        // Update save button state
        AddVendorFragment.updateSaveState(fragment);

        ButtonTextInputLayout layout = fragment.binding.gstinLayout;

        boolean isEnabled;
        if (editable != null) {
            // Surrounding whitespace is ignored: a 16-character value with one trailing space
            // trims to 15 and enables the button, while 14 or 16 non-space characters disable it.
            CharSequence trimmed = StringsKt.trim(editable.toString());
            isEnabled = trimmed.length() == 15;
        } else {
            isEnabled = false;
        }

        layout.setSuffixButtonEnabled(isEnabled);
    }
}
