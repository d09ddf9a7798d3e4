/*
 * Listens to a ConfirmationDialogFragment on behalf of an InvoiceFragment. The positive choice
 * only dismisses the dialog. The negative choice asks the ZalraTro view model to delete the
 * fragment's current entry and then dismisses the dialog.
 */
package app.invoice.ui;

import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;

import app.attachment.ui.ConfirmationDialogFragment;

public final class ZalraTroDialogListener implements ConfirmationDialogFragment.ConfirmationListener {
    public final ConfirmationDialogFragment dialog;
    public final InvoiceFragment fragment;

    public ZalraTroDialogListener(ConfirmationDialogFragment confirmationDialogFragment, InvoiceFragment invoiceFragment) {
        this.dialog = confirmationDialogFragment;
        this.fragment = invoiceFragment;
    }

    @Override
    public void onPositive() {
        this.dialog.dismiss();
    }

    @Override
    public void onNegative() {
        ((ZalraTroViewModel) this.fragment.zalraTroViewModel.getValue()).deleteZalraTro(this.fragment.getEntryId());
        this.dialog.dismiss();
    }
}
