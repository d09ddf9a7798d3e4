/*
 * Shows a saved sale entry and lets the user share its invoice by SMS or by a chat link, with an
 * optional phone number. Three view models are created lazily and scoped to this fragment's own
 * ViewModelStore through the owner and store provider pairs. onCreateView builds the view binding.
 * onViewCreated then attaches four observers to the view lifecycle, starts the sale-entry load and
 * wires the buttons and phone field. The entry id, file path and share message come from the
 * fragment arguments, which requireArguments needs to be set.
 */
package app.invoice.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.DividerRowsBinding;
import app.binding.EditItemBinding;
import app.binding.FragmentShareBinding;
import app.binding.RetryErrorBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel;
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;
import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;


import java.io.File;



import app.sales.Customer;
import app.sales.CustomerVendor;
import app.sales.SaleEntryResponse;
import app.util.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

public final class ShareInvoiceFragment extends HiltSecondFragmentBase {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Set in onCreateView and read by every observer and listener; null before the view is
     * created.
     */
    public FragmentShareBinding binding;
    /**
     * Filled by the sale-entry observer from the loaded response; null until then, or when the
     * response has no customer.
     */
    public Customer customer;
    /**
     * Each view-model lazy resolves on first getValue, using this fragment as the
     * ViewModelStoreOwner with its default creation extras, so instances live as long as this
     * fragment's store.
     */
    public final Lazy invoiceViewModelLazy;
    public final Lazy salesCustomerViewModelLazy;
    public final Lazy zalraTroViewModelLazy;
    /**
     * Argument lookups are deferred to first use and then cached; requireArguments throws
     * IllegalStateException when the fragment has no arguments.
     */
    public final Lazy entryIdLazy;
    public final Lazy filePathLazy;
    /**
     * The observers pair with LiveData in onViewCreated: customerObserver with the sales-customer
     * save result, invoiceUrlObserver with the invoice URL, invoiceFileObserver with the invoice
     * PDF and saleEntryObserver with the sale entry. Observers sharing a class differ only in
     * their second constructor argument.
     */
    public final Observer<ResponseWrapper<CustomerVendor>> customerObserver;
    public final Observer<ResponseWrapper<File>> invoiceFileObserver;
    public final Observer<ResponseWrapper<Object>> invoiceUrlObserver;
    public final Observer<ResponseWrapper<SaleEntryResponse>> saleEntryObserver;

    public ShareInvoiceFragment() {
        GenerateInvoiceOwnerProvider generateInvoiceOwnerProvider = new GenerateInvoiceOwnerProvider(this);
        // The Kotlin class reference tells the lazy which ViewModel type to create, and the null
        // factory producer leaves creation to the fragment's default factory.
        this.invoiceViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GenerateInvoiceViewModel.class), new GenerateInvoiceStoreProvider(generateInvoiceOwnerProvider), this::getDefaultViewModelCreationExtras, null);
        SalesCustomerOwnerProvider salesCustomerOwnerProvider = new SalesCustomerOwnerProvider(this);
        this.salesCustomerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SalesCustomerViewModel.class), new SalesCustomerStoreProvider(salesCustomerOwnerProvider), this::getDefaultViewModelCreationExtras, null);
        ZalraTroOwnerProvider zalraTroOwnerProvider = new ZalraTroOwnerProvider(this);
        this.zalraTroViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ZalraTroViewModel.class), new ZalraTroStoreProvider(zalraTroOwnerProvider), this::getDefaultViewModelCreationExtras, null);
        final class EntryIdProvider extends Lambda implements Function0 {
            public EntryIdProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Bundle.getLong returns 0 when KEY_ENTRY_ID is absent, so a missing id requests
                // entry 0 rather than failing.
                return ShareInvoiceFragment.this.requireArguments().getLong("KEY_ENTRY_ID");
            }
        }
        this.entryIdLazy = AppUtils.createLazy(new EntryIdProvider());
        final class FilePathProvider extends Lambda implements Function0 {
            public FilePathProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Bundle.getString returns null when KEY_FILEPATH is absent.
                return ShareInvoiceFragment.this.requireArguments().getString("KEY_FILEPATH");
            }
        }
        this.filePathLazy = AppUtils.createLazy(new FilePathProvider());
        this.customerObserver = new ShareSmsObserver(this, 0);
        this.invoiceFileObserver = new InvoiceShareObserver(this, 0);
        this.invoiceUrlObserver = new ShareSmsObserver(this, 1);
        this.saleEntryObserver = new InvoiceShareObserver(this, 1);
    }

    public final long getEntryId() {
        // The lazy holds a boxed Long, which is read through Number and unboxed on each call.
        return ((Number) this.entryIdLazy.getValue()).longValue();
    }

    public final GenerateInvoiceViewModel getInvoiceViewModel() {
        return (GenerateInvoiceViewModel) this.invoiceViewModelLazy.getValue();
    }

    public final ZalraTroViewModel getZalraTroViewModel() {
        return (ZalraTroViewModel) this.zalraTroViewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_share_invoice, viewGroup, false);
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // nested checks fall through and the error names that view; for example, if tv_heading is
        // absent, i equals R.id.tv_heading when the throw is reached.
        int i = R.id.btn_container;
        View btnContainerView = ViewBindings.findChildViewById(inflate, R.id.btn_container);
        if (btnContainerView != null) {
            // Included layouts are bound through their own binding classes from the child view
            // just found.
            EditItemBinding bind = EditItemBinding.bind(btnContainerView);
            i = R.id.et_phone_number;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_phone_number);
            if (textInputEditText != null) {
                i = R.id.iv_cross;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_cross);
                if (imageView != null) {
                    i = R.id.layout_error;
                    View layoutErrorView = ViewBindings.findChildViewById(inflate, R.id.layout_error);
                    if (layoutErrorView != null) {
                        RetryErrorBinding bind2 = RetryErrorBinding.bind(layoutErrorView);
                        i = R.id.ll_loading;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_loading);
                        if (linearLayout != null) {
                            i = R.id.til_phone_number;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_phone_number);
                            if (textInputLayout != null) {
                                i = R.id.tv_business_name;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_business_name);
                                if (textView != null) {
                                    i = R.id.tv_heading;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_heading);
                                    if (textView2 != null) {
                                        i = R.id.tv_invoice_number;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_invoice_number);
                                        if (textView3 != null) {
                                            i = R.id.view_entry_overview;
                                            View entryOverviewView = ViewBindings.findChildViewById(inflate, R.id.view_entry_overview);
                                            if (entryOverviewView != null) {
                                                DividerRowsBinding bind3 = DividerRowsBinding.bind(entryOverviewView);
                                                // The layout's root must be a LinearLayout,
                                                // otherwise this cast fails.
                                                LinearLayout rootLayout = (LinearLayout) inflate;
                                                this.binding = new FragmentShareBinding(rootLayout, bind, textInputEditText, imageView, bind2, linearLayout, textInputLayout, textView, textView2, textView3, bind3);
                                                return rootLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, so the message identifies exactly
        // which view is missing.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The fragment is made non-cancelable, so closing is left to the listeners wired below.
        setCancelable(false);
        // Observers use the view lifecycle owner, so they detach when the view is destroyed and
        // stop touching the binding. They are attached before getSaleEntry is requested below.
        getZalraTroViewModel().saleEntryLiveData.observe(getViewLifecycleOwner(), this.saleEntryObserver);
        getInvoiceViewModel().invoiceUrlLiveData.observe(getViewLifecycleOwner(), this.invoiceUrlObserver);
        getInvoiceViewModel().getInvoicePdfLiveData().observe(getViewLifecycleOwner(), this.invoiceFileObserver);
        ((SalesCustomerViewModel) this.salesCustomerViewModelLazy.getValue()).getSaveResult().observe(getViewLifecycleOwner(), this.customerObserver);
        // Starts the sale-entry load whose result reaches saleEntryObserver; that observer's
        // success branch then requests the sales customer.
        getZalraTroViewModel().getSaleEntry(getEntryId());
        // The cross icon and the secondary button share WhatsAppShareClickListener, told apart by
        // its second argument.
        this.binding.ivCross.setOnClickListener(new WhatsAppShareClickListener(this, 0));
        // Both buttons start enabled. btnSaveItem carries the SMS action and btnSecondaryAction
        // carries the WhatsApp action.
        this.binding.btnContainer.btnSaveItem.setEnabled(true);
        this.binding.btnContainer.btnSecondaryAction.setEnabled(true);
        this.binding.btnContainer.btnSecondaryAction.setText(getString(R.string.label_share_whatsapp));
        this.binding.btnContainer.btnSaveItem.setText(getString(R.string.label_share_sms));
        // The SMS button and the error-layout retry both use GenerateInvoiceClickListener, with 0
        // here and 1 for retry.
        this.binding.btnContainer.btnSaveItem.setOnClickListener(new GenerateInvoiceClickListener(this, 0));
        this.binding.btnContainer.btnSecondaryAction.setOnClickListener(new WhatsAppShareClickListener(this, 1));
        TextView phoneNumberText = this.binding.etPhoneNumber;
        // PhoneTextWatcher reacts to edits of the phone field, which the invoice-file observer
        // also reads when it builds the share link.
        phoneNumberText.addTextChangedListener(new PhoneTextWatcher(this));
    }
}
