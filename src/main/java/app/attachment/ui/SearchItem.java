/*
 * Renders a search field as a Groupie item. bind keeps the binding and sets the clear icon for the
 * current text. It then swaps the reused view's previous text watcher for a new
 * CallbackTextWatcher kept in the view's tag, and wires the end icon. clearText and
 * updateClearIcon work through the stored binding.
 */
package app.attachment.ui;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import admin.injection.DispatchClickListener;
import app.binding.TextInputFormBinding;
import app.util2.NullChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xwray.groupie.viewbinding.BindableItem;

public final class SearchItem extends BindableItem {
    /**
     * Query callback; null when the no-argument constructor is used.
     */
    public final Function1<String, Unit> onQueryChanged;
    public static final int DEFAULT_ZERO = 0;
    /**
     * Binding from the latest bind; it stays null until bind runs, and clearText checks for that.
     */
    public TextInputFormBinding binding;

    public SearchItem() {
        this.onQueryChanged = null;
    }

    public SearchItem(Function1<? super String, Unit> function1) {
        // A function taking any supertype of String accepts a String, so this cast narrows only
        // the declared type.
        this.onQueryChanged = (Function1<String, Unit>) function1;
    }

    @Override
    public void bind(ViewBinding vh, int position) {
        TextInputFormBinding textInputFormBinding = (TextInputFormBinding) vh;
        NullChecks.checkParameterNotNull(textInputFormBinding, "binding");
        this.binding = textInputFormBinding;
        // Sets the icon for text already present in a reused view, since no watcher fires for that
        // text.
        this.updateClearIcon(textInputFormBinding);
        TextInputEditText textInputEditText = textInputFormBinding.inputField;
        NullChecks.checkNotNullMessage(textInputEditText, "binding.etSearch");
        // Removes the watcher left by an earlier bind of this view before adding the new one.
        Object previousWatcher = textInputEditText.getTag(R.id.et_search);
        if (previousWatcher instanceof TextWatcher) {
            textInputEditText.removeTextChangedListener((TextWatcher) previousWatcher);
        }
        CallbackTextWatcher callbackTextWatcher = new CallbackTextWatcher(this, textInputFormBinding);
        textInputEditText.addTextChangedListener(callbackTextWatcher);
        // Without the tag, each reuse of the view would add one more watcher, and a single
        // keystroke would fire callbacks for earlier items.
        textInputEditText.setTag(R.id.et_search, callbackTextWatcher);
        // The end icon's click goes to DispatchClickListener, which receives the whole binding.
        textInputFormBinding.inputLayout.setEndIconOnClickListener(new DispatchClickListener(textInputFormBinding));
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        NullChecks.checkParameterNotNull(view, "view");
        // id tracks the current lookup so the exception names the first view not found.
        int id = R.id.et_search;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_search);
        if (textInputEditText != null) {
            id = R.id.til_search;
            TextInputLayout textInputLayout = (TextInputLayout)ViewBindings.findChildViewById(view, R.id.til_search);
            if (textInputLayout != null) {
                // The item layout's root must be a ConstraintLayout or this cast throws
                // ClassCastException.
                return new TextInputFormBinding((ConstraintLayout)view, textInputEditText, textInputLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public int getLayout() {
        // Layout used for this item; initializeViewBinding expects et_search and til_search inside it.
        return R.layout.item_search;
    }

    public final void clearText() {
        EditText editText;
        TextInputFormBinding textInputFormBinding = this.binding;
        if(textInputFormBinding == null) {
            editText = null;
        } else {
            editText = textInputFormBinding.inputField;
        }
        if(editText != null) {
            // setText(null) empties the field, and watchers on it, including the
            // CallbackTextWatcher added in bind, are notified.
            editText.setText(null);
        }
    }

    // Shows the clear icon only while the search field has text.
    public final void updateClearIcon(TextInputFormBinding textInputFormBinding) {
        textInputFormBinding.inputLayout.setEndIconVisible(!TextUtils.isEmpty(String.valueOf(textInputFormBinding.inputField.getText())));
    }
}
