/*
 * Bottom sheet for entering or editing a single description. onCreate reads any existing text from
 * the arguments, onCreateView inflates the layout and binds its views by hand, and onViewCreated
 * picks the title and button label, wires the close button, save button and text watcher, and
 * pre-fills the field. The binding is created in onCreateView and every later step reads it, so
 * any use before the view exists throws the uninitialized-property error.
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

import app.baseui.binding.AppBarBinding;
import app.binding.ConfirmDialogBinding;
import app.util2.NullChecks;
import base.BaseBottomSheet;
import admin.injection.DispatchClickListener;

public final class DescriptionBottomSheet extends BaseBottomSheet {
    /**
     * Text passed in under KEY_DESCRIPTION, or null. It decides between the add and edit labels
     * and is the value the watcher compares the field against.
     */
    public String description;
    public ConfirmDialogBinding binding;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set by the caller; this class never calls it directly.
     */
    public DescriptionListener listener;

    public interface DescriptionListener {
        void onSave(String description);
    }

    @Override // base.BaseBottomSheet, androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Null arguments leave description null, which later selects the add title and label.
        this.description = arguments == null ? null : arguments.getString("KEY_DESCRIPTION");
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        View v = inflater.inflate(R.layout.fragment_bottom_sheet_description, viewGroup, false);
        // i holds the ID currently being looked up, so when a view is missing the exception below
        // names the first absent one; each ID is assigned just before its lookup.
        int i = R.id.btn_container;
        CardView cardView = (CardView) ViewBindings.findChildViewById(v, R.id.btn_container);
        if (cardView != null) {
            i = R.id.btn_save;
            LoadingButton loadingButton = (LoadingButton) ViewBindings.findChildViewById(v, R.id.btn_save);
            if (loadingButton != null) {
                i = R.id.et_description;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(v, R.id.et_description);
                if (textInputEditText != null) {
                    i = R.id.layout_toolbar;
                    View toolbarView = ViewBindings.findChildViewById(v, R.id.layout_toolbar);
                    if (toolbarView != null) {
                        AppBarBinding bind = AppBarBinding.bind(toolbarView);
                        i = R.id.scroll_view;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(v, R.id.scroll_view);
                        if (scrollView != null) {
                            i = R.id.til_description;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(v, R.id.til_description);
                            if (textInputLayout != null) {
                                // The layout's root must be a ConstraintLayout for this cast to
                                // succeed.
                                ConstraintLayout root = (ConstraintLayout) v;
                                this.binding = new ConfirmDialogBinding(root, cardView, loadingButton, textInputEditText, bind, scrollView, textInputLayout);
                                NullChecks.checkNotNullMessage(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        ConfirmDialogBinding confirmDialogBinding = this.binding;
        if (confirmDialogBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        Toolbar toolbar = confirmDialogBinding.footer.toolbar;
        String string;
        // An empty or null description means add mode. Any other text, even spaces only, means
        // edit mode with the save label.
        if (!TextUtils.isEmpty(this.description)) {
            ConfirmDialogBinding confirmDialogBinding3 = this.binding;
            if (confirmDialogBinding3 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            confirmDialogBinding3.submitButton.setText(getString(R.string.label_save));
            string = getString(R.string.title_edit_description);
        } else {
            ConfirmDialogBinding confirmDialogBinding4 = this.binding;
            if (confirmDialogBinding4 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            confirmDialogBinding4.submitButton.setText(getString(R.string.label_add));
            string = getString(R.string.title_add_description);
        }
        toolbar.setTitle(string);
        ConfirmDialogBinding confirmDialogBinding5 = this.binding;
        if (confirmDialogBinding5 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // The close button uses DispatchClickListener and the submit button uses
        // ViewClickListener, and both are given this sheet.
        confirmDialogBinding5.footer.closeButton.setOnClickListener(new DispatchClickListener(this));
        ConfirmDialogBinding confirmDialogBinding6 = this.binding;
        if (confirmDialogBinding6 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        confirmDialogBinding6.submitButton.setOnClickListener(new ViewClickListener(this));
        ConfirmDialogBinding confirmDialogBinding7 = this.binding;
        if (confirmDialogBinding7 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView = confirmDialogBinding7.amountField;
        NullChecks.checkNotNullMessage(textView, "binding.etDescription");
        // The watcher is attached before the field is filled, so the later setText already runs
        // it. Pre-filled text equals description, so the submit button starts disabled until the
        // user changes something. With no description, setText(null) leaves an empty field, which
        // counts as blank and also disables the button.
        textView.addTextChangedListener(new DescriptionTextWatcher(this));
        ConfirmDialogBinding confirmDialogBinding8 = this.binding;
        if (confirmDialogBinding8 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        confirmDialogBinding8.amountField.setText(this.description);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // A shared show-listener variant is applied for when the dialog appears; nothing is
            // set if there is no dialog yet.
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_6);
        }
    }
}
