/*
 * Click handler for the ixmeren fragment, with kind choosing the action. Kind 0 opens a date
 * picker, and kind 1 resets the form. Any other kind saves. On pager page 0 it creates an entries
 * request; on any other page it starts the balance request from the view model's current state.
 */
package app.ixmeren;

import android.view.View;
import androidx.lifecycle.ViewModelKt;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;

import app.binding.SalesIxmeRenBinding;
import app.expense.IxmeRenBalanceRequest;
import datepicker.DatePickerFragment;
import quatedex.ixmeren.balance.CreateBalanceRequestJob;

import java.util.Calendar;
import java.util.Date;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final IxmeRenFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The picker opens on the chosen date, or on today when none is set. maxDate is
                // now, so future dates are excluded, and there is no lower bound.
                Date date = fragment.selectedDate;
                if (date == null) {
                    date = Calendar.getInstance().getTime();
                }
                Date time = Calendar.getInstance().getTime();
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.minDate = null;
                datePickerFragment.selectedDate = date;
                datePickerFragment.maxDate = time;
                datePickerFragment.listener = new DateSelectListener(fragment);
                datePickerFragment.show(fragment.getChildFragmentManager(), "SelectDateFragment");
                return;

            case 1:
                fragment.resetForm();
                return;
            default:
                SalesIxmeRenBinding salesIxmeRenBinding = fragment.binding;
                // Page 0 saves through createIxmeRenEntriesRequest; every other page goes through
                // the balance request.
                if (salesIxmeRenBinding.viewPager.getCurrentItem() == 0) {
                    fragment.getIxmeRenViewModel().createIxmeRenEntriesRequest();
                } else {
                    IxmeRenViewModel ixmeRenViewModel = fragment.getIxmeRenViewModel();
                    IxmeRenBalanceRequest balanceRequest = ixmeRenViewModel.expenseState.getValue();
                    // Nothing happens when expenseState holds no balance request. Otherwise
                    // Loading is posted to fetchResponse before the coroutine is launched.
                    if (balanceRequest != null) {
                        ixmeRenViewModel.fetchResponse.setValue(new ResponseWrapper.Loading<>(null, 1));
                        // The job runs in viewModelScope, so it is cancelled when the view model
                        // is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(ixmeRenViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new CreateBalanceRequestJob(ixmeRenViewModel, balanceRequest).invoke(c));
                    }
                }
                return;
        }
    }

    public PaymentClickListener(IxmeRenFragment ixmeRenFragment, int i) {
        this.kind = i;
        this.fragment = ixmeRenFragment;
    }
}
