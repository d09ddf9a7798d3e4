/*
 * Applies a date chosen in the picker. It stores the date in ISO form on the shared form and shows
 * the short format in the date row. It then calls updateBillAmount, which also notifies the
 * refresh listener.
 */
package app.expense.ui;

import datepicker.DatePickerFragment;

import app.util.AppUtils;

import java.util.Date;

public final class DateSelectionListener implements DatePickerFragment.DateSelectedListener {
    public final AddEditNonVendorEntryFragment fragment;

    public DateSelectionListener(AddEditNonVendorEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Date date) {
        this.fragment.getViewModel().getVendorForm().setDate(AppUtils.formatIsoDate(date));
        this.fragment.binding.entryInfo.entryDateValue.setText(AppUtils.formatDateShort(date));
        this.fragment.updateBillAmount();
    }
}
