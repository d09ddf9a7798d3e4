/*
 * Dispatches clicks on the vendor entry screen by a type tag fixed at construction. Each branch
 * reads the fragment's view model form or opens a screen, dialog or sheet through the fragment:
 * vendor search for 0, due date for 1, payment for 2 and discount for 3, with every other value
 * opening item selection.
 */
package app.expense.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.vendor.ui.SearchVendorActivity;

import java.util.Collection;
import java.util.Date;

import app.attachment.ui.DueDateDialog;
import kotlin.jvm.internal.Intrinsics;

public final class VendorClickListener implements View.OnClickListener {
    public final int type;
    public final VendorEntryFragment fragment;

    public VendorClickListener(VendorEntryFragment vendorEntryFragment, int type) {
        this.type = type;
        this.fragment = vendorEntryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                VendorEntryFragment fragment = this.fragment;
                int defaultRequestCode = VendorEntryFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityResultLauncher<Intent> launcher = fragment.firstResultLauncher;
                SearchVendorActivity.Companion companion = SearchVendorActivity.Companion;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Intent intent = new Intent(context, SearchVendorActivity.class);
                intent.putExtra("KEY_IS_PAYMENT_FLOW", false);
                // The vendor search starts with KEY_IS_PAYMENT_FLOW false, and its result returns
                // through the callback registered with firstResultLauncher.
                launcher.launch(intent, null);
                return;
            }
            case 1: {
                VendorEntryFragment fragment = this.fragment;
                int defaultRequestCode = VendorEntryFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Date entryDate = fragment.getViewModel().expenseEntryForm.getDateAsDate();
                Date date = fragment.getViewModel().expenseEntryForm.getDueDateAsDate();
                DueDateDialog dueDateDialog = new DueDateDialog();
                Bundle bundle = new Bundle();
                // Both dates may be null when the form has none, and putSerializable stores null
                // as well; the dialog gets the entry date alongside the current due date.
                bundle.putSerializable("KEY_ENTRY_DATE", entryDate);
                bundle.putSerializable("KEY_SELECTED_DATE", date);
                dueDateDialog.setArguments(bundle);
                // DueDateOptionListener holds the fragment and is the dialog's listener for the
                // chosen option.
                dueDateDialog.listener = new DueDateOptionListener(fragment);
                dueDateDialog.show(fragment.getChildFragmentManager(), "DueDateBottomSheet");
                return;
            }
            case 2: {
                VendorEntryFragment fragment = this.fragment;
                int defaultRequestCode = VendorEntryFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Collection<?> items = fragment.getViewModel().expenseEntryForm.getItems();
                boolean isEmpty = true;
                // A null item list counts as empty, so payment needs at least one item.
                if (items != null && !items.isEmpty()) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    fragment.showPaymentSheet(null);
                    return;
                }
                // The error string is shown as a short toast, since 0 is Toast.LENGTH_SHORT, and
                // no sheet opens.
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.error_add_expense_items_before_payment), 0).show();
                return;
            }
            case 3: {
                VendorEntryFragment fragment = this.fragment;
                int defaultRequestCode = VendorEntryFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showDiscountSheet();
                return;
            }
            // Type 4 and any other unlisted value open item selection, as the default branch of
            // ExpenseClickListener does.
            default: {
                VendorEntryFragment fragment = this.fragment;
                int defaultRequestCode = VendorEntryFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.openSelectExpenseItems();
                return;
            }
        }
    }
}
