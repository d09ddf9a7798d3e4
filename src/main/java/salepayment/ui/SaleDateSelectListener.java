/*
 * Handles a picked date by storing it on the fragment, showing it in short form in the date field
 * and passing its ISO form to the view model through setSalesNote.
 */
package salepayment.ui;

import app.binding.SalesIxmeRenAgainstEntryBinding;
import app.util.AppUtils;
import datepicker.DatePickerFragment;

import java.util.Date;

public final class SaleDateSelectListener implements DatePickerFragment.DateSelectedListener {

    public final SalesPaymentFragment fragment;

    public SaleDateSelectListener(SalesPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Date date) {
        fragment.saleDate = date;
        SalesIxmeRenAgainstEntryBinding binding = fragment.binding;
        binding.etDate.setText(AppUtils.formatDateShort(date));
        fragment.getSalesPaymentViewModel().setSalesNote(AppUtils.formatIsoDate(date));
    }
}
