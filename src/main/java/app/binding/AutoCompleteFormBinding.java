package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class AutoCompleteFormBinding implements ViewBinding {
    public final AppCompatAutoCompleteTextView autoCompleteField;
    public final TextInputEditText inputField;
    public final FrameLayout root;

    /**
     * Only three arguments are kept. inputField is the second TextInputEditText, not the first. The
     * first edit text, image, three TextInputLayouts and label are accepted and dropped.
     */
    public AutoCompleteFormBinding(FrameLayout frameLayout, TextInputEditText textInputEditText, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, TextInputEditText textInputEditText2, ImageView imageView, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextView textView) {
        this.root = frameLayout;
        this.autoCompleteField = appCompatAutoCompleteTextView;
        this.inputField = textInputEditText2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
