/*
 * Click handler for the edit-payment screen, with the constructor id picking the action: 0 saves
 * and any other id opens a date picker. Saving reads the view model's paymentData and sets
 * updateResponse to Loading. It then launches an UpdateBalanceRequest coroutine in the view
 * model's scope with the fragment's paymentId and that request. The picked date is delivered to
 * SalesPaymentDateListener.
 */
package salepayment.ui;

import android.view.View;
import androidx.lifecycle.ViewModelKt;

import com.pelvonor.quatedex.components.ResponseWrapper;
import datepicker.DatePickerFragment;
import salepayment.balance.UpdateBalanceRequest;
import salepayment.model.SalesPaymentBalanceRequest;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;

import java.util.Calendar;
import java.util.Date;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for updating the payment and for picking its date.
 */
public final class SalesPaymentClickListener implements View.OnClickListener {

    public final int id;
    public final EditSalesPaymentFragment fragment;

  public SalesPaymentClickListener(EditSalesPaymentFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

  @Override
  public final void onClick(View view) {
      switch (id) {
          case 0: {
              final EditSalesPaymentFragment editSalesPaymentFragment = this.fragment;
              int i = EditSalesPaymentFragment.COMPANION_ID;
              Intrinsics.checkNotNullParameter(editSalesPaymentFragment, "this$0");
              SalesPaymentViewModel salesPaymentViewModel = editSalesPaymentFragment.getSalesPaymentViewModel();
              Long l = editSalesPaymentFragment.paymentId;
              // paymentId must be set; a null id throws here before any request is made.
              Intrinsics.checkNotNull(l);
              long longValue = l;
              SalesPaymentBalanceRequest value = salesPaymentViewModel.paymentData.getValue();
              // If paymentData has no value, the click does nothing: no Loading state is set and
              // no request is launched.
              if (value != null) {
                  // Loading is set synchronously, before the coroutine starts, so observers of
                  // updateResponse see it first.
                  salesPaymentViewModel.updateResponse.setValue(new ResponseWrapper.Loading<>(null, 1));
                  // viewModelScope cancels the coroutine when the view model is cleared; the
                  // lambda captures the id and request read above.
                  BuildersKt.launch(ViewModelKt.getViewModelScope(salesPaymentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateBalanceRequest(salesPaymentViewModel, longValue, value).invoke(continuation));
              }
              return;
          }
          default: {
              final EditSalesPaymentFragment editSalesPaymentFragment = this.fragment;
              int i = EditSalesPaymentFragment.COMPANION_ID;
              Intrinsics.checkNotNullParameter(editSalesPaymentFragment, "this$0");
              // The picker opens on selectedDate, or on the current time when none is set.
              Date date = editSalesPaymentFragment.selectedDate;
              if (date == null) {
                  date = Calendar.getInstance().getTime();
              }
              Intrinsics.checkNotNullExpressionValue(date, "selectedDate ?: Calendar.getInstance().time");
              Date time = Calendar.getInstance().getTime();
              DatePickerFragment datePickerFragment = new DatePickerFragment();
              datePickerFragment.minDate = null;
              datePickerFragment.selectedDate = date;
              // maxDate is set to the current time and minDate is left null.
              datePickerFragment.maxDate = time;
              datePickerFragment.listener = new SalesPaymentDateListener(editSalesPaymentFragment);
              datePickerFragment.show(editSalesPaymentFragment.getChildFragmentManager(), "SelectDateFragment");
              return;
          }
      }
  }
}
