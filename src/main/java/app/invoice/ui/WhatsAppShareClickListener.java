/*
 * Handles two clicks on the share-invoice sheet by an action code fixed at construction. A nonzero
 * code builds a VIEW intent for a WhatsApp send link, using the share message from the fragment
 * arguments. The link is addressed to the typed phone only when that phone passes validation. Code
 * 0 dismisses the sheet.
 */
package app.invoice.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelvonor.quatedex.R;

import app.error.Validators;

import java.net.URLEncoder;

public final class WhatsAppShareClickListener implements View.OnClickListener {
    public final int action;
    public final ShareInvoiceFragment fragment;

    @Override
    public final void onClick(View view) {
        try {
            if (this.action != 0) {
                ShareInvoiceFragment shareInvoiceFragment = this.fragment;
                Context requireContext = shareInvoiceFragment.requireContext();
                String string = shareInvoiceFragment.requireArguments().getString("KEY_SHARE_MESSAGE");
                // The raw, untrimmed text is validated. An invalid number leaves the phone
                // parameter empty, so the link is built without a recipient number.
                String str = Validators.isValidPhone(String.valueOf(shareInvoiceFragment.binding.etPhoneNumber.getText())) ? shareInvoiceFragment.getString(R.string.whatsapp_phone_number, shareInvoiceFragment.getString(R.string.phone_prefix_text), String.valueOf(shareInvoiceFragment.binding.etPhoneNumber.getText())) : "";
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Only the message is URL-encoded. The encode call needs KEY_SHARE_MESSAGE to be
                // present in the arguments. Its checked UnsupportedEncodingException is what the
                // outer sneakyThrow wrapper passes through.
                intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + str + "&text=" + URLEncoder.encode(string, "UTF-8")));
                // The message also travels as EXTRA_TEXT, next to the text query parameter in the
                // link.
                intent.putExtra("android.intent.extra.TEXT", string);
                try {
                    // Any failure to start the activity, such as no app handling the link, ends in
                    // a toast instead of a crash.
                    requireContext.startActivity(intent);
                } catch (Exception unused) {
                    Toast.makeText(requireContext, "Whats app not installed on your device", 0).show();
                }
            } else {
                ShareInvoiceFragment shareInvoiceFragment2 = this.fragment;
                shareInvoiceFragment2.dismiss();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public WhatsAppShareClickListener(ShareInvoiceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
