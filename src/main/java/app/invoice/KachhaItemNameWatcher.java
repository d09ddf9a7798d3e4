package app.invoice;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import kotlin.text.StringsKt;

/**
 * Resets the suggestion filter when the kachha item name is blank
 * and keeps the cursor at the end of the input.
 */
public final class KachhaItemNameWatcher implements TextWatcher {

    // Reference to the parent fragment
    public final KachhaEntryBottomSheet fragment;
    /**
     * The name field itself, passed in so the watcher moves the cursor on that exact view.
     */
    public final AppCompatAutoCompleteTextView binding;

    public KachhaItemNameWatcher(KachhaEntryBottomSheet fragment, AppCompatAutoCompleteTextView binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // If blank, reset autocomplete suggestions
        if (editable != null && StringsKt.isBlank(editable)) {
            // Whitespace-only names count as blank too, so clearing the field or typing spaces
            // resets the suggestions.
            fragment.getAdapter().filter.filter("");
        }

        // Always set cursor at the end
        binding.setSelection(binding.getText().toString().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not use
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not use
    }
}
