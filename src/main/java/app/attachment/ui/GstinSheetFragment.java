/*
 * Bottom sheet for adding or editing one GSTIN. onCreate reads the current value from the
 * "KEY_GSTIN" argument, and onCreateView inflates the layout and binds its views into a
 * FormBinding. onViewCreated then uses that binding to set the title and button label, wire the
 * close and save buttons and the GstinInputWatcher, and prefill the field. showInvalidGstin works
 * on the same binding to reset the save button and show an error. The binding field is shared by
 * all of these and by the watcher, so onCreateView must run before any of them.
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
import app.binding.FormBinding;
import app.util2.NullChecks;
import admin.injection.DispatchClickListener;
import base.BaseBottomSheet;

public final class GstinSheetFragment extends BaseBottomSheet {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Value taken from the arguments; null or empty selects add mode, and GstinInputWatcher
     * compares the edited text against it.
     */
    public String gstin;
    /**
     * Public for outside code to set; nothing in this class reads it.
     */
    public GstinSavedListener listener;
    /**
     * Set by onCreateView and null before that, which every reader treats as an uninitialized
     * property.
     */
    public FormBinding binding;

    /**
     * Type of the listener field; nothing in this class calls onSaved.
     */
    public interface GstinSavedListener {
        void onSaved(String gstin);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments or no KEY_GSTIN entry, gstin stays null and the sheet opens in add
        // mode.
        this.gstin = arguments != null ? arguments.getString("KEY_GSTIN") : null;
    }

    /**
     * Needs the bound view, so calling it before onCreateView ends in the uninitialized-binding
     * path. It puts the save button back into its DEFAULT state and then sets the invalid-GSTIN
     * error on the field.
     */
    public void showInvalidGstin() {
        FormBinding formBinding = this.binding;
        if (formBinding != null) {
            LoadingButton loadingButton = formBinding.submitButton;
            NullChecks.checkNotNullMessage(loadingButton, "binding.btnSave");
            loadingButton.setState(LoadingButton.ButtonState.DEFAULT, null);
            FormBinding formBinding2 = this.binding;
            if (formBinding2 != null) {
                // GstinInputWatcher clears this error on the next edit.
                formBinding2.inputLayout.setError(getString(R.string.error_valid_gstin));
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        } else {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameterNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the method returns the view and leaves attaching it to its
        // caller.
        View view = layoutInflater.inflate(R.layout.fragment_bottom_sheet_gstin, viewGroup, false);
        // Remember which view is being looked up so a missing one can be reported
        int id = R.id.btn_container;
        // Each required child is looked up in turn. The first one missing ends the chain, and id
        // still names that view for the error below.
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.btn_container);
        if (cardView != null) {
            id = R.id.btn_save;
            LoadingButton loadingButton = (LoadingButton) ViewBindings.findChildViewById(view, R.id.btn_save);
            if (loadingButton != null) {
                id = R.id.et_gstin;
                TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_gstin);
                if (editText != null) {
                    id = R.id.layout_toolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
                    if (toolbarView != null) {
                        // The toolbar is an included layout, so it gets its own AppBarBinding.
                        AppBarBinding appBarBinding = AppBarBinding.bind(toolbarView);
                        id = R.id.scroll_view;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                        if (scrollView != null) {
                            id = R.id.til_gstin;
                            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                    R.id.til_gstin);
                            if (inputLayout != null) {
                                // The cast requires the layout's root to be a ConstraintLayout;
                                // any other root type throws ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new FormBinding(root, cardView, loadingButton, editText,
                                        appBarBinding, scrollView, inputLayout);
                                NullChecks.checkNotNullMessage(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into a readable name
        // for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String string;
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FormBinding formBinding = this.binding;
        if (formBinding != null) {
            Toolbar toolbar = formBinding.dateInput.toolbar;
            // An empty gstin counts as adding just as null does, so gstin "" shows the add label
            // and title.
            if (TextUtils.isEmpty(this.gstin)) {
                FormBinding formBinding2 = this.binding;
                if (formBinding2 != null) {
                    formBinding2.submitButton.setText(getString(R.string.label_add));
                    string = getString(R.string.title_add_gstin);
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                FormBinding formBinding3 = this.binding;
                if (formBinding3 != null) {
                    formBinding3.submitButton.setText(getString(R.string.label_save));
                    string = getString(R.string.title_edit_gstin);
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            }
            toolbar.setTitle(string);
            FormBinding formBinding4 = this.binding;
            if (formBinding4 != null) {
                // ViewClickListener handles the close button and DispatchClickListener the save
                // button; both receive this fragment.
                formBinding4.dateInput.closeButton.setOnClickListener(new ViewClickListener(this));
                FormBinding formBinding5 = this.binding;
                if (formBinding5 != null) {
                    formBinding5.submitButton.setOnClickListener(new DispatchClickListener(this));
                    FormBinding formBinding6 = this.binding;
                    if (formBinding6 != null) {
                        TextView textView = formBinding6.nameInput;
                        NullChecks.checkNotNullMessage(textView, "binding.etGstin");
                        // The watcher is added before setText below, so prefilling the field runs
                        // it once. Save then starts disabled, because the prefilled text is either
                        // blank or equal to gstin.
                        textView.addTextChangedListener(new GstinInputWatcher(this));
                        FormBinding formBinding7 = this.binding;
                        if (formBinding7 != null) {
                            formBinding7.nameInput.setText(this.gstin);
                            Dialog dialog = getDialog();
                            // getDialog can return null, for example when the fragment is not
                            // shown as a dialog; the show listener is then skipped.
                            if (dialog != null) {
                                dialog.setOnShowListener(BottomSheetShowListener.VARIANT_10);
                            }
                        } else {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        } else {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
    }
}
