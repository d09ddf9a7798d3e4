/*
 * Click handler shared by two sheet buttons and chosen by action: 0 saves edits to the existing
 * sales person, and any other value dismisses the sheet. Saving validates the phone and reads the
 * form. It then marks the view model's summary as loading and starts the update coroutine in the
 * view model's scope.
 */
package app.item.delete;

import android.text.Editable;
import android.view.View;
import androidx.lifecycle.ViewModelKt;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesperson.viewModel.SalesPersonViewModel;

import java.util.Objects;

import app.binding.EditFormBinding2;
import app.util.UpdateSalesPersonCoroutineKt;
import app.util2.NullChecks;
import salesperson.SalesPerson;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SalesPersonActionListener implements View.OnClickListener {
    public final AddSalesPersonBottomSheet sheet;
    public final int action;

    public SalesPersonActionListener(AddSalesPersonBottomSheet domReceiptBottomSheet, int i) {
        this.action = i;
        this.sheet = domReceiptBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AddSalesPersonBottomSheet addSalesPersonBottomSheet = this.sheet;
                int i = AddSalesPersonBottomSheet.DEFAULT_MODE;
                NullChecks.checkParameterNotNull(addSalesPersonBottomSheet, "this$0");
                // An invalid phone stops here; validatePhoneNumber has already shown the error on
                // the field.
                if (addSalesPersonBottomSheet.validatePhoneNumber()) {
                    SalesPerson salesPerson = addSalesPersonBottomSheet.salesPerson;
                    // Without a sales person or its id there is nothing to update, so the tap is
                    // ignored silently.
                    if (salesPerson == null) {
                        return;
                    }
                    Number id = salesPerson.getId();
                    if (id != null) {
                        long longValue = id.longValue();
                        SalesPersonViewModel viewModel = addSalesPersonBottomSheet.getViewModel();
                        EditFormBinding2 binding = addSalesPersonBottomSheet.binding;
                        if (binding == null) {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                        String valueOf = String.valueOf(binding.firstField.getText());
                        EditFormBinding2 binding2 = addSalesPersonBottomSheet.binding;
                        if (binding2 != null) {
                            Editable text = binding2.secondField.getText();
                            CharSequence charSequence = text;
                            // A null or blank phone field becomes null; otherwise the full text is
                            // sent, not just the last 10 characters that were validated.
                            String obj = (text == null || StringsKt.isBlank(charSequence) ? 1 : 0) == 0 ? text.toString() : null;
                            SalesPerson salesPerson2 = new SalesPerson(null, valueOf, obj, 1);
                            Objects.requireNonNull(viewModel);
                            // Loading is set before the coroutine starts, so summary observers see
                            // the pending state first.
                            viewModel.getSummary().setValue(new ResponseWrapper.Loading<>(null, 1));
                            // Runs in viewModelScope, so the update continues after the sheet's
                            // view goes away and is cancelled only when the view model is cleared.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> UpdateSalesPersonCoroutineKt.UpdateSalesPersonCoroutine(viewModel, longValue, salesPerson2, c));
                            return;
                        }
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    return;
                }
                return;
            // Every action other than 0 lands here.
            default:
                AddSalesPersonBottomSheet addSalesPersonBottomSheet2 = this.sheet;
                int i2 = AddSalesPersonBottomSheet.DEFAULT_MODE;
                NullChecks.checkParameterNotNull(addSalesPersonBottomSheet2, "this$0");
                addSalesPersonBottomSheet2.dismiss();
                return;
        }
    }
}
