/*
 * Recomputes the sheet's controls after every text edit; only afterTextChanged does any work. It
 * clears the field error and, for the GSTIN type, enables the suffix button only when the trimmed
 * text is 15 characters long. It then enables the submit button only when the trimmed text differs
 * from the stored value and meets the rule for the field type. Name, e-mail and employer name need
 * non-blank text. The GSTIN type accepts either a valid GSTIN or blank text, so a stored GSTIN can
 * be cleared.
 */
package app.settings.hilt;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvonor.quatedex.settings.ui.EditBusinessDetailsType;
import com.pelvonor.pagarbook.baseui.views.ButtonTextInputLayout;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.binding.SubmitInputBinding;
import app.business.model.Business;
import app.business.model.User;
import app.error.Validators;
import app.util2.NullChecks;
import kotlin.text.StringsKt;

public final class BusinessDetailsTextWatcher implements TextWatcher {

    public final EditBusinessDetailsBottomSheet fragment;

    public BusinessDetailsTextWatcher(EditBusinessDetailsBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        SubmitInputBinding binding = fragment.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Cleared on every edit, so an error from a failed submit disappears as soon as the user
        // types.
        binding.inputLayout.setError(null);

        ButtonTextInputLayout inputLayout;
        if (fragment.fieldType == EditBusinessDetailsType.EDIT_GSTIN) {
            binding = fragment.binding;
            if (binding == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            inputLayout = binding.inputLayout;
            // A GSTIN is 15 characters long
            boolean enabled = s != null && StringsKt.trim(s.toString()).toString().length() == 15;
            // For example, 16 characters with one trailing space trim to 15 and enable the button,
            // while 14 characters disable it.
            inputLayout.setSuffixButtonEnabled(enabled);
        }

        binding = fragment.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        LoadingButton submitButton = binding.submitButton;

        EditBusinessDetailsType type = fragment.fieldType;
        // Starts as false, so a null type or an unmatched type leaves submit disabled.
        boolean enabled = false;
        if (type != null) {
            switch (type) {
                case EDIT_NAME:
                    {
                        binding = fragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        Editable current = binding.editText.getText();
                        // isBlank treats whitespace-only text as blank, so spaces alone keep
                        // submit disabled.
                        if (current != null && !StringsKt.isBlank(current)) {
                            binding = fragment.binding;
                            if (binding == null) {
                                NullChecks.throwUninitializedProperty("binding");
                                throw null;
                            }
                            Editable text = binding.editText.getText();
                            CharSequence trimmed = text == null ? null : StringsKt.trim(text);
                            Business business = fragment.getBusiness();
                            String name = business == null ? null : business.getName();
                            // A null business gives a null name, so in that case any non-blank
                            // text enables submit. Otherwise the text must differ from the stored
                            // name, e.g. "Acme Co" against a stored "Acme".
                            if (!NullChecks.areEqual(trimmed, name)) {
                                enabled = true;
                            }
                        }
                        break;
                    }
                case EDIT_EMAIL:
                    {
                        binding = fragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        Editable current = binding.editText.getText();
                        if (current != null && !StringsKt.isBlank(current)) {
                            binding = fragment.binding;
                            if (binding == null) {
                                NullChecks.throwUninitializedProperty("binding");
                                throw null;
                            }
                            Editable text = binding.editText.getText();
                            CharSequence trimmed = text == null ? null : StringsKt.trim(text);
                            Business business = fragment.getBusiness();
                            String email = business == null ? null : business.getEmail();
                            // Same rule as for the name, compared against the business e-mail.
                            if (!NullChecks.areEqual(trimmed, email)) {
                                enabled = true;
                            }
                        }
                        break;
                    }
                case EDIT_GSTIN:
                    {
                        binding = fragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        Editable text = binding.editText.getText();
                        CharSequence trimmed = text == null ? null : StringsKt.trim(text);
                        Business business = fragment.getBusiness();
                        String gstin = business == null ? null : business.getGstin();
                        // There is no blank check before this. Unchanged text leaves submit
                        // disabled. Changed text enables it when it passes isValidGstin, or when
                        // it is blank after trimming. For example, an emptied field with a stored
                        // GSTIN enables submit, while a changed, non-blank value that fails
                        // isValidGstin keeps it disabled.
                        if (!NullChecks.areEqual(trimmed, gstin)) {
                            Validators validators = Validators.INSTANCE;
                            binding = fragment.binding;
                            if (binding == null) {
                                NullChecks.throwUninitializedProperty("binding");
                                throw null;
                            }
                            Editable text2 = binding.editText.getText();
                            boolean valid = validators.isValidGstin(text2 == null ? null : StringsKt.trim(text2));
                            if (!valid) {
                                binding = fragment.binding;
                                if (binding == null) {
                                    NullChecks.throwUninitializedProperty("binding");
                                    throw null;
                                }
                                Editable t = binding.editText.getText();
                                // Null text leaves submit disabled.
                                if (t != null) {
                                    CharSequence trimmed2 = StringsKt.trim(t);
                                    if (StringsKt.isBlank(trimmed2)) {
                                        enabled = true;
                                    }
                                }
                            } else {
                                enabled = true;
                            }
                        }
                        break;
                    }
                case EDIT_EMPLOYER_NAME:
                    {
                        binding = fragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        Editable current = binding.editText.getText();
                        if (current != null && !StringsKt.isBlank(current)) {
                            binding = fragment.binding;
                            if (binding == null) {
                                NullChecks.throwUninitializedProperty("binding");
                                throw null;
                            }
                            Editable text = binding.editText.getText();
                            CharSequence trimmed = text == null ? null : StringsKt.trim(text);
                            // This type compares against the employer user's name rather than any
                            // business field.
                            User user = fragment.getEmployer();
                            String userName = user == null ? null : user.getName();
                            if (!NullChecks.areEqual(trimmed, userName)) {
                                enabled = true;
                            }
                        }
                        break;
                    }
            }
        }

        // The submit button is set only once, from the value worked out above.
        submitButton.setEnabled(enabled);
    }
}
