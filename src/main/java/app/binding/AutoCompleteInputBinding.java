/*
 * Holds references to an inflated autocomplete input: the FrameLayout root and its
 * AppCompatAutoCompleteTextView. The caller supplies every view to the constructor, only those two
 * are kept, and getRoot() hands back the FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class AutoCompleteInputBinding implements ViewBinding {
    public final AppCompatAutoCompleteTextView autoCompleteField;
    public final FrameLayout root;

    /**
     * The edit text, the image and both TextInputLayouts are accepted and dropped.
     */
    public AutoCompleteInputBinding(FrameLayout frameLayout, TextInputEditText textInputEditText, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, ImageView imageView, TextInputLayout textInputLayout, TextInputLayout textInputLayout2) {
        this.root = frameLayout;
        this.autoCompleteField = appCompatAutoCompleteTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
