/*
 * Handles popup menu clicks for two screens, chosen by which constructor built the listener. The
 * vendor entry fragment's menu adds additional charges or a discount, and the invoice fragment's
 * menu deletes or edits an invoice. Each handled item returns true and any other item id returns
 * false, which tells the popup menu that the click was not consumed.
 */
package app.expense.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.welnoTia.ui.WelnoTiaEntryActivity;
import com.pelvonor.quatedex.zalratro.ui.AddEditSaleEntryActivity;

import app.analytics4.AnalyticsTracker;
import app.attachment.ui.ConfirmationDialogFragment;
import app.invoice.ui.InvoiceFragment;
import app.invoice.ui.ZalraTroDialogListener;

import kotlin.jvm.internal.Intrinsics;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * 0 when built for a VendorEntryFragment, 1 for an InvoiceFragment; owner is cast to the
     * matching type in onMenuItemClick.
     */
    public final int kind;
    public final Object owner;

    public PopupMenuItemListener(InvoiceFragment invoiceFragment) {
        this.kind = 1;
        this.owner = invoiceFragment;
    }


    public PopupMenuItemListener(VendorEntryFragment vendorEntryFragment) {
        this.kind = 0;
        this.owner = vendorEntryFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (kind) {
            case 0: {
                VendorEntryFragment binding = (VendorEntryFragment) owner;
                int i = VendorEntryFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(binding, "this$0");
                int itemId = menuItem.getItemId();
                // Both vendor entry items first log a click event tagged expense and then open
                // their sheet.
                if (itemId == R.id.additional_charges) {
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    Context context = binding.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    tracker.logEvent(context, "Clicked Add Additional Charges", null, "expense", false, false);
                    binding.showAdditionalCharges();
                    return true;
                } else if (itemId != R.id.discount) {
                    return false;
                } else {
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    Context context = binding.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    tracker.logEvent(context, "Clicked Add Discount", null, "expense", false, false);
                    binding.showDiscountSheet();
                    return true;
                }
            }
            default: {
                InvoiceFragment invoiceFragment = (InvoiceFragment) owner;
                int i2 = InvoiceFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(invoiceFragment, "this$0");
                int itemId2 = menuItem.getItemId();
                if (itemId2 != R.id.delete) {
                    if (itemId2 != R.id.edit) {
                        return false;
                    }
                    // When isEditEntryArg holds true, edit only finishes the current activity and
                    // starts nothing.
                    if ((Boolean) invoiceFragment.isEditEntryArg.getValue()) {
                        Activity activity = invoiceFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    } else {
                        Activity activity2 = invoiceFragment.getActivity();
                        if (activity2 != null) {
                            // finish only marks the activity to close, so the startActivity calls
                            // below still run from this fragment.
                            activity2.finish();
                        }
                        // The entry type string is compared with the KACCHA constant's name. A
                        // match opens WelnoTiaEntryActivity, and anything else, including a null
                        // type, opens AddEditSaleEntryActivity; both get the entry id and the
                        // invoice_page string.
                        if (Intrinsics.areEqual(invoiceFragment.getEntryType(), EntrySale.SaleEntryType.KACCHA.toString())) {
                            WelnoTiaEntryActivity.Companion retailCompanion = WelnoTiaEntryActivity.Companion;
                            Context requireContext = invoiceFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            invoiceFragment.startActivity(WelnoTiaEntryActivity.Companion.createIntent$default(retailCompanion, requireContext, true, "invoice_page", Long.valueOf(invoiceFragment.getEntryId()), null, null, 48));
                            return true;
                        }
                        AddEditSaleEntryActivity.Companion saleCompanion = AddEditSaleEntryActivity.Companion;
                        Context requireContext2 = invoiceFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        invoiceFragment.startActivity(AddEditSaleEntryActivity.Companion.createIntent$default(saleCompanion, requireContext2, true, "invoice_page", Long.valueOf(invoiceFragment.getEntryId()), null, null, 48));
                        return true;
                    }
                    return true;
                }
                // Delete removes nothing here; it only shows a confirmation dialog and gives it a
                // ZalraTroDialogListener built on the dialog and this fragment.
                String deleteInvoice = invoiceFragment.getString(R.string.delete_invoice);
                String deleteInvoiceText = invoiceFragment.getString(R.string.delete_invoice_text);
                String labelCancel = invoiceFragment.getString(R.string.txt_cancel);
                String labelDelete = invoiceFragment.getString(R.string.label_delete);
                ConfirmationDialogFragment confirmationDialog = new ConfirmationDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("arg_title", deleteInvoice);
                bundle.putString("arg_description", deleteInvoiceText);
                // The positive-button argument carries the cancel label and the negative-button
                // argument the delete label.
                bundle.putString("arg_positive_btn_text", labelCancel);
                bundle.putString("arg_negative_btn_text", labelDelete);
                confirmationDialog.setArguments(bundle);
                confirmationDialog.listener = new ZalraTroDialogListener(confirmationDialog, invoiceFragment);
                // Shown through the child fragment manager, so the dialog belongs to the invoice
                // fragment rather than its activity.
                confirmationDialog.show(invoiceFragment.getChildFragmentManager(), "ConfirmationDialog");
                return true;
            }
        }
    }
}
