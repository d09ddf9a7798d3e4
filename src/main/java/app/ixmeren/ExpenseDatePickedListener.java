/*
 * Handles a date picked for the edit screen. It stores the date on the fragment, shows it
 * short-formatted in the header's date field, and writes the ISO-formatted date into the view
 * model through both updateExpenseNote and updateRemarks. A missing binding throws, but only after
 * the date is stored.
 */
package app.ixmeren;

import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;

import app.binding.EditIxmeRenBinding;
import app.util.AppUtils;

import datepicker.DatePickerFragment;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseDatePickedListener implements DatePickerFragment.DateSelectedListener {
  public final EditIxmeRenFragment fragment;

  public ExpenseDatePickedListener(EditIxmeRenFragment editIxmeRenFragment) {
    this.fragment = editIxmeRenFragment;
  }

  @Override
  public void onDateSelected(Date date) {
    // Stored before the binding check, so the fragment keeps the date even when the method then
    // throws.
    this.fragment.selectedDate = date;
    EditIxmeRenBinding binding = this.fragment.binding;
    if (binding != null) {
      binding.viewSaleIxmeRenHeader.etDate.setText(AppUtils.formatDateShort(date));
      IxmeRenViewModel ixmeRenViewModel = this.fragment.getIxmeRenViewModel();
      // Each view-model call formats the date separately; both get the same ISO string.
      String formatIsoDate = AppUtils.formatIsoDate(date);
      ixmeRenViewModel.updateExpenseNote(formatIsoDate);
      IxmeRenViewModel ixmeRenViewModel2 = this.fragment.getIxmeRenViewModel();
      String formatIsoDate2 = AppUtils.formatIsoDate(date);
      ixmeRenViewModel2.updateRemarks(formatIsoDate2);
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
