/*
 * Click handler for the create-payment page of SalesPaymentFragment2, with the constructor id
 * choosing the action. Id 0 opens a date picker whose result goes to SelectedDateListener, id 1
 * calls resetForm and any other id submits. Submitting depends on the view pager's current page.
 * Page 0 asks the view model to build the entries request. Any other page sets createResponse to
 * Loading and launches a CreateBalanceRequest coroutine in the view model's scope with the current
 * paymentData.
 */
package salepayment.ui;

import android.view.View;
import androidx.lifecycle.ViewModelKt;

import app.binding.SalesIxmeRenBinding;
import com.pelvonor.quatedex.components.ResponseWrapper;
import datepicker.DatePickerFragment;
import salepayment.balance.CreateBalanceRequest;
import salepayment.model.SalesPaymentBalanceRequest;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;

import java.util.Calendar;
import java.util.Date;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

/**
 * This is basically a click listener for all kind of click events this fragment is responsible to handle.
 */
public final class SalesPaymentPageClickListener implements View.OnClickListener {
    public final int id;
    public final SalesPaymentFragment2 fragment;

    public SalesPaymentPageClickListener(SalesPaymentFragment2 salesPaymentFragment2, int i) {
        this.id = i;
        this.fragment = salesPaymentFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                final SalesPaymentFragment2 salesPaymentFragment22 = this.fragment;
                SalesPaymentFragment2.Companion companion2 = SalesPaymentFragment2.Companion;
                Intrinsics.checkNotNullParameter(salesPaymentFragment22, "this$0");
                // The picker starts at the chosen date or at the current time; maxDate is the
                // current time and minDate is null.
                Date date = salesPaymentFragment22.selectedDate;
                if (date == null) {
                    date = Calendar.getInstance().getTime();
                }
                Intrinsics.checkNotNullExpressionValue(date, "selectedDate ?: Calendar.getInstance().time");
                Date time = Calendar.getInstance().getTime();
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.minDate = null;
                datePickerFragment.selectedDate = date;
                datePickerFragment.maxDate = time;
                datePickerFragment.listener = new SelectedDateListener(salesPaymentFragment22);
                datePickerFragment.show(salesPaymentFragment22.getChildFragmentManager(), "SelectDateFragment");
                return;
            }
            case 1: {
                SalesPaymentFragment2 salesPaymentFragment2 = this.fragment;
                SalesPaymentFragment2.Companion companion = SalesPaymentFragment2.Companion;
                Intrinsics.checkNotNullParameter(salesPaymentFragment2, "this$0");
                // Resetting the form is delegated entirely to the fragment.
                salesPaymentFragment2.resetForm();
                return;
            }
            default: {
                SalesPaymentFragment2 salesPaymentFragment2 = this.fragment;
                SalesPaymentFragment2.Companion companion = SalesPaymentFragment2.Companion;
                Intrinsics.checkNotNullParameter(salesPaymentFragment2, "this$0");
                SalesIxmeRenBinding binding = salesPaymentFragment2.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The binding must be set to read the pager. For example, page 0 takes the entries
                // path, while page 1 or higher takes the balance path.
                if (binding.viewPager.getCurrentItem() == 0) {
                    salesPaymentFragment2.getSalesPaymentViewModel().createSalesPaymentEntriesRequest();
                } else {
                    SalesPaymentViewModel salesPaymentViewModel = salesPaymentFragment2.getSalesPaymentViewModel();
                    SalesPaymentBalanceRequest value = salesPaymentViewModel.paymentData.getValue();
                    // On the balance path, an empty paymentData means no Loading state is set and
                    // nothing is launched.
                    if (value != null) {
                        // Loading is set before the coroutine is launched, so observers of
                        // createResponse switch state first.
                        salesPaymentViewModel.createResponse.setValue(new ResponseWrapper.Loading<>(null, 1));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(salesPaymentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CreateBalanceRequest(salesPaymentViewModel, value).invoke(continuation));
                    }
                }
                return;
            }
        }
    }
}
