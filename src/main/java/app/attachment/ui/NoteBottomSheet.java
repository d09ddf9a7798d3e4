/*
 * Bottom sheet for adding or editing a note. onCreate reads the mode and any existing text from
 * the arguments, onCreateView inflates the layout and builds the binding, and onViewCreated uses
 * that binding to set the title and button listeners, so the calls must run in that order. In edit
 * mode separate delete and save buttons are shown, and in add mode a single add button. A
 * NoteTextWatcher enables the active button only while the text is non-empty.
 */
package app.attachment.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.baseui.binding.AppBarBinding;
import app.binding.ButtonGroupBinding;
import app.binding.TopBarEditTextBinding;
import app.util.AppUtils;
import base.BaseBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class NoteBottomSheet extends BaseBottomSheet {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Without a "KEY_IS_EDIT" argument, or with no arguments at all, the sheet opens in add mode.
     */
    public boolean isEdit;
    public String note;
    /**
     * Set by the host fragment to receive save and delete actions.
     */
    public NoteCallback listener;
    /**
     * Null until onCreateView succeeds; onViewCreated and NoteTextWatcher dereference it.
     */
    public TopBarEditTextBinding binding;

    /** Callback to communicate save/delete actions back to the host fragment. */
    public interface NoteCallback {
        void onSave(String note);
        void onDelete();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        this.isEdit = arguments != null && arguments.getBoolean("KEY_IS_EDIT", false);
        Bundle arguments2 = getArguments();
        // Null when no "KEY_NOTE" argument is given, which leaves the field empty.
        this.note = arguments2 != null ? arguments2.getString("KEY_NOTE") : null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_bottom_sheet_notes, viewGroup, false);
        // missingId always holds the ID currently being looked up, so the exception below names
        // the first required child that was not found.
        int missingId = R.id.btn_container;
        View findViewById = ViewBindings.findChildViewById(inflate, missingId);
        if (findViewById != null) {
            ButtonGroupBinding bind = ButtonGroupBinding.bind(findViewById);
            missingId = R.id.et_note;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, missingId);
            if (textInputEditText != null) {
                missingId = R.id.layout_toolbar;
                View findViewById2 = ViewBindings.findChildViewById(inflate, missingId);
                if (findViewById2 != null) {
                    AppBarBinding bind2 = AppBarBinding.bind(findViewById2);
                    missingId = R.id.scroll_view;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, missingId);
                    if (scrollView != null) {
                        missingId = R.id.til_note;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, missingId);
                        if (textInputLayout != null) {
                            // The layout's root must be a ConstraintLayout, or this cast fails.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            this.binding = new TopBarEditTextBinding(constraintLayout, bind, textInputEditText, bind2, scrollView, textInputLayout);
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        binding.section.toolbar.setTitle(isEdit ? getString(R.string.title_edit_note) : getString(R.string.title_add_note));
        binding.section.closeButton.setOnClickListener(new SaveClickListener(this, 0));

        if (isEdit) {
            AppUtils.hideView(binding.topBar.btnAddItem);
            AppUtils.showView(binding.topBar.btnEditContainer);
            // The delete and save buttons are wired only in edit mode; in add mode only btnAddItem
            // gets a listener.
            binding.topBar.btnDeleteItem.setOnClickListener(new SheetButtonListener(this, 0));
            binding.topBar.btnSaveItem.setOnClickListener(new SaveClickListener(this, 1));
        } else {
            AppUtils.showView(binding.topBar.btnAddItem);
            AppUtils.hideView(binding.topBar.btnEditContainer);
            binding.topBar.btnAddItem.setOnClickListener(new SheetButtonListener(this, 1));
        }

        // The watcher is added before setText, so loading the note also sets the buttons' enabled
        // state; an empty or null note leaves them disabled.
        binding.editText.addTextChangedListener(new NoteTextWatcher(this));
        binding.editText.setText(note);

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The show listener is installed on the underlying Dialog rather than on the fragment.
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_13);
        }
    }
}
