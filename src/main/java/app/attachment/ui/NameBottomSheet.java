/*
 * Shows a bottom sheet for entering a single name, in add mode when no starting name is given and
 * in edit mode otherwise. onCreate reads the starting name, onCreateView builds the binding from
 * the inflated layout, and onViewCreated sets the wording and wires the close, submit and text
 * listeners. NameTextWatcher reads the binding and name fields, so both are set before the watcher
 * first runs.
 */
package app.attachment.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import admin.injection.DispatchClickListener;
import app.baseui.binding.AppBarBinding;
import app.binding.ButtonFormBinding;
import base.BaseBottomSheet;

public final class NameBottomSheet extends BaseBottomSheet {
    public static final int NO_ARG = 0;
    public ButtonFormBinding binding;
    /**
     * Starting name, or null without one; NameTextWatcher compares the typed text to it.
     */
    public String name;
    public NameSavedListener listener;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle arguments = this.getArguments();
        // With no arguments or no "KEY_NAME" entry, name stays null.
        this.name = arguments == null ? null : arguments.getString("KEY_NAME");
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_bottom_sheet_name, viewGroup, false);
        // Tracks the id that was not found, for the error message
        int missingId = R.id.btn_container;
        // Each lookup first sets missingId to its own id, so when one fails the ifs fall through
        // and the exception names that view; for example, with btn_save absent the throw reports
        // R.id.btn_save.
        final CardView viewById2 = (CardView) ViewBindings.findChildViewById(inflate, R.id.btn_container);
        if (viewById2 != null) {
            missingId = R.id.btn_save;
            final LoadingButton viewById3 = (LoadingButton) ViewBindings.findChildViewById(inflate, R.id.btn_save);
            if (viewById3 != null) {
                missingId = R.id.et_name;
                final TextInputEditText viewById4 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_name);
                if (viewById4 != null) {
                    missingId = R.id.layout_toolbar;
                    final View viewById5 = ViewBindings.findChildViewById(inflate, R.id.layout_toolbar);
                    if (viewById5 != null) {
                        final AppBarBinding bind = AppBarBinding.bind(viewById5);
                        missingId = R.id.scroll_view;
                        final ScrollView viewById6 = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view);
                        if (viewById6 != null) {
                            missingId = R.id.til_name;
                            final TextInputLayout viewById7 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_name);
                            if (viewById7 != null) {
                                // The layout root must be a ConstraintLayout or this cast throws.
                                final ConstraintLayout root = (ConstraintLayout) inflate;
                                this.binding = new ButtonFormBinding(root, viewById2, viewById3, viewById4, bind, viewById6, viewById7);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Set in onCreateView, which the fragment lifecycle runs before this method.
        final ButtonFormBinding binding = this.binding;

        final Toolbar toolbar = binding.dateInput.toolbar;
        // A null or empty name gives label_add and title_add_name; any other name gives label_save
        // and title_edit_name.
        final boolean empty = TextUtils.isEmpty(this.name);
        String string2;
        if (!empty) {
            this.binding.submitButton.setText(this.getString(R.string.label_save));
            string2 = this.getString(R.string.title_edit_name);
        } else {
            this.binding.submitButton.setText(this.getString(R.string.label_add));
            string2 = this.getString(R.string.title_add_name);
        }
        toolbar.setTitle(string2);

        this.binding.dateInput.closeButton.setOnClickListener(new DispatchClickListener(this));

        this.binding.submitButton.setOnClickListener(new ViewClickListener(this));

        // The watcher is attached before setText below so that prefilling the text runs
        // afterTextChanged once.
        final TextView amountInput = this.binding.amountInput;
        amountInput.addTextChangedListener(new NameTextWatcher(this));

        // With name "abc" the text equals name, so submit starts disabled; with name null the
        // field is empty, which counts as blank, so submit starts disabled too.
        this.binding.amountInput.setText(this.name);
        // The show listener is set only when getDialog returns a dialog.
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_12);
        }
    }

    /**
     * Callback type of the listener field, taking a name string.
     */
    public interface NameSavedListener {
        void onNameSaved(final String name);
    }
}
