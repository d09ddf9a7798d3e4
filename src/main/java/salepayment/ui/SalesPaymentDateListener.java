/*
 * Applies a date chosen in the date picker to the edit-sales-payment screen: it stores the date on
 * the fragment, shows it in short form in the header date field, and passes the same ISO-formatted
 * date to the view model as both the payment note and the sales note.
 */
package salepayment.ui;

import app.binding.EditSalesPaymentBinding;
import datepicker.DatePickerFragment;
import app.util.AppUtils;

import java.util.Date;

public final class SalesPaymentDateListener implements DatePickerFragment.DateSelectedListener {
    public final EditSalesPaymentFragment fragment;

    public SalesPaymentDateListener(EditSalesPaymentFragment editSalesPaymentFragment) {
        this.fragment = editSalesPaymentFragment;
    }

    @Override
    public void onDateSelected(Date date) {
        EditSalesPaymentFragment editSalesPaymentFragment = this.fragment;
        editSalesPaymentFragment.selectedDate = date;
        EditSalesPaymentBinding editSalesPaymentBinding = editSalesPaymentFragment.binding;
        editSalesPaymentBinding.viewSaleIxmeRenHeader.etDate.setText(AppUtils.formatDateShort(date));
        this.fragment.getSalesPaymentViewModel().setPaymentNote(AppUtils.formatIsoDate(date));
        this.fragment.getSalesPaymentViewModel().setSalesNote(AppUtils.formatIsoDate(date));
    }
}
