/*
 * Links edits in a SearchItem's text field back to the SearchItem. After each change it refreshes
 * the clear icon for the bound layout. It then passes the new text, or null for a null Editable,
 * to the optional onQueryChanged callback.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.TextInputFormBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CallbackTextWatcher implements TextWatcher {
    public final SearchItem searchItem;
    public final TextInputFormBinding binding;

    public CallbackTextWatcher(SearchItem searchItem, TextInputFormBinding textInputFormBinding) {
        this.searchItem = searchItem;
        this.binding = textInputFormBinding;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs before the callback, so the icon matches the text even when no callback is set.
        this.searchItem.updateClearIcon(this.binding);
        Function1<String, Unit> onQueryChanged = this.searchItem.onQueryChanged;
        if (onQueryChanged != null) {
            onQueryChanged.invoke(editable != null ? editable.toString() : null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
