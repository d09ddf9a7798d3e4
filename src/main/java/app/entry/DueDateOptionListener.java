/*
 * Applies a choice from the due date dialog to the sale entry form and refreshes the due date row.
 * The chosen option is stored in the view model. The date picker listener later reads it there to
 * move the due date when the entry date changes.
 */
package app.entry;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.DueDateOption;

import java.util.Date;

import app.attachment.ui.DueDateDialog;
import app.binding.LoadingScrollBinding;
import app.util.AppUtils;
import app.util2.NullChecks;

public final class DueDateOptionListener implements DueDateDialog.DueDateListener {
    public final ZalraTroFragment fragment;

    public DueDateOptionListener(ZalraTroFragment zalraTroFragment) {
        this.fragment = zalraTroFragment;
    }

    @Override
    public void onDueDateSelected(DueDateOption dueDateOption, Date date) {
        ZalraTroFragment fragment = this.fragment;
        int index = ZalraTroFragment.INIT_INDEX;
        fragment.getSalesViewModel().dueDateOption = dueDateOption;
        // A date is stored as an ISO string and drawn by bindDueDate. A null date clears the due
        // date, and the row then shows the no-due label in black.
        if (date != null) {
            this.fragment.getSalesViewModel().getEntryForm().setDueDate(AppUtils.formatIsoDate(date));
            this.fragment.bindDueDate();
        } else {
            this.fragment.getSalesViewModel().getEntryForm().setDueDate(null);
            LoadingScrollBinding binding = this.fragment.binding;
            if (binding == null) {
                NullChecks.throwUninitializedProperty("binding");
            }
            binding.sectionFourLayout.dueDateValue.setTextColor(this.fragment.getBlackColor());
            LoadingScrollBinding binding1 = this.fragment.binding;
            if (binding1 == null) {
                NullChecks.throwUninitializedProperty("binding");
            }
            binding1.sectionFourLayout.dueDateValue.setText(this.fragment.getString(R.string.label_no_due));
        }
    }
}
