package app.invoice;

import com.pelvonor.quatedex.welnoTia.viewModel.WelnoTiaViewModel;

import app.util.AppUtils;

import datepicker.DatePickerFragment;

import java.util.Date;

/**
 * Listener invoked when the retail entry date is selected by the user.
 */
public final class RetailDatePickedListener implements DatePickerFragment.DateSelectedListener {

    public final WelnoTiaEntryFragment fragment;

    public RetailDatePickedListener(WelnoTiaEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Date date) {
        // The date must be stored before bindInvoiceInfo runs, because the rebind reads the new
        // value.
        WelnoTiaViewModel model = fragment.getWelnoTiaViewModel();
        // Update ViewModel with the formatted selected date
        model.entryForm.setDate(AppUtils.formatIsoDate(date));
        // Re-bind invoice info to reflect changes
        fragment.bindInvoiceInfo();
    }
}
