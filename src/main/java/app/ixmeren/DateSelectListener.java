/*
 * Applies a picked date to IxmeRenFragment: it updates selectedDate, the header's date field, and
 * two values in the IxmeRen view model, reading the fragment's binding, which exists only while
 * its view does.
 */
package app.ixmeren;

import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;

import app.binding.SalesIxmeRenBinding;
import app.util.AppUtils;
import datepicker.DatePickerFragment;

import java.util.Date;

public final class DateSelectListener implements DatePickerFragment.DateSelectedListener {
    public final IxmeRenFragment f$0;

    public DateSelectListener(IxmeRenFragment ixmeRenFragment) {
        this.f$0 = ixmeRenFragment;
    }

    @Override
    public void onDateSelected(Date date) {
        IxmeRenFragment ixmeRenFragment = this.f$0;
        ixmeRenFragment.selectedDate = date;
        SalesIxmeRenBinding salesIxmeRenBinding = ixmeRenFragment.binding;
        // Here the date field sits inside the header include, not at the top level of the binding
        // as in DatePickListener.
        salesIxmeRenBinding.header.etDate.setText(AppUtils.formatDateShort(date));
        IxmeRenViewModel ixmeRenViewModel = this.f$0.getIxmeRenViewModel();
        // The same ISO string goes to both updateExpenseNote and updateRemarks; it is formatted
        // twice from one date, so both values match.
        String requestFormat = AppUtils.formatIsoDate(date);
        ixmeRenViewModel.updateExpenseNote(requestFormat);
        IxmeRenViewModel ixmeRenViewModel2 = this.f$0.getIxmeRenViewModel();
        String requestFormat2 = AppUtils.formatIsoDate(date);
        ixmeRenViewModel2.updateRemarks(requestFormat2);
    }
}
