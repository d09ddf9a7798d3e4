/*
 * Routes clicks from many screens, sheets, adapters and rows through one listener class. Each
 * constructor stores the object it was given in target and records a matching integer kind.
 * onClick compares kind against 0 to 28 and calls one private handler, which casts target back to
 * its type and acts on it. Handlers read the target's bindings, callbacks, view models or
 * launchers, then start a coroutine, show a sheet or picker, launch an activity, clear a search
 * box or invoke a stored callback. An instance keeps only its two final fields, so it serves the
 * same target for its whole life.
 */
package app.carousel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.ixmeren.ui.IxmeRenActivity;
import com.pelvonor.quatedex.faqs.view.FaqActivity;
import com.pelvonor.quatedex.home.HomeActivity;
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel;
import com.pelvonor.quatedex.onboarding.model.VerifyOtpRequest;
import com.pelvonor.quatedex.onboarding.viewModel.EmployerViewModel;
import com.pelvonor.quatedex.salesCustomer.view.AddSalesCustomerActivity;
import com.pelvonor.quatedex.salesCustomer.view.SearchSalesCustomerActivity;
import com.pelvonor.quatedex.zalratro.ui.SearchCustomerOverviewActivity;
import com.pelvonor.quatedex.salesperson.view.SearchSalesPersonActivity;
import com.pelvonor.quatedex.salesreport.ui.SalesReportActivity;
import com.pelvonor.quatedex.settings.ui.EmailVerificationActivity;
import com.pelvonor.quatedex.settings.viewmodel.VerifyOtpViewModel;
import com.pelvonor.quatedex.splash.SplashActivity;
import com.pelvonor.quatedex.vendor.ui.SearchVendorActivity;
import com.pelvonor.pagarbook.baseui.views.CounterTextInputLayout;

import app.analytics6.AnalyticsManager;
import app.business.DeleteBusinessBottomSheet;
import app.business.ManageBusinessFragment;
import app.report.CreateBusinessRequest;
import app.error.UserSessionPrefs;
import app.error.Validators;
import app.customer.AddCustomerFragment;
import app.customer.DialogResultCallback;
import app.customer.SearchSalesCustomerFragment;
import sales.ReportFragment;
import app.binding.AddCustomerVendorBinding;
import app.binding.FormInputBinding2;
import app.binding.FragmentManageSalesPersonsBinding;
import app.binding.OtpVerificationBinding;
import app.binding.SelectItemFragmentBinding;
import datepicker.DatePickerFragment;
import app.business.model.CreateEmployerRequest;
import app.faq.model.FaqVideo;
import app.faq.model.FaqsInfo;
import app.invoice.model.InvoiceNumber;
import app.invoice.ui.InvoiceNumberBottomSheet;
import app.invoice.share.EditInvoiceNumberAction;
import app.item.AddItemsFragment;
import app.item.QuantitySheetListener;
import admin.injection.ListEntry;
import onboarding.ui.BusinessDetailsFragment;
import onboarding.ui.OtpFragment;
import app.onboarding.coroutine.SignupEmployerCoroutine;
import app.sales.Address;
import app.sales.CustomerVendor;
import salepayment.ui.PaymentAgainstEntryItem;
import salepayment.ui.SaleDateSelectListener;
import salepayment.ui.SalesPaymentFragment;
import salepayment.ui.SalesPaymentFragment2;
import salesperson.SalesPerson;
import app.item.delete.ManageSalesPersonsFragment;
import app.item.delete.SearchSalesPersonFragment;
import app.baseui.binding.SearchToolbarBinding;
import app.settings.hilt.SettingsItemRow;
import app.util.AppUtils;
import app.vendor.ui.AddVendorFragment;
import app.vendor.ui.AddressDialogListener;
import app.party.VendorExpenseFragment;
import app.attachment.ui.AddAddressBottomSheet;
import app.attachment.ui.SaleExpenseItemSheet;
import app.attachment.ui.TransactionEntryAdapter;



import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

/**
 * Shared click listener; {@code kind} selects which target handles the click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * The object the handler acts on. Its runtime type must match the kind set beside it, because
     * each handler casts it without a check and a mismatch throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the handler. The constructors are the only writers and set 0 to 29, so onClick never
     * sees any other value.
     */
    public final int kind;

    /**
     * Each constructor ties one parameter type to one kind. Java chooses the most specific
     * overload from the argument's static type at compile time, so the declared type decides the
     * kind, not the object's runtime class.
     */
    public ClickDispatcher(PaymentAgainstEntryItem paymentAgainstEntryItem) {
        this.kind = 9;
        this.target = paymentAgainstEntryItem;
    }

    /**
     * A SalesReportActivity reference picks this overload (kind 21, reload report). The same
     * object held as a plain Activity reference would pick kind 24 and clear the session instead.
     */
    public ClickDispatcher(SalesReportActivity salesReportActivity) {
        this.kind = 21;
        this.target = salesReportActivity;
    }

    public ClickDispatcher(SalesPaymentFragment2 salesPaymentFragment2) {
        this.kind = 10;
        this.target = salesPaymentFragment2;
    }

    public ClickDispatcher(TransactionEntryAdapter transactionEntryAdapter) {
        this.kind = 12;
        this.target = transactionEntryAdapter;
    }

    /**
     * Like SalesReportActivity, this is more specific than the Activity overload. A reference
     * typed as EmailVerificationActivity therefore gets kind 22 rather than 24.
     */
    public ClickDispatcher(EmailVerificationActivity emailVerificationActivity) {
        this.kind = 22;
        this.target = emailVerificationActivity;
    }

    /**
     * The fallback for activities that match no more specific overload. Kind 24 runs the session
     * reset path.
     */
    public ClickDispatcher(Activity activity) {
        this.kind = 24;
        this.target = activity;
    }

    public ClickDispatcher(SearchSalesCustomerActivity searchSalesCustomerActivity) {
        this.kind = 14;
        this.target = searchSalesCustomerActivity;
    }

    public ClickDispatcher(ManageSalesPersonsFragment manageSalesPersonsFragment) {
        this.kind = 18;
        this.target = manageSalesPersonsFragment;
    }

    public ClickDispatcher(CarouselItemDelegate carouselItemDelegate) {
        this.kind = 0;
        this.target = carouselItemDelegate;
    }

    public ClickDispatcher(InvoiceNumberBottomSheet invoiceNumberBottomSheet) {
        this.kind = 3;
        this.target = invoiceNumberBottomSheet;
    }

    public ClickDispatcher(SearchCustomerOverviewActivity searchCustomerOverviewActivity) {
        this.kind = 16;
        this.target = searchCustomerOverviewActivity;
    }

    public ClickDispatcher(DeleteBusinessBottomSheet deleteBusinessBottomSheet) {
        this.kind = 4;
        this.target = deleteBusinessBottomSheet;
    }

    public ClickDispatcher(ManageBusinessFragment manageBusinessFragment) {
        this.kind = 5;
        this.target = manageBusinessFragment;
    }

    public ClickDispatcher(VendorExpenseFragment vendorExpenseFragment) {
        this.kind = 27;
        this.target = vendorExpenseFragment;
    }

    public ClickDispatcher(AddItemsFragment addItemsFragment) {
        this.kind = 17;
        this.target = addItemsFragment;
    }

    public ClickDispatcher(SearchSalesPersonFragment searchSalesPersonFragment) {
        this.kind = 20;
        this.target = searchSalesPersonFragment;
    }

    public ClickDispatcher(AddCustomerFragment addCustomerFragment) {
        this.kind = 13;
        this.target = addCustomerFragment;
    }

    public ClickDispatcher(SearchSalesCustomerFragment searchSalesCustomerFragment) {
        this.kind = 15;
        this.target = searchSalesCustomerFragment;
    }

    /**
     * Kind 28 delegates to the layout's companion increment.
     */
    public ClickDispatcher(CounterTextInputLayout counterTextInputLayout) {
        this.kind = 28;
        this.target = counterTextInputLayout;
    }

    public ClickDispatcher(BusinessDetailsFragment businessDetailsFragment) {
        this.kind = 6;
        this.target = businessDetailsFragment;
    }

    public ClickDispatcher(OtpFragment otpFragment) {
        this.kind = 7;
        this.target = otpFragment;
    }

    public ClickDispatcher(SalesPaymentFragment salesPaymentFragment) {
        this.kind = 8;
        this.target = salesPaymentFragment;
    }

    public ClickDispatcher(ReportFragment reportFragment) {
        this.kind = 11;
        this.target = reportFragment;
    }

    /**
     * Wraps another listener as kind 29, the value the final else branch of onClick receives. A
     * null listener is accepted, and clicks are then ignored.
     */
    public ClickDispatcher(View.OnClickListener onClickListener) {
        this.kind = 29;
        this.target = onClickListener;
    }

    public ClickDispatcher(AddVendorFragment addVendorFragment) {
        this.kind = 25;
        this.target = addVendorFragment;
    }

    public ClickDispatcher(SettingsItemRow settingsItemRow) {
        this.kind = 23;
        this.target = settingsItemRow;
    }

    public ClickDispatcher(FaqActivity faqActivity) {
        this.kind = 1;
        this.target = faqActivity;
    }

    public ClickDispatcher(ListEntry listEntry) {
        this.kind = 2;
        this.target = listEntry;
    }

    public ClickDispatcher(SearchVendorActivity searchVendorActivity) {
        this.kind = 26;
        this.target = searchVendorActivity;
    }

    public ClickDispatcher(SearchSalesPersonActivity searchSalesPersonActivity) {
        this.kind = 19;
        this.target = searchSalesPersonActivity;
    }

    /**
     * Passes the delegate's current FaqVideo to its click callback. Nothing happens when either
     * the item or the callback is null.
     */
    private final void onCarouselItemClick(View view) {
        FaqVideo faqVideo;
        CarouselItemDelegate carouselItemDelegate = (CarouselItemDelegate) this.target;
        if ((faqVideo = carouselItemDelegate.item) != null) {
            Function1 clickCallback = carouselItemDelegate.clickCallback;
            if (clickCallback != null) {
                clickCallback.invoke(faqVideo);
            }
        }
    }

    /**
     * Asks the FAQ activity's view model to fetch all FAQs again, for example as a retry after a
     * failed load.
     */
    private final void onFaqActivityClick(View view) {
        FaqActivity faqActivity = (FaqActivity) this.target;
        faqActivity.getViewModel().getAllFaqs();
    }

    /**
     * Runs the entry's callback only when its FaqsInfo is not already selected, so tapping the
     * selected entry again does nothing. data is cast to FaqsInfo, so this kind works only for
     * entries that hold that type.
     */
    private final void onListEntryClick(View view) {
        ListEntry listEntry = (ListEntry) this.target;
        if (((FaqsInfo) listEntry.data).isSelected) {
            return;
        }
        ((Function0) listEntry.callback).invoke();
    }

    /**
     * Submits the sheet's invoice number for editing. A null number skips everything; otherwise
     * the number is wrapped in InvoiceNumber and handed to EditInvoiceNumberAction.
     */
    private final void onInvoiceNumberSheetClick(View view) {
        InvoiceNumberBottomSheet invoiceNumberBottomSheet = (InvoiceNumberBottomSheet) this.target;
        String str = invoiceNumberBottomSheet.invoiceNumber;
        if (str != null) {
            InvoiceNumber invoiceNumber = new InvoiceNumber(str);
            GenerateInvoiceViewModel viewModel = (GenerateInvoiceViewModel) invoiceNumberBottomSheet.viewModel.getValue();
            // Loading is set synchronously before the launch. Observers of the void LiveData
            // therefore see progress before any result the coroutine writes.
            viewModel.getVoidLiveData().setValue(new ResponseWrapper.Loading<>(null, 1));
            // The job runs in viewModelScope, so it is tied to the view model's lifetime rather
            // than to the sheet's views.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, c) -> new EditInvoiceNumberAction(viewModel, invoiceNumber).invoke(c));
        }
    }

    /**
     * Hides the keyboard using the submit button's window token, then sends the OTP typed into the
     * sheet's input to VerifyOtpViewModel.
     */
    private final void onDeleteWelvoVioClick(View view) {
        DeleteBusinessBottomSheet deleteBusinessBottomSheet = (DeleteBusinessBottomSheet) this.target;
        Context context = deleteBusinessBottomSheet.requireContext();
        OtpVerificationBinding otpVerificationBinding = deleteBusinessBottomSheet.binding;
        View saveButton = otpVerificationBinding.submitButton;
        // getSystemService may return null or an unexpected type, so the cast is guarded. Hiding
        // is skipped when no InputMethodManager is found, and the OTP is still sent.
        Object systemService = context.getSystemService("input_method");
        InputMethodManager inputMethodManager;
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        } else {
            inputMethodManager = null;
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(saveButton.getWindowToken(), 0);
        }
        VerifyOtpViewModel verifyOtpViewModel = deleteBusinessBottomSheet.getVerifyOtpViewModel();
        OtpVerificationBinding currentBinding = deleteBusinessBottomSheet.binding;
        String otp = currentBinding.otpInput.getOtp();
        // A null OTP becomes an empty string, so VerifyOtpRequest always receives a non-null
        // value.
        if (otp == null) {
            otp = "";
        }
        verifyOtpViewModel.verifyOtp(new VerifyOtpRequest(null, otp));
    }

    /**
     * Reports a null selection to the fragment's listener. When no listener is attached, the click
     * has no effect.
     */
    private final void onManageBusinessClick(View view) {
        ManageBusinessFragment manageBusinessFragment = (ManageBusinessFragment) this.target;
        ManageBusinessFragment.BusinessSelectionListener businessSelectionListener = manageBusinessFragment.listener;
        if (businessSelectionListener != null) {
            businessSelectionListener.onBusinessSelected(null);
        }
    }

    /**
     * Uses the first input as the email. Only a non-null, valid email logs the analytics event and
     * starts employer signup; otherwise the input layout shows the enter_email error and nothing
     * is sent.
     */
    private final void onBusinessDetailsClick(View view) {
        BusinessDetailsFragment businessDetailsFragment = (BusinessDetailsFragment) this.target;
        boolean isValidEmail = false;
        FormInputBinding2 formInputBinding2 = businessDetailsFragment.binding;
        Editable text = formInputBinding2.firstInput.getText();
        if (text != null && Validators.isValidEmail(text)) {
            isValidEmail = true;
        }
        if (isValidEmail) {
            AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
            analyticsManager.trackEvent("Entered Business Email ID", MapsKt.emptyMap(), false, false);
            EmployerViewModel employerViewModel = (EmployerViewModel) businessDetailsFragment.employerViewModel$delegate.getValue();
            // Field mapping: the third input becomes the first CreateEmployerRequest argument. The
            // second input and the email go into CreateBusinessRequest, in that order.
            String thirdValue = String.valueOf(businessDetailsFragment.binding.thirdInput.getText());
            String secondValue = String.valueOf(businessDetailsFragment.binding.secondInput.getText());
            String emailValue = String.valueOf(businessDetailsFragment.binding.firstInput.getText());
            CreateBusinessRequest createBusinessRequest = new CreateBusinessRequest(secondValue, emailValue, null, null, 12);
            CreateEmployerRequest createEmployerRequest = new CreateEmployerRequest(thirdValue, createBusinessRequest);
            // Loading is published before SignupEmployerCoroutine starts in viewModelScope, so
            // observers show progress before the signup result arrives.
            employerViewModel.getEmployerResult().setValue(new ResponseWrapper.Loading<>(null, 1));
            BuildersKt.launch(ViewModelKt.getViewModelScope(employerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SignupEmployerCoroutine(employerViewModel, createEmployerRequest, null));
            // Returning here keeps a valid submit from also setting the email error below.
            return;
        }
        FormInputBinding2 errorBinding = businessDetailsFragment.binding;
        errorBinding.inputLayout.setError(businessDetailsFragment.getString(R.string.enter_email));
    }

    /**
     * Hands the click to the host activity's back handling. requireActivity throws
     * IllegalStateException if the fragment is not attached.
     */
    private final void onOtpFragmentClick(View view) {
        Fragment otpFragment = (OtpFragment) this.target;
        otpFragment.requireActivity().onBackPressed();
    }

    /**
     * Opens a date picker that preselects the fragment's saleDate, or today when none is set. It
     * has no lower bound, and its upper bound is the current moment.
     */
    private final void onSalesPaymentClick(View view) {
        SalesPaymentFragment salesPaymentFragment = (SalesPaymentFragment) this.target;
        Date date = salesPaymentFragment.saleDate;
        if (date == null) {
            date = Calendar.getInstance().getTime();
        }
        // Reading the clock separately means maxDate is taken a moment after the default date.
        // Both still fall on the same day in ordinary use.
        Date time = Calendar.getInstance().getTime();
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.minDate = null;
        datePickerFragment.selectedDate = date;
        datePickerFragment.maxDate = time;
        // The chosen date comes back through SaleDateSelectListener, which holds the fragment.
        datePickerFragment.listener = new SaleDateSelectListener(salesPaymentFragment);
        // The picker is shown on the child fragment manager, so it belongs to this fragment rather
        // than to the activity.
        datePickerFragment.show(salesPaymentFragment.getChildFragmentManager(), "SelectDateFragment");
    }

    /**
     * Passes both the item and the clicked view to the item's onItemClick. A shared handler can
     * then tell which row and which child view fired. A null handler means no action.
     */
    private final void onPaymentAgainstEntryClick(View view) {
        PaymentAgainstEntryItem paymentAgainstEntryItem = (PaymentAgainstEntryItem) this.target;
        Function2<PaymentAgainstEntryItem, View, Unit> onItemClick = paymentAgainstEntryItem.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(paymentAgainstEntryItem, view);
        }
    }

    /**
     * Opens customer search with KEY_IS_PAYMENT_FLOW set to true through the fragment's result
     * launcher. The chosen customer comes back to this fragment as an activity result, not through
     * a plain startActivity.
     */
    private final void onSalesPaymentCustomerClick(View view) {
        SalesPaymentFragment2 salesPaymentFragment2 = (SalesPaymentFragment2) this.target;
        ActivityResultLauncher<Intent> launcher = salesPaymentFragment2.activityResultLauncher;
        Context context = salesPaymentFragment2.requireContext();
        Intent intent = new Intent(context, SearchSalesCustomerActivity.class);
        intent.putExtra("KEY_IS_PAYMENT_FLOW", true);
        launcher.launch(intent, null);
    }

    /**
     * Starts AddSalesCustomerActivity with no customer and the source tag customers_page. Unlike
     * the launcher paths, no result is awaited.
     */
    private final void onReportFragmentClick(View view) {
        Fragment reportFragment = (ReportFragment) this.target;
        Context context = reportFragment.requireContext();
        reportFragment.startActivity(AddSalesCustomerActivity.createIntent(context, null, "customers_page"));
    }

    /**
     * Invokes the adapter's stored callback, if any. The field is cast to Function0, so it must
     * hold a no-argument function or be null.
     */
    private final void onTransactionEntryClick(View view) {
        TransactionEntryAdapter transactionEntryAdapter = (TransactionEntryAdapter) this.target;
        Function0 callback = (Function0) transactionEntryAdapter.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Clears focus and hides the keyboard, then opens the address sheet with an address chosen
     * from the fragment.
     */
    private final void onAddCustomerClick(View view) {
        Address address = null;
        AddCustomerFragment addCustomerFragment = (AddCustomerFragment) this.target;
        AddCustomerVendorBinding addCustomerVendorBinding = addCustomerFragment.binding;
        addCustomerVendorBinding.rootView.clearFocus();
        Context context = addCustomerFragment.requireContext();
        AppUtils.hideKeyboard(context, view);
        AddAddressBottomSheet.Companion companion = AddAddressBottomSheet.Companion;
        CustomerVendor customerVendor = addCustomerFragment.customer;
        if (customerVendor != null) {
            address = customerVendor.getAddress();
        }
        // The saved customer's address wins; the fragment's own address field is used only when
        // there is no customer or the customer has no address. For example, a new customer with a
        // typed address gets the typed one, while an existing customer with a stored address gets
        // the stored one even if the fragment field differs.
        AddAddressBottomSheet newInstance = AddAddressBottomSheet.Companion.newInstance$default(companion,
                address == null ? addCustomerFragment.address : address, false, 2);
        // DialogResultCallback holds both the sheet and the fragment, which lets the sheet's
        // result reach the fragment. It is set before show so it is in place when the sheet
        // appears.
        newInstance.listener = new DialogResultCallback(newInstance, addCustomerFragment);
        newInstance.show(addCustomerFragment.getChildFragmentManager(), "AddAddressBottomSheetFragment");
    }

    /**
     * TextView.setText(null) sets empty text, which clears the toolbar's search box.
     */
    private final void onSearchSalesCustomerActivityClick(View view) {
        SearchSalesCustomerActivity searchSalesCustomerActivity = (SearchSalesCustomerActivity) this.target;
        SearchToolbarBinding searchToolbarBinding = searchSalesCustomerActivity.binding;
        searchToolbarBinding.toolbarBinding.searchInput.setText(null);
    }

    /**
     * Opens the add-customer screen through resultLauncher, so the new customer returns to this
     * fragment. The source tag is sales_entry in both branches.
     */
    private final void onSearchSalesCustomerFragmentClick(View view) {
        SearchSalesCustomerFragment searchSalesCustomerFragment = (SearchSalesCustomerFragment) this.target;
        Intent intent;
        // TextUtils.isEmpty treats null and "" alike. For example, a query of "abc" builds
        // CustomerVendor(null, "abc", ...) to prefill the screen, while a null or empty query
        // passes no customer.
        if (!TextUtils.isEmpty(searchSalesCustomerFragment.getViewModel().searchQuery.getValue())) {
            Context context = searchSalesCustomerFragment.requireContext();
            // The query is read again rather than reused from the check above. Both reads return
            // the same value unless it changes between them.
            String query = searchSalesCustomerFragment.getViewModel().searchQuery.getValue();
            intent = AddSalesCustomerActivity.createIntent(context,
                    new CustomerVendor(null, query, null, null, null, null, null, false, 253), "sales_entry");
        } else {
            Context context = searchSalesCustomerFragment.requireContext();
            intent = AddSalesCustomerActivity.createIntent(context, null, "sales_entry");
        }
        searchSalesCustomerFragment.resultLauncher.launch(intent, null);
    }

    /**
     * Opens SalesReportActivity with KEY_SOURCE set to customers. The current screen stays on the
     * back stack.
     */
    private final void onSearchCustomerOverviewClick(View view) {
        Activity searchCustomerOverviewActivity = (SearchCustomerOverviewActivity) this.target;
        Intent putExtra = new Intent(searchCustomerOverviewActivity, SalesReportActivity.class).putExtra("KEY_SOURCE", "customers");
        searchCustomerOverviewActivity.startActivity(putExtra);
    }

    /**
     * Builds a fresh SaleExpenseItemSheet on each click and wires QuantitySheetListener to the
     * fragment. The sheet is stored in bottomSheet so the fragment can reach the sheet currently
     * shown.
     */
    private final void onAddItemsClick(View view) {
        AddItemsFragment addItemsFragment = (AddItemsFragment) this.target;
        SaleExpenseItemSheet saleExpenseItemSheet = new SaleExpenseItemSheet();
        saleExpenseItemSheet.listener = new QuantitySheetListener(addItemsFragment);
        // bottomSheet is replaced even when the fragment has no activity. In that case nothing is
        // shown and the stored sheet stays unshown.
        addItemsFragment.bottomSheet = saleExpenseItemSheet;
        FragmentActivity activity = addItemsFragment.getActivity();
        if (activity != null) {
            // The sheet goes on the activity's fragment manager rather than the fragment's child
            // manager. The keyboard is hidden just before it is shown.
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                Context context = addItemsFragment.requireContext();
                SelectItemFragmentBinding selectItemFragmentBinding = addItemsFragment.binding;
                ConstraintLayout constraintLayout = selectItemFragmentBinding.rootView;
                AppUtils.hideKeyboard(context, constraintLayout);
                DialogFragment itemSheet = addItemsFragment.bottomSheet;
                if (itemSheet != null) {
                    itemSheet.show(supportFragmentManager, "AddEditSaleItemBottomSheet");
                }
            }
        }
    }

    private final void onManageSalesPersonsClick(View view) {
        ManageSalesPersonsFragment manageSalesPersonsFragment = (ManageSalesPersonsFragment) this.target;
        FragmentManageSalesPersonsBinding fragmentManageSalesPersonsBinding = manageSalesPersonsFragment.binding;
        // Setting null text empties the search field.
        fragmentManageSalesPersonsBinding.etSearch.setText(null);
    }

    private final void onSearchSalesPersonActivityClick(View view) {
        SearchSalesPersonActivity searchSalesPersonActivity = (SearchSalesPersonActivity) this.target;
        SearchToolbarBinding searchToolbarBinding = searchSalesPersonActivity.binding;
        // Same clearing step as the customer search toolbar, applied to the sales person search.
        searchToolbarBinding.toolbarBinding.searchInput.setText(null);
    }

    /**
     * Sets an empty SalesPerson as the activity result, then finishes the activity. Each step is
     * skipped when the fragment is no longer attached.
     */
    private final void onSearchSalesPersonFragmentClick(View view) {
        Fragment searchSalesPersonFragment = (SearchSalesPersonFragment) this.target;
        Activity activity = searchSalesPersonFragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("KEY_SALES_PERSON", new SalesPerson(null, null, null, 7));
            // setResult must run before finish, because the result is taken when the activity
            // finishes.
            activity.setResult(-1, intent);
        }
        Activity currentActivity = searchSalesPersonFragment.getActivity();
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }

    private final void onSalesReportClick(View view) {
        SalesReportActivity salesReportActivity = (SalesReportActivity) this.target;
        // Reloads the report through the view model, passing false as the single argument.
        salesReportActivity.getViewModel().loadReport(false);
    }

    /**
     * Closes the verification screen and opens HomeActivity with the given intent flags.
     */
    private final void onEmailVerificationClick(View view) {
        Activity emailVerificationActivity = (EmailVerificationActivity) this.target;
        // finish only schedules the activity to close, so calling startActivity on it afterwards
        // still starts HomeActivity.
        emailVerificationActivity.finish();
        emailVerificationActivity.startActivity(new Intent(emailVerificationActivity, HomeActivity.class).addFlags(268468224));
    }

    private final void onSettingsItemClick(View view) {
        SettingsItemRow settingsItemRow = (SettingsItemRow) this.target;
        // The callback is invoked without a null check, so every row must have one set before it
        // can be clicked.
        settingsItemRow.clickCallback.invoke();
    }

    /**
     * Clears the stored user session first, then starts SplashActivity with the given flags. The
     * session is gone before any new screen starts.
     */
    private final void onSessionResetClick(View view) {
        Activity activity = (Activity) this.target;
        UserSessionPrefs.clearSession(activity);
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.setFlags(268468224);
        // ContextCompat.startActivity forwards to the activity's startActivity; the null options
        // bundle means default launch behaviour.
        ContextCompat.startActivity(activity, intent, null);
    }

    /**
     * Mirrors the customer address flow for vendors: clear focus, hide the keyboard, then open the
     * address sheet.
     */
    private final void onAddVendorClick(View view) {
        Address address = null;
        AddVendorFragment addVendorFragment = (AddVendorFragment) this.target;
        AddCustomerVendorBinding addCustomerVendorBinding = addVendorFragment.binding;
        addCustomerVendorBinding.rootView.clearFocus();
        Context context = addVendorFragment.requireContext();
        AppUtils.hideKeyboard(context, view);
        AddAddressBottomSheet.Companion companion = AddAddressBottomSheet.Companion;
        CustomerVendor customerVendor = addVendorFragment.vendor;
        if (customerVendor != null) {
            address = customerVendor.getAddress();
        }
        // The vendor's saved address wins; the fragment's address field is used only when there is
        // no vendor or it has no address.
        AddAddressBottomSheet newInstance = AddAddressBottomSheet.Companion.newInstance$default(companion,
                address == null ? addVendorFragment.address : address, false, 2);
        // AddressDialogListener returns the sheet's result to this vendor fragment.
        newInstance.listener = new AddressDialogListener(newInstance, addVendorFragment);
        newInstance.show(addVendorFragment.getChildFragmentManager(), "AddAddressBottomSheetFragment");
    }

    private final void onSearchVendorClick(View view) {
        SearchVendorActivity searchVendorActivity = (SearchVendorActivity) this.target;
        SearchToolbarBinding searchToolbarBinding = searchVendorActivity.binding;
        // Clears the vendor search box in the toolbar.
        searchToolbarBinding.toolbarBinding.searchInput.setText(null);
    }

    /**
     * Opens IxmeRenActivity through its companion factory with source vendor_profile, the vendor
     * id boxed as a Long, and the vendor name.
     */
    private final void onVendorExpenseClick(View view) {
        VendorExpenseFragment vendorExpenseFragment = (VendorExpenseFragment) this.target;
        IxmeRenActivity.Companion companion = IxmeRenActivity.Companion;
        Context context = vendorExpenseFragment.requireContext();
        vendorExpenseFragment.startActivity(companion.createIntent(context, "vendor_profile",
                Long.valueOf(vendorExpenseFragment.getVendorId()), vendorExpenseFragment.vendorName));
    }

    private final void onCounterClick(View view) {
        // Delegates to the companion's increment, passing this layout and the clicked view.
        CounterTextInputLayout.Companion.increment((CounterTextInputLayout) this.target, view);
    }

    /**
     * Forwards the click with the same view to the wrapped listener, and ignores it when the
     * listener is null.
     */
    private final void onWrappedListenerClick(View view) {
        View.OnClickListener onClickListener = (View.OnClickListener) this.target;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    /**
     * Dispatches by comparing kind against each value in turn. Kinds 0 to 28 each map to exactly
     * one handler, and any other value falls to the final else, which the constructors reach only
     * with kind 29. A new target type needs its own constructor, kind and branch placed before the
     * else; without a branch, its clicks would go to onWrappedListenerClick and fail that
     * handler's cast.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            onCarouselItemClick(view);
        } else if (i == 1) {
            onFaqActivityClick(view);
        } else if (i == 2) {
            onListEntryClick(view);
        } else if (i == 3) {
            onInvoiceNumberSheetClick(view);
        } else if (i == 4) {
            onDeleteWelvoVioClick(view);
        } else if (i == 5) {
            onManageBusinessClick(view);
        } else if (i == 6) {
            onBusinessDetailsClick(view);
        } else if (i == 7) {
            onOtpFragmentClick(view);
        } else if (i == 8) {
            onSalesPaymentClick(view);
        } else if (i == 9) {
            onPaymentAgainstEntryClick(view);
        } else if (i == 10) {
            onSalesPaymentCustomerClick(view);
        } else if (i == 11) {
            onReportFragmentClick(view);
        } else if (i == 12) {
            onTransactionEntryClick(view);
        } else if (i == 13) {
            onAddCustomerClick(view);
        } else if (i == 14) {
            onSearchSalesCustomerActivityClick(view);
        } else if (i == 15) {
            onSearchSalesCustomerFragmentClick(view);
        } else if (i == 16) {
            onSearchCustomerOverviewClick(view);
        } else if (i == 17) {
            onAddItemsClick(view);
        } else if (i == 18) {
            onManageSalesPersonsClick(view);
        } else if (i == 19) {
            onSearchSalesPersonActivityClick(view);
        } else if (i == 20) {
            onSearchSalesPersonFragmentClick(view);
        } else if (i == 21) {
            onSalesReportClick(view);
        } else if (i == 22) {
            onEmailVerificationClick(view);
        } else if (i == 23) {
            onSettingsItemClick(view);
        } else if (i == 24) {
            onSessionResetClick(view);
        } else if (i == 25) {
            onAddVendorClick(view);
        } else if (i == 26) {
            onSearchVendorClick(view);
        } else if (i == 27) {
            onVendorExpenseClick(view);
        } else if (i == 28) {
            onCounterClick(view);
        } else {
            onWrappedListenerClick(view);
        }
    }
}
