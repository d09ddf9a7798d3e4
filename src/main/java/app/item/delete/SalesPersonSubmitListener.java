/*
 * Click handler for the add and delete buttons, chosen by action: 0 creates a new sales person
 * from the form, and any other value deletes the one the sheet was opened with. Each path marks a
 * view model LiveData as loading, then launches the matching coroutine in the view model's scope.
 * Create reports through getSummary and delete through getDetails.
 */
package app.item.delete;

import android.text.Editable;
import android.view.View;
import androidx.lifecycle.ViewModelKt;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesperson.viewModel.SalesPersonViewModel;

import java.util.Objects;

import app.binding.EditFormBinding2;
import app.util.CreateSalesPersonCoroutineKt;
import app.util.DeleteSalesPersonCoroutineKt;
import app.util2.NullChecks;
import salesperson.SalesPerson;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SalesPersonSubmitListener implements View.OnClickListener {
    public final AddSalesPersonBottomSheet sheet;
    public final int action;

    public SalesPersonSubmitListener(AddSalesPersonBottomSheet domReceiptBottomSheet, int i) {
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
                // Create needs no existing sales person, only a phone that passes
                // validatePhoneNumber; the name is not checked here.
                if (addSalesPersonBottomSheet.validatePhoneNumber()) {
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
                        // A blank or missing phone is sent as null; any other text goes through
                        // whole, even though only its last 10 characters were validated.
                        String obj = (text == null || StringsKt.isBlank(charSequence) ? 1 : 0) == 0 ? text.toString() : null;
                        SalesPerson salesPerson = new SalesPerson(null, valueOf, obj, 1);
                        Objects.requireNonNull(viewModel);
                        // Setting Loading before launching lets summary observers react before the
                        // create coroutine produces a result.
                        viewModel.getSummary().setValue(new ResponseWrapper.Loading<>(null, 1));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> CreateSalesPersonCoroutineKt.CreateSalesPersonCoroutine(viewModel, salesPerson, c));
                        return;
                    }
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                return;
            default:
                AddSalesPersonBottomSheet addSalesPersonBottomSheet2 = this.sheet;
                int i2 = AddSalesPersonBottomSheet.DEFAULT_MODE;
                NullChecks.checkParameterNotNull(addSalesPersonBottomSheet2, "this$0");
                SalesPerson salesPerson2 = addSalesPersonBottomSheet2.salesPerson;
                // Delete skips phone validation; it needs only a stored sales person with an id,
                // and otherwise the tap is ignored.
                if (salesPerson2 == null) {
                    return;
                }
                Number id = salesPerson2.getId();
                if (id != null) {
                    long longValue = id.longValue();
                    SalesPersonViewModel viewModel2 = addSalesPersonBottomSheet2.getViewModel();
                    // Delete marks getDetails as loading, unlike create and update, which use
                    // getSummary.
                    viewModel2.getDetails().setValue(new ResponseWrapper.Loading<>(null, 1));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> DeleteSalesPersonCoroutineKt.DeleteSalesPersonCoroutine(viewModel2, longValue, c));
                    return;
                }
                return;
        }
    }
}
