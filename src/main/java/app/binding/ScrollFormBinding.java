/*
 * Holds the views of a form laid out in a ConstraintLayout, with two nested bindings and one text
 * input whose views are reached through those objects. The caller passes every view, and getRoot()
 * returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.baseui.binding.AppBarBinding;

import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding implements ViewBinding {
    public final TextInputEditText editText;
    public final TextInputEditText inputField;
    public final ConstraintLayout rootView;
    public final AppBarBinding footer;
    public final ButtonGroupBinding header;
    public final TextInputLayout inputLayout;

    /**
     * header holds a ButtonGroupBinding and footer an AppBarBinding, exactly as assigned below.
     * The ScrollView is dropped, so getRoot() returns the ConstraintLayout rather than the scroll
     * container.
     */
    public ScrollFormBinding(ConstraintLayout constraintLayout, ButtonGroupBinding buttonGroupBinding, TextInputEditText textInputEditText, AppBarBinding appBarBinding, ScrollView scrollView, TextInputLayout textInputLayout) {
        this.rootView = constraintLayout;
        // inputField and editText come from the same argument, so both refer to one
        // TextInputEditText; text set through either field is seen through the other.
        this.inputField = textInputEditText;
        this.header = buttonGroupBinding;
        this.editText = textInputEditText;
        this.footer = appBarBinding;
        // inputLayout is the final constructor argument, stored independently of the two edit-text
        // fields.
        this.inputLayout = textInputLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
