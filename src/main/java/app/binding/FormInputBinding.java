/*
 * Holds the views of a form with two text inputs, a toolbar binding and a nested
 * ButtonGroupBinding header, rooted at a ConstraintLayout. There is no inflate or bind here, so
 * the caller must find every view and pass it to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.baseui.binding.AppBarBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

public final class FormInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ButtonGroupBinding headerBinding;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final AppBarBinding toolbar;

    /**
     * nameInput and balanceInput are stored as firstInput and secondInput. The scroll view and
     * both TextInputLayouts are accepted but not kept, so this binding gives no access to them.
     */
    public FormInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonGroupBinding headerBinding,
            @NonNull ConstraintLayout contentLayout, @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText balanceInput, @NonNull AppBarBinding toolbar,
            @NonNull ScrollView addCustomerNestedScroll,
            @NonNull TextInputLayout nameInputLayout,
            @NonNull TextInputLayout balanceInputLayout) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.firstInput = nameInput;
        this.secondInput = balanceInput;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
