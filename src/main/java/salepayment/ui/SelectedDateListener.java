/*
 * Applies a date chosen in the date picker to SalesPaymentFragment2. It stores the date in
 * selectedDate, shows it in short form in the header date field, and passes the same ISO string to
 * both the payment note and the sales note. Throws if the fragment's binding has not been created
 * yet.
 */
package salepayment.ui;

import app.binding.SalesIxmeRenBinding;
import app.util2.NullChecks;
import datepicker.DatePickerFragment;
import app.util.AppUtils;

import java.util.Date;

public final class SelectedDateListener implements DatePickerFragment.DateSelectedListener {
    public final SalesPaymentFragment2 fragment;

    public SelectedDateListener(SalesPaymentFragment2 salesPaymentFragment) {
        this.fragment = salesPaymentFragment;
    }

    @Override
    public void onDateSelected(Date date) {
        // A null date fails here, before any state changes.
        NullChecks.checkParameterNotNull(date, "date");
        this.fragment.selectedDate = date;
        SalesIxmeRenBinding salesIxmeRenBinding = this.fragment.binding;
        if (salesIxmeRenBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        salesIxmeRenBinding.header.etDate.setText(AppUtils.formatDateShort(date));
        this.fragment.getSalesPaymentViewModel().setPaymentNote(AppUtils.formatIsoDate(date));
        this.fragment.getSalesPaymentViewModel().setSalesNote(AppUtils.formatIsoDate(date));
    }
}
