/*
 * Bottom sheet that edits an invoice number split into a text prefix and the part from its first
 * digit on. onCreate splits the original number taken from the KEY_INVOICE_NUMBER argument.
 * onCreateView binds the layout. onViewCreated fills both fields, attaches the text watchers and
 * click handlers, and observes the view model's void live data. Each edit updates prefix or
 * serialNumber and calls updateSaveButtonState, which rebuilds invoiceNumber and decides whether
 * Save is enabled. The view model is created lazily and scoped to this fragment's own store.
 */
package app.invoice.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

import app.binding.ChangeInvoiceNumberBottomSheetBinding;
import app.clicklisteners.ClickDispatcher;
import app.observers.ResponseDispatcher;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class InvoiceNumberBottomSheet extends HiltFragmentBase {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Argument key for the original number; it is read in onCreate and again on every Save-state
     * check.
     */
    private static final String KEY_INVOICE_NUMBER = "KEY_INVOICE_NUMBER";
    /**
     * Set in onCreateView; updateSaveButtonState and the watchers use it, so they must not run
     * before the view exists.
     */
    public ChangeInvoiceNumberBottomSheetBinding binding;
    public InvoiceNumberListener listener;
    public String prefix;
    public String serialNumber;
    public String invoiceNumber;
    /**
     * Resolved on the first getValue, which happens in onViewCreated.
     */
    public final Lazy viewModel;

    /**
     * Rebuilds invoiceNumber from prefix and serialNumber and shows it. Save is enabled only when
     * neither part is null or meets StringsKt.isBlank and the result differs from the original argument.
     */
    public final void updateSaveButtonState() {
        // Plain concatenation: prefix "INV-" and serial "0042" give "INV-0042". A null part is
        // written as the text "null", and the checks below then disable Save.
        String number = this.prefix + this.serialNumber;
        this.invoiceNumber = number;
        boolean enabled = true;
        this.binding.tvInvoiceNumber.setText(getString(R.string.invoice_number_result, number));
        LoadingButton loadingButton = this.binding.btnSave;
        // Saving needs a prefix, a serial number and a number that differs from the original one.
        String currentPrefix = this.prefix;
        boolean prefixBlank = false;
        if (currentPrefix == null || StringsKt.isBlank(currentPrefix)) {
            prefixBlank = true;
        }
        if (prefixBlank) {
            enabled = false;
        } else {
            String currentSerial = this.serialNumber;
            if (currentSerial == null || StringsKt.isBlank(currentSerial)) {
                enabled = false;
            } else {
                String currentNumber = this.invoiceNumber;
                if (currentNumber == null) {
                    enabled = false;
                } else {
                    Bundle arguments = getArguments();
                    // If the original was "INV-0042" and the number is unchanged, Save stays
                    // disabled; editing the serial to "0043" enables it. Without arguments the
                    // comparison is against null, so any complete number enables Save.
                    enabled = !currentNumber.equals(arguments == null ? null : arguments.getString(KEY_INVOICE_NUMBER));
                }
            }
        }
        loadingButton.setEnabled(enabled);
    }

    public InvoiceNumberBottomSheet() {
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // The owner producer returns this fragment, so the view model lives in this fragment's
        // store. The null factory producer leaves creation to getDefaultViewModelProviderFactory,
        // which the Hilt base overrides.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GenerateInvoiceViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        String number;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments == null) {
            number = null;
        } else {
            number = arguments.getString(KEY_INVOICE_NUMBER);
        }
        this.invoiceNumber = number;
        // Index of the first digit, or the length when there is none; the number is split there.
        Integer digitIndex = null;
        if (number != null) {
            // For "INV-0042" the loop stops at 4. For "ABC" it runs out and yields 3, and for ""
            // it yields 0.
            int i = 0;
            int length = number.length();
            while (true) {
                if (i >= length) {
                    i = length;
                    break;
                } else if (Character.isDigit(number.charAt(i))) {
                    break;
                } else {
                    i++;
                }
            }
            digitIndex = Integer.valueOf(i);
        }
        // Continuing the examples: "INV-0042" gives prefix "INV-" and serial "0042". "ABC" gives
        // prefix "ABC" and an empty serial, which keeps Save disabled. A missing argument leaves
        // both parts null.
        String prefixPart = this.invoiceNumber;
        if (prefixPart != null) {
            prefixPart = prefixPart.substring(0, digitIndex == null ? 0 : digitIndex.intValue());
        }
        this.prefix = prefixPart;
        String serialPart = this.invoiceNumber;
        // digitIndex is set whenever the number is, so this guard only skips the null case.
        if (!(serialPart == null || digitIndex == null)) {
            serialPart = serialPart.substring(digitIndex.intValue());
        }
        this.serialNumber = serialPart;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.change_invoice_number_bottom_sheet, viewGroup, false);
        // i holds the id being looked up, so the exception below names the first missing view.
        int i = R.id.btn_save;
        LoadingButton loadingButton = (LoadingButton) ViewBindings.findChildViewById(inflate, R.id.btn_save);
        if (loadingButton != null) {
            i = R.id.et_prefix;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_prefix);
            if (textInputEditText != null) {
                i = R.id.et_serial_number;
                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.et_serial_number);
                if (textInputEditText2 != null) {
                    i = R.id.iv_cross;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_cross);
                    if (imageView != null) {
                        i = R.id.til_prefix;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_prefix);
                        if (textInputLayout != null) {
                            i = R.id.til_serial_number;
                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_serial_number);
                            if (textInputLayout2 != null) {
                                i = R.id.tv_heading;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_heading);
                                if (textView != null) {
                                    i = R.id.tv_invoice_number;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_invoice_number);
                                    if (textView2 != null) {
                                        // The layout's root must be a LinearLayout for this cast.
                                        LinearLayout linearLayout = (LinearLayout) inflate;
                                        this.binding = new ChangeInvoiceNumberBottomSheetBinding(linearLayout, loadingButton, textInputEditText, textInputEditText2, imageView, textInputLayout, textInputLayout2, textView, textView2);
                                        return linearLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Back presses and outside touches no longer dismiss the sheet.
        setCancelable(false);
        ((GenerateInvoiceViewModel) this.viewModel.getValue()).getVoidLiveData().observe(getViewLifecycleOwner(), new ResponseDispatcher(this));
        this.binding.ivCross.setOnClickListener(new ClickDispatcher(this));
        this.binding.etPrefix.setText(this.prefix);
        this.binding.etSerialNumber.setText(this.serialNumber);
        // The fields are filled before the watchers are attached, so the initial setText calls do
        // not trigger them.
        TextView textView = this.binding.etPrefix;
        textView.addTextChangedListener(new PrefixTextWatcher(this));
        TextView textView2 = this.binding.etSerialNumber;
        textView2.addTextChangedListener(new SerialNumberTextWatcher(this));
        this.binding.btnSave.setOnClickListener(new app.carousel.ClickDispatcher(this));
        // Computes the initial Save state from the values split in onCreate.
        updateSaveButtonState();
    }

    /**
     * Callback type for the listener field, receiving a changed number.
     */
    public interface InvoiceNumberListener {
        void onInvoiceNumberChanged(String invoiceNumber);
    }
}
