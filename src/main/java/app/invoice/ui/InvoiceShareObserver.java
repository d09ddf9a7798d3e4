/*
 * Reacts to ResponseWrapper updates for a ShareInvoiceFragment, taking the branch fixed by type at
 * construction. For the invoice file it moves the secondary button through loading, default and
 * error states. On success it opens a VIEW intent carrying the share message and an optional phone
 * number. For the sale entry it toggles the loading and error layouts, fills the header and amount
 * views, and stores the customer on the fragment. It then asks SalesCustomerViewModel for that
 * customer. Every view is reached through fragment.binding, which the fragment sets in
 * onCreateView.
 */
package app.invoice.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.error.ErrorMessages;
import app.error.Validators;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.sales.Customer;
import app.sales.SaleEntryResponse;
import app.util.AppUtils;
import androidx.core.widget.TextViewCompat;
import kotlin.text.StringsKt;

public final class InvoiceShareObserver implements Observer {
    // 0 observes the generated invoice file, any other value the sale entry
    public final int type;
    /**
     * Fragment whose binding, arguments, customer field and view models both branches read or
     * write.
     */
    public final ShareInvoiceFragment fragment;

    public InvoiceShareObserver(ShareInvoiceFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        ShareInvoiceFragment shareInvoiceFragment = this.fragment;
        ResponseWrapper responseWrapper = (ResponseWrapper) obj;
        switch (i) {
            case 0:
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    // A null message goes with the LOADING state; only the ERROR branch supplies
                    // text.
                    shareInvoiceFragment.binding.btnContainer.btnSecondaryAction.setState(LoadingButton.ButtonState.LOADING, null);
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    shareInvoiceFragment.binding.btnContainer.btnSecondaryAction.setState(LoadingButton.ButtonState.DEFAULT, null);
                    // The file only gates the launch: a null file leaves the button reset but
                    // opens nothing, and the file itself is not attached to the intent.
                    File file = (File) responseWrapper.getData();
                    if (file != null) {
                        Context requireContext = shareInvoiceFragment.requireContext();
                        // The share text comes from the fragment arguments under
                        // KEY_SHARE_MESSAGE, not from the file, and is used both in the link and
                        // as EXTRA_TEXT.
                        String string = shareInvoiceFragment.requireArguments().getString("KEY_SHARE_MESSAGE");
                        // The phone number is put into the link only if Validators.isValidPhone
                        // accepts it. Otherwise the query starts with an empty "phone=&text=".
                        String str = Validators.isValidPhone(String.valueOf(shareInvoiceFragment.binding.etPhoneNumber.getText())) ? shareInvoiceFragment.getString(R.string.whatsapp_phone_number, shareInvoiceFragment.getString(R.string.phone_prefix_text), String.valueOf(shareInvoiceFragment.binding.etPhoneNumber.getText())) : "";
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        String encodedMessage;
                        try {
                            // Encodes for a URL query, so spaces become plus signs and reserved
                            // characters are percent-escaped; for example "Invoice 12 & more"
                            // becomes "Invoice+12+%26+more".
                            encodedMessage = URLEncoder.encode(string, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 is a charset every Java platform must support, so this path is
                            // not expected; rethrow passes the checked exception on without
                            // wrapping it.
                            throw rethrow(e);
                        }
                        // The phone part str is inserted as already formatted and is not
                        // URL-encoded, unlike the message.
                        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + str + "&text=" + encodedMessage));
                        intent.putExtra("android.intent.extra.TEXT", string);
                        try {
                            // Any exception from launching, such as ActivityNotFoundException when
                            // no app handles the link, is caught and turned into a short toast
                            // (duration 0) instead of crashing the fragment.
                            requireContext.startActivity(intent);
                        } catch (Exception unused) {
                            Toast.makeText(requireContext, "Whats app not installed on your device", 0).show();
                        }
                    }
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    LoadingButton loadingButton = shareInvoiceFragment.binding.btnContainer.btnSecondaryAction;
                    LoadingButton.ButtonState buttonState = LoadingButton.ButtonState.ERROR;
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requireContext2 = shareInvoiceFragment.requireContext();
                    // The button itself carries the error text; unlike the sale-entry branch, no
                    // retry listener is set here.
                    loadingButton.setState(buttonState, ErrorMessages.getErrorMessage(errorMessages, requireContext2, ((ResponseWrapper.Error) responseWrapper).error, null, 4));
                }
                return;
            default:
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    // Loading shows the progress row and hides any earlier error layout.
                    AppUtils.showView(shareInvoiceFragment.binding.llLoading);
                    AppUtils.hideView(shareInvoiceFragment.binding.layoutError.rootView);
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    AppUtils.hideView(shareInvoiceFragment.binding.llLoading);
                    AppUtils.hideView(shareInvoiceFragment.binding.layoutError.rootView);
                    SaleEntryResponse saleEntryResponse = (SaleEntryResponse) responseWrapper.getData();
                    Customer customer = null;
                    // The customer is stored on the fragment before any view is filled, replacing
                    // any earlier value; it becomes null whenever the response or its customer is
                    // null.
                    shareInvoiceFragment.customer = saleEntryResponse != null ? saleEntryResponse.getCustomer() : null;
                    SaleEntryResponse saleEntryResponse2 = (SaleEntryResponse) responseWrapper.getData();
                    // The response is read again through getData, and customer is reused as a
                    // scratch variable in the null-safe chain.
                    String customerName = (saleEntryResponse2 == null || (customer = saleEntryResponse2.getCustomer()) == null) ? null : customer.getCustomerName();
                    // A null name, or one for which StringsKt.isBlank is true, shows the retail-customer
                    // label instead.
                    if (customerName == null || StringsKt.isBlank(customerName)) {
                        shareInvoiceFragment.binding.tvBusinessName.setText(shareInvoiceFragment.getString(R.string.label_retail_customer));
                    } else {
                        TextView textView = shareInvoiceFragment.binding.tvBusinessName;
                        // The name is read again through the same null-safe chain rather than
                        // taken from customerName.
                        textView.setText((saleEntryResponse2 == null || (customer = saleEntryResponse2.getCustomer()) == null) ? null : customer.getCustomerName());
                    }
                    EntrySale entry;
                    String invoiceNumber = (saleEntryResponse2 == null || (entry = saleEntryResponse2.getEntry()) == null) ? null : entry.getInvoiceNumber();
                    // A missing response, entry or invoice number passes null into the format
                    // string.
                    shareInvoiceFragment.binding.tvInvoiceNumber.setText(shareInvoiceFragment.getString(R.string.label_invoice_number, invoiceNumber));
                    shareInvoiceFragment.binding.viewEntryOverview.leftTitleText.setText(shareInvoiceFragment.getString(R.string.label_invoice_amount));
                    shareInvoiceFragment.binding.viewEntryOverview.rightTitleText.setText(shareInvoiceFragment.getString(R.string.label_invoice_balance));
                    EntrySale totalEntry;
                    Integer totalAmount;
                    // Integer amounts are widened to Double for formatPaiseAsCurrency, and a
                    // missing response, entry or amount passes null; for example a total of 12550
                    // becomes 12550.0 before formatting.
                    Double totalAmountValue = (saleEntryResponse2 != null && (totalEntry = saleEntryResponse2.getEntry()) != null && (totalAmount = totalEntry.getTotalAmount()) != null) ? Double.valueOf(totalAmount.intValue()) : null;
                    shareInvoiceFragment.binding.viewEntryOverview.leftValueText.setText(AppUtils.formatPaiseAsCurrency(shareInvoiceFragment.binding.root.getContext(), totalAmountValue, false));
                    EntrySale balanceEntry;
                    Integer balanceAmount;
                    Double balanceAmountValue = (saleEntryResponse2 != null && (balanceEntry = saleEntryResponse2.getEntry()) != null && (balanceAmount = balanceEntry.getBalanceAmount()) != null) ? Double.valueOf(balanceAmount.intValue()) : null;
                    shareInvoiceFragment.binding.viewEntryOverview.rightValueText.setText(AppUtils.formatPaiseAsCurrency(shareInvoiceFragment.binding.root.getContext(), balanceAmountValue, false));
                    // Only the balance value gets the bold H4 appearance, setting it apart from
                    // the total.
                    TextViewCompat.setTextAppearance(shareInvoiceFragment.binding.viewEntryOverview.rightValueText, R.style.TextAppearance_AppTheme_H4_Bold);
                    Customer selectedCustomer = shareInvoiceFragment.customer;
                    // The customer lookup runs only when both the stored customer and its id are
                    // present; the id is narrowed from Number to long.
                    if (selectedCustomer != null) {
                        Number customerId = selectedCustomer.getCustomerId();
                        if (customerId != null) {
                            ((SalesCustomerViewModel) shareInvoiceFragment.salesCustomerViewModelLazy.getValue()).getSalesCustomer(customerId.longValue());
                        }
                    }
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    AppUtils.showView(shareInvoiceFragment.binding.layoutError.rootView);
                    TextView textView2 = shareInvoiceFragment.binding.layoutError.tvError;
                    ErrorMessages errorMessages2 = ErrorMessages.INSTANCE;
                    Context requireContext3 = shareInvoiceFragment.requireContext();
                    textView2.setText(ErrorMessages.getErrorMessage(errorMessages2, requireContext3, ((ResponseWrapper.Error) responseWrapper).error, null, 4));
                    // Retry reuses GenerateInvoiceClickListener with second argument 1; the
                    // fragment's SMS button uses the same class with 0.
                    shareInvoiceFragment.binding.layoutError.btnRetry.setOnClickListener(new GenerateInvoiceClickListener(shareInvoiceFragment, 1));
                }
                return;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
