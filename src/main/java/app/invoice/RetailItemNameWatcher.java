package app.invoice;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import kotlin.text.StringsKt;

/**
 * Custom TextWatcher variant for retail sales to handle autocomplete filter and selection.
 */
public final class RetailItemNameWatcher implements TextWatcher {

    /**
     * The fragment supplies both the suggestion adapter and the field being watched.
     */
    public final WelnoTiaEntryFragment fragment;

    public RetailItemNameWatcher(WelnoTiaEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        // If blank, reset the adapter filter
        if (s != null && StringsKt.isBlank(s)) {
            // Any all-whitespace text counts as blank and resets the suggestion filter with an
            // empty constraint.
            fragment.getCustomerAdapter().filter.filter("");
        }

        // Always move cursor to last character
        AutoCompleteTextView autoCompleteTextView = fragment.binding.sectionFour.autoCompleteText;
        String text = autoCompleteTextView.getText().toString();
        // Runs on every change, including programmatic setText, so the cursor always ends up after
        // the last character.
        autoCompleteTextView.setSelection(text.length());
    }
}
