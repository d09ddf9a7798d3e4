/*
 * Connects the bill amount bottom sheet to the fragment. A chosen amount is written to the shared
 * form and rendered. Cancel clears the amount and restores the blue Add placeholder.
 */
package app.expense.ui;

import app.attachment.ui.BillAmountBottomSheet;

import com.pelvonor.quatedex.R;

public final class AmountSelectionListener implements BillAmountBottomSheet.BillAmountListener {
    public final AddEditNonVendorEntryFragment fragment;

    public AmountSelectionListener(AddEditNonVendorEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAmountSelected(int amount) {
        fragment.getViewModel().getVendorForm().setAmount(amount);
        this.fragment.updateBillAmount();
    }

    @Override
    public void onCancel() {
        // After nulling the amount, cancel repeats the placeholder branch of updateBillAmount by
        // hand, then notifies the refresh listener itself.
        fragment.getViewModel().getVendorForm().setAmount(null);
        this.fragment.binding.entryInfo.billAmountValue.setText(this.fragment.getString(R.string.label_add));
        this.fragment.binding.entryInfo.billAmountValue.setTextColor(fragment.getBlueColor());
        AddEditNonVendorEntryFragment.RefreshListener refreshListener = this.fragment.refreshListener;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }

    }
}
