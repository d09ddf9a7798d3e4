/*
 * Handles the clicks of the sale entry form, one listener per control, with the integer passed at
 * construction choosing the action. Most cases read or change the form held by the fragment's
 * sales view model. They open a sheet or dialog on the child fragment manager with its inputs in
 * arguments, and route the result back through a listener built on the same fragment. The rest
 * call fragment methods directly.
 */
package app.entry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.salesCustomer.view.SearchSalesCustomerActivity;

import java.util.Collection;
import java.util.Date;

import app.analytics4.AnalyticsTracker;
import app.attachment.ui.DueDateDialog;
import app.attachment.ui.NoteBottomSheet;

public final class SaleFragmentClickListener implements View.OnClickListener {

    /**
     * Values 0 to 5 pick a case below; any other value falls to the payment action.
     */
    public final int clickType;
    public final ZalraTroFragment fragment;

    public SaleFragmentClickListener(ZalraTroFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                // A non-empty note opens the sheet in edit mode; an empty or null note opens it
                // for a new note.
                boolean isEdit = !TextUtils.isEmpty(fragment.getSalesViewModel().entryForm.getNote());
                String note = fragment.getSalesViewModel().entryForm.getNote();
                NoteBottomSheet noteBottomSheet = new NoteBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_IS_EDIT", isEdit);
                bundle.putString("KEY_NOTE", note);
                noteBottomSheet.setArguments(bundle);
                noteBottomSheet.listener = new ReferenceNumberListener(fragment);
                noteBottomSheet.show(fragment.getChildFragmentManager(), "NotesBottomSheet");
                break;
            }
            case 1:
                fragment.openItemPicker();
                break;
            case 2: {
                Context context = fragment.requireContext();
                // Logged before the branch, so the event fires even when nothing else happens.
                AnalyticsTracker.INSTANCE.logEntryEvent(context, "Clicked Create Invoice", fragment.getSource(), "sales",
                        EntrySale.SaleEntryType.PAKKA.toString(), null);
                // An entry whose invoice is generated is saved, so its invoice loads at once. If
                // saleEntryId is still null, the click does nothing.
                if (fragment.getSalesViewModel().entryForm.isInvoiceGenerated()) {
                    Number entryId = fragment.saleEntryId;
                    if (entryId != null) {
                        long longValue = entryId.longValue();
                        fragment.getInvoiceViewModel().loadInvoice(longValue);
                    }
                } else {
                    // the invoice is created once the entry has been saved
                    fragment.hasPendingChanges = true;
                    // The flag set just above is true here, while the plain save click in the
                    // summary clears it before the same call.
                    fragment.saveEntry();
                }
                break;
            }
            case 3: {
                // Opens customer search outside the payment flow; the result returns through the
                // fragment's launcher.
                ActivityResultLauncher<Intent> customerLauncher = fragment.customerLauncher;
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, SearchSalesCustomerActivity.class);
                intent.putExtra("KEY_IS_PAYMENT_FLOW", false);
                customerLauncher.launch(intent, null);
                break;
            }
            case 4: {
                // Passes the entry date along with the current due date, as serializable
                // arguments.
                Date entryDate = fragment.getSalesViewModel().entryForm.getDateParsed();
                Date dueDate = fragment.getSalesViewModel().entryForm.getDueDateParsed();
                DueDateDialog dueDateDialog = new DueDateDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_ENTRY_DATE", entryDate);
                bundle.putSerializable("KEY_SELECTED_DATE", dueDate);
                dueDateDialog.setArguments(bundle);
                dueDateDialog.listener = new DueDateOptionListener(fragment);
                dueDateDialog.show(fragment.getChildFragmentManager(), "DueDateBottomSheet");
                break;
            }
            case 5:
                fragment.showDiscount();
                break;
            default: {
                // Payment needs at least one item: a null or empty list shows a short toast
                // instead of the sheet.
                Collection items = fragment.getSalesViewModel().entryForm.getItems();
                if (items != null && !items.isEmpty()) {
                    fragment.openPaymentSheet(null);
                } else {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.error_add_items_before_payment),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
