/*
 * Watches the GSTIN field. After each edit it clears the field's error, has the fragment recompute
 * both buttons, and enables the lookup button according to the text's length.
 */
package app.business;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvonor.pagarbook.baseui.views.ButtonTextInputLayout;

import app.binding.BusinessDetailsBinding;
import app.util2.NullChecks;
import kotlin.text.StringsKt;

public final class GstinTextWatcher implements TextWatcher {
    public final CreateEditBusinessFragment fragment;

    public GstinTextWatcher(CreateEditBusinessFragment fragment) {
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
        BusinessDetailsBinding businessDetailsBinding = this.fragment.binding;
        if (businessDetailsBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // An invalid-GSTIN message set by the lookup button disappears as soon as the user types
        // again.
        businessDetailsBinding.tilCustomerGstin.setError((CharSequence) null);
        this.fragment.updateButtonStates();
        BusinessDetailsBinding businessDetailsBinding2 = this.fragment.binding;
        if (businessDetailsBinding2 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        ButtonTextInputLayout buttonTextInputLayout = businessDetailsBinding2.tilCustomerGstin;
        // The lookup button is only enabled for a full 15-character GSTIN
        boolean enabled = false;
        if (editable != null) {
            String text = editable.toString();
            if (text != null) {
                String trimmed = StringsKt.trim(text).toString();
                // The length is counted after trimming, so 15 characters with spaces around them
                // still enable the button, while 14 or 16 disable it. No format check happens
                // here; GstinSuffixClickAction does that on tap.
                if (trimmed != null && trimmed.length() == 15) {
                    enabled = true;
                }
            }
        }
        buttonTextInputLayout.setSuffixButtonEnabled(enabled);
    }
}
