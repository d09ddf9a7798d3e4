/*
 * Watches the paid-amount field of an IxmeRenBalanceFragment. After each edit it pushes the typed
 * rupee amount to the fragment's view model as paise, or null when the text isn't a number.
 */
package app.ixmeren;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;

import app.binding.NoBalanceFormBinding;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AmountTextWatcher3 implements TextWatcher {
    public final IxmeRenBalanceFragment owner;

    public AmountTextWatcher3(IxmeRenBalanceFragment ixmeRenBalanceFragment) {
        this.owner = ixmeRenBalanceFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        NoBalanceFormBinding binding = this.owner.binding;
        // The owner's binding must be set before the field can change; a null here raises Kotlin's
        // uninitialized-property error.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        String amountText = String.valueOf(binding.paidAmountField.getText());
        if (!TextUtils.isEmpty(amountText) && !Intrinsics.areEqual(amountText, ".") && StringsKt.toDoubleOrNull(amountText) != null) {
            IxmeRenViewModel expenseViewModel = IxmeRenBalanceFragment.getExpenseViewModel(this.owner);
            NoBalanceFormBinding currentBinding = this.owner.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                return;
            }
            // The text is re-read from the freshly fetched binding and parsed again, now known to
            // be a valid number.
            expenseViewModel.updateExpenseCategory(AppUtils.rupeesToPaise(Double.parseDouble(String.valueOf(currentBinding.paidAmountField.getText()))));
        } else {
            IxmeRenBalanceFragment.getExpenseViewModel(this.owner).updateExpenseCategory((Integer) null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
