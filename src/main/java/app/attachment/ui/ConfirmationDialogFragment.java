/*
 * Shows a yes/no confirmation dialog whose title, description and button labels come from fragment
 * arguments. Companion.newInstance stores the four strings, and onCreateView binds the four
 * required views and copies the strings in, falling back to default button labels. onStart removes
 * the window background and sizes the window, and onViewCreated attaches click listeners to both
 * buttons.
 */
package app.attachment.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;

import admin.injection.DispatchClickListener;
import app.binding.ConfirmationDialogBinding;
import app.util.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class ConfirmationDialogFragment extends DialogFragment {

    public interface ConfirmationListener {
        void onPositive();
        void onNegative();
    }

    /**
     * Static holder shaped like a Kotlin companion object; its constructor ignores the marker
     * argument.
     */
    public static final Companion Companion = new Companion(null);

    public ConfirmationListener listener;
    public ConfirmationDialogBinding binding;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * texts survive recreation through the arguments bundle.
     */
    public ConfirmationDialogFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirmation, container, false);
        // id names the view being looked up, so a failed lookup reports the first missing view in
        // the exception below.
        int id = R.id.btn_negative;
        Button negativeButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_negative);
        if (negativeButton != null) {
            id = R.id.btn_positive;
            Button positiveButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_positive);
            if (positiveButton != null) {
                id = R.id.tv_description;
                TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description);
                if (descriptionView != null) {
                    id = R.id.tv_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (titleView != null) {
                        binding = new ConfirmationDialogBinding((ConstraintLayout) view, negativeButton, positiveButton,
                                descriptionView, titleView);
                        // Without arguments the views keep whatever text the layout gives them.
                        Bundle arguments = getArguments();
                        if (arguments != null) {
                            binding.titleView.setText(arguments.getString("arg_title"));
                            binding.descriptionView.setText(arguments.getString("arg_description"));
                            String negativeText = arguments.getString("arg_negative_btn_text");
                            // Only null falls back to label_no, and at 477 to label_yes; an empty
                            // string is shown as an empty label.
                            binding.negativeButton.setText(negativeText == null ? getString(R.string.label_no) : negativeText);
                            String positiveText = arguments.getString("arg_positive_btn_text");
                            binding.positiveButton.setText(positiveText == null ? getString(R.string.label_yes) : positiveText);
                        }
                        return binding.root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped entirely when no activity is attached, since the screen size is read from it.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (getDialog() != null) {
                if (getDialog().getWindow() != null) {
                    // ColorDrawable(0) is fully transparent, replacing the window's default
                    // background.
                    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
            }
            if (getDialog() != null) {
                if (getDialog().getWindow() != null) {
                    // Width is 90% of the screen width truncated to int, and -2 is WRAP_CONTENT
                    // for the height. Example: a 1080 px wide screen gives a 972 px wide dialog.
                    getDialog().getWindow().setLayout((int) (0.9 * AppUtils.getScreenSize(activity).x), -2);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.positiveButton.setOnClickListener(new ViewClickListener(this));
        binding.negativeButton.setOnClickListener(new DispatchClickListener(this));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public final ConfirmationDialogFragment newInstance(String title, String description, String positiveText,
                String negativeText) {
            ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
            // bundleOf accepts null values and putString stores null too, so a null button text
            // passed here reaches the default label in onCreateView.
            Bundle bundle = BundleKt.bundleOf(new Pair<>("arg_title", title), new Pair<>("arg_description", description));
            bundle.putString("arg_positive_btn_text", positiveText);
            bundle.putString("arg_negative_btn_text", negativeText);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
