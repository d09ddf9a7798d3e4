/*
 * Validates the quantity typed into AmountDialog and shows the resulting total. An entry of "." or
 * one equal to zero sets an error and disables saving. Any other entry clears the error, writes
 * the unit price times the quantity into the total label, and enables saving through
 * AmountDialog.setSaveEnabled.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.pelvonor.quatedex.R;

import app.binding.CounterFormBinding;
import app.util.AppUtils;
import app.util2.NullChecks;
import kotlin.text.StringsKt;

public final class QuantityTextWatcher implements TextWatcher {

    public final AmountDialog owner;

    public void afterTextChanged(@Nullable Editable s) {
        CounterFormBinding binding = owner.binding;
        // binding is set in onCreateView, so this watcher may only be attached after that has run.
        if (binding == null) NullChecks.throwUninitializedProperty("binding");

        binding.counterLayout.setError(null);
        try {
            if (!TextUtils.isEmpty(s == null ? null : s.toString())) {
                if (NullChecks.areEqual(String.valueOf(s), ".") || NullChecks.equalsBoxedDouble(StringsKt.toDoubleOrNull(String.valueOf(s)), 0.0)) {
                    binding.counterLayout.setError(owner.getString(R.string.generic_input_error));
                    AmountDialog.setSaveEnabled(owner, false);
                    return;
                }
            }
            // An empty field shows the default amount string. For "3" and a unit price of 150.0,
            // the formatter receives 450.0. If parseDouble throws, the catch skips the label
            // update, and the code below still enables saving.
            binding.labelTwo.setText(!TextUtils.isEmpty(s == null ? null : s.toString()) ?
                    AppUtils.formatPaiseAsCurrencyWithFlags(owner.getContext(), owner.item != null && owner.item.getUnitPrice() != null ?
                            owner.item.getUnitPrice() * Double.parseDouble(String.valueOf(binding.amountInput.getText())) : null, false, 4) : owner.getString(R.string.default_amount_with_currency));
        } catch (Exception ignored) {
        }
        AmountDialog.setSaveEnabled(owner, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public QuantityTextWatcher(AmountDialog owner) {
        this.owner = owner;
    }
}
