/*
 * Confirmation popup built from its arguments. onCreateView fills the title, description and
 * positive button text from the bundle; onStart makes the window transparent and sizes it from the
 * screen; onViewCreated wires the positive button and the dialog's dismiss to listeners that
 * receive this fragment. The Callback interface and callback field hold confirm and dismiss
 * handlers, which this class never sets or calls itself. binding is assigned in onCreateView and
 * read in onViewCreated, so that order is required.
 */
package app.attachment.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvonor.quatedex.R;

import app.binding.PopupConfirmationBinding;
import app.util2.NullChecks;
import app.util.AppUtils;

public final class ConfirmationDialogFragment2 extends DialogFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until onCreateView; each read is null-checked and throws if it happens earlier.
     */
    public PopupConfirmationBinding binding;

    public Callback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        PopupConfirmationBinding inflate = PopupConfirmationBinding.inflate(inflater, container, false);
        this.binding = inflate;
        // Without arguments, all three texts keep whatever the layout defines.
        Bundle arguments = getArguments();
        if (arguments != null) {
            PopupConfirmationBinding popupConfirmationBinding = this.binding;
            if (popupConfirmationBinding != null) {
                // A missing arg_title or arg_description gives null, which setText shows as empty
                // text.
                popupConfirmationBinding.title.setText(arguments.getString("arg_title"));
                PopupConfirmationBinding popupConfirmationBinding2 = this.binding;
                if (popupConfirmationBinding2 != null) {
                    popupConfirmationBinding2.description.setText(arguments.getString("arg_description"));
                    PopupConfirmationBinding popupConfirmationBinding3 = this.binding;
                    if (popupConfirmationBinding3 != null) {
                        Button button = popupConfirmationBinding3.positiveButton;
                        String string = arguments.getString("arg_positive_btn_text");
                        // Only the positive button has a fallback string.
                        if (string == null) {
                            string = getString(R.string.label_yes);
                        }
                        button.setText(string);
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
        PopupConfirmationBinding popupConfirmationBinding4 = this.binding;
        if (popupConfirmationBinding4 != null) {
            ConstraintLayout constraintLayout = popupConfirmationBinding4.root;
            NullChecks.checkNotNullMessage(constraintLayout, "binding.root");
            return constraintLayout;
        }
        NullChecks.throwUninitializedProperty("binding");
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screen size needs the activity, so with no activity the window keeps its default
        // background and size.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Color 0 is fully transparent, so only the layout's own background shows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                Window window2 = dialog2.getWindow();
                // Example: a 1080 px wide screen gives (int)(1080 × 0.9) = 972 px; the cast drops
                // any fraction.
                if (window2 != null) {
                    // 90% of the screen width, height wraps the content
                    window2.setLayout((int) (AppUtils.getScreenSize(activity).x * 0.9d), -2);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PopupConfirmationBinding popupConfirmationBinding = this.binding;
        if (popupConfirmationBinding != null) {
            popupConfirmationBinding.positiveButton.setOnClickListener(new ViewClickListener(this));
            Dialog dialog = getDialog();
            // The dismiss listener belongs to the Dialog, so it is attached only when getDialog is
            // non-null.
            if (dialog != null) {
                dialog.setOnDismissListener(new DismissListener(this));
                return;
            }
            return;
        }
        NullChecks.throwUninitializedProperty("binding");
        throw null;
    }

    /**
     * Two hooks for the caller: one for confirming, one for the dialog going away.
     */
    public interface Callback {
        void onConfirm();

        void onDismiss();
    }
}
