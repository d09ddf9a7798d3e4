package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The ConstraintLayout is stored as inputField, and inputField is what getRoot() returns. So despite its
 * name, inputField is the root, not the text field.
 */
public final class TextInputFormBinding implements ViewBinding {
    public final TextInputEditText editText;
    public final TextInputEditText inputField;
    public final ConstraintLayout rootView;
    public final TextInputLayout inputLayout;

    public TextInputFormBinding(ConstraintLayout constraintLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        this.rootView = constraintLayout;
        this.inputField = textInputEditText;
        this.editText = textInputEditText;
        this.inputLayout = textInputLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
