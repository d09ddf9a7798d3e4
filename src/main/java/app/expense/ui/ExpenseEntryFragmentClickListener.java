/*
 * Handles two clicks on the non-vendor entry page by id. Id 0 opens a date picker seeded from the
 * form. Any other id starts SelectExpenseCategoryActivity through the fragment's
 * attachmentLauncher, whose registered callback receives the result.
 */
package app.expense.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.pelvonor.quatedex.expenseitems.ui.SelectExpenseCategoryActivity;

import datepicker.DatePickerFragment;

import java.util.Calendar;
import java.util.Date;

public final class ExpenseEntryFragmentClickListener implements View.OnClickListener {

    public final int id;

    public final AddEditNonVendorEntryFragment fragment;

    public ExpenseEntryFragmentClickListener(AddEditNonVendorEntryFragment addEditNonVendorEntryFragment, int i) {
        this.id = i;
        this.fragment = addEditNonVendorEntryFragment;
    }


    public final void onClick(View view) {
        switch(this.id) {
            case 0:
                AddEditNonVendorEntryFragment addEditNonVendorEntryFragment = this.fragment;
                int i = AddEditNonVendorEntryFragment.UNSET_VALUE;
                Date selectedDate = addEditNonVendorEntryFragment.getViewModel().getVendorForm().getParsedDate();
                // When the form has no parsed date, the picker opens on today.
                if (selectedDate == null) {
                    selectedDate = Calendar.getInstance().getTime();
                }
                Date time = Calendar.getInstance().getTime();
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.minDate = null;
                datePickerFragment.selectedDate = selectedDate;
                // maxDate is the current time, so a date after today is out of range. The chosen
                // date goes back to the fragment through DateSelectionListener.
                datePickerFragment.maxDate = time;
                datePickerFragment.listener = new DateSelectionListener(addEditNonVendorEntryFragment);
                // The child fragment manager ties the dialog to this fragment, and the tag names
                // it within that manager.
                datePickerFragment.show(addEditNonVendorEntryFragment.getChildFragmentManager(), "SelectDateFragment");
                return;
            default:
                AddEditNonVendorEntryFragment addEditNonVendorEntryFragment2 = this.fragment;
                int i2 = AddEditNonVendorEntryFragment.UNSET_VALUE;
                ActivityResultLauncher<Intent> launcher = addEditNonVendorEntryFragment2.attachmentLauncher;
                Context requireContext = addEditNonVendorEntryFragment2.requireContext();
                // requireContext throws if the fragment is not attached, so this click only works
                // while it is.
                launcher.launch(new Intent(requireContext, SelectExpenseCategoryActivity.class), null);
                return;
        }
    }
}
