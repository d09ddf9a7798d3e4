/*
 * Dispatches the invoice screen's button clicks by an action code fixed at construction. Code 0
 * logs an analytics event. If the fragment has both a file path and a file name, it also opens
 * ShareInvoiceFragment as a child dialog, with the entry id, file path, file name and share
 * message in its arguments. Code 1 opens the PDF at the file path in an external viewer. Code 2
 * and any other code request the invoice download, passing whether write permission for storage is
 * missing.
 */
package app.invoice.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pelvonor.quatedex.R;

import analytics.AnalyticsTracker;
import app.invoice.model.InvoiceUrlResponse;

public final class InvoiceActionClickListener implements View.OnClickListener {
    public final int action;
    public final InvoiceFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InvoiceFragment invoiceFragment = this.fragment;
                Context requireContext = invoiceFragment.requireContext();
                AnalyticsTracker.logEventDefault(AnalyticsTracker.instance, requireContext, "Clicked Share Invoice", (String) invoiceFragment.source.getValue(), "sales", invoiceFragment.getEntryType(), null, 32);
                String filePath = invoiceFragment.filePath;
                // Without both a path and a name the click only logs the event, and nothing opens.
                if (filePath != null) {
                    String fileName = invoiceFragment.fileName;
                    if (fileName != null) {
                        long entryId = invoiceFragment.getEntryId();
                        // The cast and the getMessage call need invoiceUrl to hold a non-null
                        // value at this point.
                        String message = ((InvoiceUrlResponse) invoiceFragment.invoiceUrl.getValue()).getMessage();
                        ShareInvoiceFragment shareInvoiceFragment = new ShareInvoiceFragment();
                        Bundle bundle = new Bundle();
                        // ShareInvoiceFragment reads these keys back from its arguments, and
                        // WhatsAppShareClickListener takes KEY_SHARE_MESSAGE from this same
                        // bundle.
                        bundle.putLong("KEY_ENTRY_ID", entryId);
                        bundle.putString("KEY_FILEPATH", filePath);
                        bundle.putString("KEY_SHARE_MESSAGE", message);
                        bundle.putString("KEY_FILE_NAME", fileName);
                        shareInvoiceFragment.setArguments(bundle);
                        // The dialog is shown through the child fragment manager, so it is tied to
                        // this fragment rather than to the activity.
                        shareInvoiceFragment.show(invoiceFragment.getChildFragmentManager(), "ShareInvoiceFragment");
                    }
                }
                return;
            case 1:
                InvoiceFragment invoiceFragment2 = this.fragment;
                if (invoiceFragment2.filePath != null) {
                    Context requireContext2 = invoiceFragment2.requireContext();
                    Uri parse = Uri.parse(invoiceFragment2.filePath);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(parse, "application/pdf");
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                    // viewer read the file URI.
                    intent.setFlags(1);
                    // If no installed app handles a PDF VIEW intent, a short toast is shown
                    // instead of calling startActivity, which would throw
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(requireContext2.getPackageManager()) == null) {
                        Toast.makeText(requireContext2, requireContext2.getString(R.string.error_unable_to_open_file), 0).show();
                        return;
                    } else {
                        requireContext2.startActivity(intent);
                        return;
                    }
                } else {
                    // With no file path yet, the same error toast is shown.
                    Toast.makeText(invoiceFragment2.requireContext(), invoiceFragment2.getString(R.string.error_unable_to_open_file), 0).show();
                    return;
                }
            case 2:
                InvoiceFragment invoiceFragment3 = this.fragment;
                Context requireContext3 = invoiceFragment3.requireContext();
                // The call returns 0 (PERMISSION_GRANTED) when the permission is held.
                int checkCallingOrSelfPermission = requireContext3.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                // true while the storage permission is not granted
                invoiceFragment3.downloadInvoice(checkCallingOrSelfPermission != 0);
                return;
            // Any action other than 0, 1 or 2 runs the same download request as action 2.
            default:
                InvoiceFragment invoiceFragment4 = this.fragment;
                Context requireContext4 = invoiceFragment4.requireContext();
                int checkCallingOrSelfPermission2 = requireContext4.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                invoiceFragment4.downloadInvoice(checkCallingOrSelfPermission2 != 0);
                return;
        }
    }

    public InvoiceActionClickListener(InvoiceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
