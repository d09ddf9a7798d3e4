/*
 * Validates the bill amount field of a BillAmountBottomSheet after each edit. It clears the field
 * error, then shows an error and disables the confirm button for a lone "." or a value that parses
 * to zero. Any other text lets updateConfirmEnabled decide.
 */
package app.attachment.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvonor.quatedex.R;

import app.binding.ScrollFormBinding;
import app.util2.NullChecks;
import kotlin.text.StringsKt;

public final class AmountTextWatcher3 implements TextWatcher {
    public final BillAmountBottomSheet owner;

    public AmountTextWatcher3(BillAmountBottomSheet billAmountBottomSheet) {
        this.owner = billAmountBottomSheet;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        BillAmountBottomSheet billAmountBottomSheet = this.owner;
        ScrollFormBinding scrollFormBinding = billAmountBottomSheet.binding;
        // binding is set in onCreateView, so an edit before the view exists fails here; throw null
        // only keeps the branch from falling through.
        if (scrollFormBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Clearing first means an error left by an earlier invalid value disappears once the text
        // becomes acceptable.
        scrollFormBinding.inputLayout.setError(null);
        // A lone "." or a zero amount is rejected.
        if (!TextUtils.isEmpty(editable != null ? editable.toString() : null) && (NullChecks.areEqual(String.valueOf(editable), ".") || NullChecks.equalsDoubleValue(StringsKt.toDoubleOrNull(String.valueOf(editable)), 0.0d))) {
            BillAmountBottomSheet billAmountBottomSheet2 = this.owner;
            ScrollFormBinding scrollFormBinding2 = billAmountBottomSheet2.binding;
            if (scrollFormBinding2 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            scrollFormBinding2.inputLayout.setError(billAmountBottomSheet2.getString(R.string.generic_input_error));
            BillAmountBottomSheet.updateConfirmEnabled(this.owner, false);
            return;
        }
        // Empty text also reaches this call, and updateConfirmEnabled still disables the button
        // because the field is empty; "12.5" leaves it enabled.
        BillAmountBottomSheet.updateConfirmEnabled(this.owner, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
