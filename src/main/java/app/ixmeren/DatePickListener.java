/*
 * Applies a date chosen in the picker to AddIxmeRenFragment: it stores the date in selectedDate,
 * shows it in the date field, and passes it to the payment view model.
 */
package app.ixmeren;

import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;

import app.binding.SalesIxmeRenAgainstEntryBinding;
import app.util.AppUtils;
import datepicker.DatePickerFragment;

import java.util.Date;

public final class DatePickListener implements DatePickerFragment.DateSelectedListener {
    public final AddIxmeRenFragment f$0;

    public DatePickListener(AddIxmeRenFragment addIxmeRenFragment) {
        this.f$0 = addIxmeRenFragment;
    }

    @Override
    public void onDateSelected(Date date) {
        AddIxmeRenFragment addIxmeRenFragment = this.f$0;
        addIxmeRenFragment.selectedDate = date;
        // binding is assigned in onCreateView, so this callback must only fire while the
        // fragment's view exists.
        SalesIxmeRenAgainstEntryBinding salesIxmeRenAgainstEntryBinding = addIxmeRenFragment.binding;
        salesIxmeRenAgainstEntryBinding.etDate.setText(AppUtils.formatDateShort(date));
        IxmeRenViewModel paymentViewModel = this.f$0.getPaymentViewModel();
        // The field shows the short display format, while the view model gets the ISO form from
        // AppUtils.
        String requestFormat = AppUtils.formatIsoDate(date);
        paymentViewModel.updateRemarks(requestFormat);
    }
}
