/*
 * Turns the paid-amount field into an amount in paise on the view model, or clears it. After each
 * edit it rereads the field through the fragment's binding, converts a usable number with
 * AppUtils.rupeesToPaise and passes it to updateExpenseCategory, or passes null for unusable text.
 * A null binding throws an uninitialized-property exception instead of skipping the update.
 */
package app.ixmeren;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.binding.EditIxmeRenBinding;
import app.util.AppUtils;

import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AmountTextWatcher2 implements TextWatcher {
  public final EditIxmeRenFragment fragment;

  public AmountTextWatcher2(EditIxmeRenFragment editIxmeRenFragment) {
    this.fragment = editIxmeRenFragment;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    EditIxmeRenBinding binding = this.fragment.binding;
    if (binding != null) {
      // Reads the field itself rather than the editable argument, so the value checked is the
      // field's current text.
      String valueOf = String.valueOf(binding.viewIxmeRenAgainstBalance.paidAmountField.getText());
      // Empty text, a lone ".", or text for which StringsKt.toDoubleOrNull returns null clears the amount to null;
      // anything else is parsed.
      if (!(TextUtils.isEmpty(valueOf) || Intrinsics.areEqual(valueOf, ".")) && StringsKt.toDoubleOrNull(valueOf) != null) {
        IxmeRenViewModel ixmeRenViewModel = this.fragment.getIxmeRenViewModel();
        EditIxmeRenBinding binding2 = this.fragment.binding;
        if (binding2 != null) {
          // Example: text "12.5" passes the checks, is parsed to 12.5 and given to rupeesToPaise;
          // the field is read again here through a second binding lookup.
          ixmeRenViewModel.updateExpenseCategory(AppUtils.rupeesToPaise(Double.parseDouble(String.valueOf(binding2.viewIxmeRenAgainstBalance.paidAmountField.getText()))));
          return;
        }
      } else {
        this.fragment.getIxmeRenViewModel().updateExpenseCategory(null);
        return;
      }
      // Reached only if the binding became null between the two lookups.
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
