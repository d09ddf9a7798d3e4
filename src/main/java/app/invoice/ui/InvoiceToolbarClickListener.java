/*
 * Handles the invoice screen's toolbar clicks by an action code fixed at construction. Code 0 sets
 * RESULT_OK on the host activity and finishes it. Code 1 triggers the activity's back handling.
 * Any other code shows a popup anchored on the clicked view, with the edit and delete invoice
 * menu, and its item clicks go to PopupMenuItemListener.
 */
package app.invoice.ui;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.pelvonor.quatedex.R;

import app.expense.ui.PopupMenuItemListener;

public final class InvoiceToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final InvoiceFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InvoiceFragment invoiceFragment = this.fragment;
                Activity activity = invoiceFragment.getActivity();
                // Each activity call is null-checked, so on a detached fragment this action does
                // nothing.
                if (activity != null) {
                    activity.setResult(-1);
                }
                Activity activity2 = invoiceFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            case 1:
                InvoiceFragment invoiceFragment2 = this.fragment;
                // requireActivity throws IllegalStateException if the fragment is detached, unlike
                // the null checks in action 0.
                invoiceFragment2.requireActivity().onBackPressed();
                return;
            default:
                InvoiceFragment invoiceFragment3 = this.fragment;
                PopupMenu popupMenu = new PopupMenu(invoiceFragment3.getContext(), view);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                // If the inflater is null, the popup is still shown but without items.
                if (menuInflater != null) {
                    menuInflater.inflate(R.menu.edit_delete_invoice_menu, popupMenu.getMenu());
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(invoiceFragment3));
                popupMenu.show();
                return;
        }
    }

    public InvoiceToolbarClickListener(InvoiceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
