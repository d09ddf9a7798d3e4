/*
 * Bottom sheet for adding or editing one email address. onCreate reads the current email from the
 * "KEY_EMAIL" argument, and onCreateView inflates the layout and binds its views into an
 * EntryFormBinding. onViewCreated then uses that binding to set the title and button label, wire
 * the close and save buttons and the EmailInputWatcher, and prefill the field. The binding field
 * is shared by these steps and by the watcher, so onCreateView must run first. Every read of the
 * binding checks it for null.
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
import app.binding.EntryFormBinding;
import app.util2.NullChecks;
import admin.injection.DispatchClickListener;
import base.BaseBottomSheet;

public final class EmailSheetFragment extends BaseBottomSheet {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Email taken from the arguments; null or empty selects add mode in onViewCreated, and
     * EmailInputWatcher compares the edited text against it.
     */
    public String email;
    /**
     * Public for outside code to set; nothing in this class reads it.
     */
    public EmailSavedListener listener;
    /**
     * Set by onCreateView and null before that, which every reader treats as an uninitialized
     * property.
     */
    public EntryFormBinding binding;

    /**
     * Type of the listener field; nothing in this class calls onSaved.
     */
    public interface EmailSavedListener {
        void onSaved(String email);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments or no KEY_EMAIL entry, email stays null and the sheet opens in add
        // mode.
        this.email = arguments != null ? arguments.getString("KEY_EMAIL") : null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameterNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the method returns the view and leaves attaching it to its
        // caller.
        View view = layoutInflater.inflate(R.layout.fragment_bottom_sheet_email, viewGroup, false);
        // Remember which view is being looked up so a missing one can be reported
        int id = R.id.btn_container;
        // Each required child is looked up in turn. The first one missing ends the chain, and id
        // still names that view for the error below.
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.btn_container);
        if (cardView != null) {
            id = R.id.btn_save;
            LoadingButton loadingButton = (LoadingButton) ViewBindings.findChildViewById(view, R.id.btn_save);
            if (loadingButton != null) {
                id = R.id.et_email;
                TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_email);
                if (editText != null) {
                    id = R.id.layout_toolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, R.id.layout_toolbar);
                    if (toolbarView != null) {
                        // The toolbar is an included layout, so it gets its own AppBarBinding.
                        AppBarBinding appBarBinding = AppBarBinding.bind(toolbarView);
                        id = R.id.scroll_view;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                        if (scrollView != null) {
                            id = R.id.til_email;
                            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                    R.id.til_email);
                            if (inputLayout != null) {
                                // The cast requires the layout's root to be a ConstraintLayout;
                                // any other root type throws ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new EntryFormBinding(root, cardView, loadingButton, editText,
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
        EntryFormBinding entryFormBinding = this.binding;
        if (entryFormBinding != null) {
            Toolbar toolbar = entryFormBinding.footer.toolbar;
            // An empty email counts as adding just as null does, so email "" shows the add label
            // and title.
            if (TextUtils.isEmpty(this.email)) {
                EntryFormBinding entryFormBinding2 = this.binding;
                if (entryFormBinding2 != null) {
                    entryFormBinding2.button.setText(getString(R.string.label_add));
                    string = getString(R.string.title_add_email);
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                EntryFormBinding entryFormBinding3 = this.binding;
                if (entryFormBinding3 != null) {
                    entryFormBinding3.button.setText(getString(R.string.label_save));
                    string = getString(R.string.title_edit_email);
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            }
            toolbar.setTitle(string);
            EntryFormBinding entryFormBinding4 = this.binding;
            if (entryFormBinding4 != null) {
                // ViewClickListener handles the close button and DispatchClickListener the save
                // button; both receive this fragment.
                entryFormBinding4.footer.closeButton.setOnClickListener(new ViewClickListener(this));
                EntryFormBinding entryFormBinding5 = this.binding;
                if (entryFormBinding5 != null) {
                    entryFormBinding5.button.setOnClickListener(new DispatchClickListener(this));
                    EntryFormBinding entryFormBinding6 = this.binding;
                    if (entryFormBinding6 != null) {
                        TextView textView = entryFormBinding6.field;
                        NullChecks.checkNotNullMessage(textView, "binding.etEmail");
                        // The watcher is added before setText below, so prefilling the field runs
                        // it once. Save then starts disabled, because the prefilled text is either
                        // blank or equal to email.
                        textView.addTextChangedListener(new EmailInputWatcher(this));
                        EntryFormBinding entryFormBinding7 = this.binding;
                        if (entryFormBinding7 != null) {
                            entryFormBinding7.field.setText(this.email);
                            // getDialog can return null, for example when the fragment is not
                            // shown as a dialog; the show listener is then skipped.
                            Dialog dialog = getDialog();
                            if (dialog != null) {
                                dialog.setOnShowListener(BottomSheetShowListener.VARIANT_9);
                                return;
                            }
                            return;
                        }
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        NullChecks.throwUninitializedProperty("binding");
        throw null;
    }
}
