/*
 * Handles a choice in the due date dialog by storing the option on the view model and then either
 * setting the form's due date from the given date or clearing it. A set date goes to the form in
 * ISO form and is shown through the fragment's updateDueDate. A cleared one is drawn directly on
 * the entry info card, using the fragment's primary black color and the no-due label.
 */
package app.expense.ui;

import java.util.Date;

import app.attachment.ui.DueDateDialog;
import app.binding.VendorEntryBinding;
import app.util.AppUtils;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.DueDateOption;

import kotlin.jvm.internal.Intrinsics;

public final class DueDateOptionListener implements DueDateDialog.DueDateListener {
    public final VendorEntryFragment fragment;

    public DueDateOptionListener(VendorEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDueDateSelected(DueDateOption dueDateOption, Date date) {
        VendorEntryFragment binding = fragment;
        int i = VendorEntryFragment.DEFAULT_VALUE;
        binding.getViewModel().setDueDateOption(dueDateOption);
        if (date != null) {
            this.fragment.getViewModel().getExpenseEntryForm().setDueDate(AppUtils.formatIsoDate(date));
            this.fragment.updateDueDate();
            return;
        }
        this.fragment.getViewModel().getExpenseEntryForm().setDueDate(null);
        VendorEntryBinding entryBinding = this.fragment.binding;
        // The binding is read once for each view change; a null binding at either point ends the
        // call with an UninitializedPropertyAccessException naming binding.
        if (entryBinding != null) {
            entryBinding.entryInfoCard.dueDateValue.setTextColor(this.fragment.getBlackPrimaryColor());
            VendorEntryBinding entryBinding2 = this.fragment.binding;
            if (entryBinding2 != null) {
                entryBinding2.entryInfoCard.dueDateValue.setText(this.fragment.getString(R.string.label_no_due));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
