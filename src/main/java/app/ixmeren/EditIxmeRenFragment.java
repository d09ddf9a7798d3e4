/*
 * Shows an existing payment for editing and drives its load. onCreate reads the payment id from
 * the arguments and closes the activity when the id is -1, and onCreateView builds the binding by
 * hand. onViewCreated sets up the header and form, attaches text watchers and the save listener,
 * and registers its observers on two activity-scoped view models; it then marks the fetch as
 * loading and starts the coroutine that loads the entry. bindPaymentDetails fills the form once
 * both the payment and the vendor profile are known, and the request it edits lives in the shared
 * view model, not in this fragment.
 */
package app.ixmeren;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBindings;

import admin.injection.DispatchClickListener;
import app.attachment.ui.ViewClickListener;
import app.binding.EditIxmeRenBinding;
import app.binding.NoBalanceFormBinding;
import app.binding.ReceiveAmountBinding;
import app.binding.SavingPaymentBinding;
import app.expense.IxmeRen;
import app.expense.IxmeRenBalanceRequest;
import filters.DecimalRangeInputFilter;
import app.summary.ExpenseSummary;
import app.summary.VendorProfile;
import app.util.AppUtils;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;
import com.pelvonor.quatedex.vendorprofile.viewmodel.VendorProfileViewModel;
import quatedex.ixmeren.balance.GetBalanceEntryJob;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Calendar;
import java.util.Date;

public final class EditIxmeRenFragment extends HiltFragmentBase {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only in onCreateView; read it through getBinding, which throws if the view hasn't been
     * created yet.
     */
    public EditIxmeRenBinding binding;
    /**
     * The observers are fields so each LiveData is observed with the same instance; LiveData
     * ignores a second observe with the same instance and owner.
     */
    public final Observer<IxmeRenBalanceRequest> expenseSummaryState = new IxmeRenObserver2(this, 2);
    /**
     * Scoped to the host activity's ViewModelStore with the activity's factory, so this fragment
     * shares the instance with the activity and its other fragments; only the creation extras come
     * from this fragment.
     */
    public final Lazy ixmeRenViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IxmeRenViewModel.class), new IxmeRenStoreSupplier(this), this::getDefaultViewModelCreationExtras, new IxmeRenFactorySupplier(this));
    public final Observer<ResponseWrapper<IxmeRen>> fetchResponseData = new ExpenseDetailObserver(this, 0);
    public final Observer<ResponseWrapper<IxmeRen>> paymentUpdateState = new IxmeRenObserver2(this, 1);
    public final Observer<ResponseWrapper<Unit>> deleteResponseData = new ExpenseDetailObserver(this, 1);
    /**
     * Null when the fragment has no arguments, -1 when the key is absent; onViewCreated needs it
     * non-null.
     */
    public Long paymentId;
    public final Observer<ResponseWrapper<VendorProfile>> vendorProfileState = new IxmeRenObserver2(this, 0);
    /**
     * Same activity scoping as the expense view model, so the vendor overview is shared too.
     */
    public final Lazy vendorProfileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VendorProfileViewModel.class), new VendorProfileStoreSupplier(this), this::getDefaultViewModelCreationExtras, new VendorProfileFactorySupplier(this));
    public IxmeRen ixmeRen;
    /**
     * Defaults to the moment the fragment object is constructed and is replaced by the payment's
     * date in bindPaymentDetails.
     */
    public Date selectedDate = Calendar.getInstance().getTime();
    public VendorProfile vendorBalance;

    /**
     * The first call creates or fetches the view model, so it needs the fragment attached to its
     * activity.
     */
    public final VendorProfileViewModel getVendorProfileViewModel() {
        return (VendorProfileViewModel) this.vendorProfileViewModel.getValue();
    }

    public final IxmeRenViewModel getIxmeRenViewModel() {
        return (IxmeRenViewModel) this.ixmeRenViewModel.getValue();
    }

    /**
     * Throws before onCreateView has run; the null return after the throw is never reached.
     */
    public final EditIxmeRenBinding getBinding() {
        EditIxmeRenBinding editIxmeRenBinding = this.binding;
        if (editIxmeRenBinding != null) {
            return editIxmeRenBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment isn't attached, so the lazy
     * view models must first be read after attach.
     */
    public static final class IxmeRenStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment fragment;

        public IxmeRenStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Takes the activity's default factory, so view models are built the same way as when the
     * activity asks for them.
     */
    public static final class IxmeRenFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;

        public IxmeRenFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Vendor-profile counterpart of IxmeRenStoreSupplier, also returning the activity's store.
     */
    public static final class VendorProfileStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment fragment;

        public VendorProfileStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Vendor-profile counterpart of IxmeRenFactorySupplier.
     */
    public static final class VendorProfileFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;

        public VendorProfileFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        Long l = null;
        if (arguments != null) {
            // getLong returns -1 when the key is missing, and that sentinel is what the check
            // below rejects.
            l = Long.valueOf(arguments.getLong("KEY_PAYMENT_ID", -1));
        }
        this.paymentId = l;
        if (l != null && l.longValue() == -1) {
            // Duration 0 is Toast.LENGTH_SHORT; finish only schedules the activity's closing, so
            // onCreate still returns normally.
            Toast.makeText(requireContext(), getString(R.string.error_payment_id_not_found), 0).show();
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_edit_expense_payment, viewGroup, false);
        // Each required child is looked up in turn; the first one missing is reported by its id
        int missingId = R.id.divider_1;
        View divider1 = ViewBindings.findChildViewById(view, R.id.divider_1);
        if (divider1 != null) {
            missingId = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(view, R.id.divider_2);
            if (divider2 != null) {
                missingId = R.id.ll_container;
                LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_container);
                if (llContainer != null) {
                    // This id comes from another package's R class, so the layout's progress bar
                    // must be declared with that id.
                    missingId = com.facebook.R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, com.facebook.R.id.progress_bar);
                    if (progressBar != null) {
                        missingId = R.id.scroll_view;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                        if (scrollView != null) {
                            missingId = R.id.tv_against_total_balance;
                            TextView tvAgainstTotalBalance = (TextView) ViewBindings.findChildViewById(view, R.id.tv_against_total_balance);
                            if (tvAgainstTotalBalance != null) {
                                missingId = R.id.view_add_payment_bottom;
                                View bottomView = ViewBindings.findChildViewById(view, R.id.view_add_payment_bottom);
                                if (bottomView != null) {
                                    SavingPaymentBinding addPaymentBottom = SavingPaymentBinding.bind(bottomView);
                                    missingId = R.id.view_expense_payment_against_balance;
                                    View againstBalanceView = ViewBindings.findChildViewById(view, R.id.view_expense_payment_against_balance);
                                    if (againstBalanceView != null) {
                                        NoBalanceFormBinding againstBalance = NoBalanceFormBinding.bind(againstBalanceView);
                                        missingId = R.id.view_sale_expense_payment_header;
                                        View headerView = ViewBindings.findChildViewById(view, R.id.view_sale_expense_payment_header);
                                        if (headerView != null) {
                                            ReceiveAmountBinding header = ReceiveAmountBinding.bind(headerView);
                                            // The layout's root must be a RelativeLayout or this
                                            // cast throws ClassCastException.
                                            RelativeLayout root = (RelativeLayout) view;
                                            this.binding = new EditIxmeRenBinding(root, divider1, divider2, llContainer, progressBar, scrollView, tvAgainstTotalBalance, addPaymentBottom, againstBalance, header);
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that lookup's id, since
        // each id is stored just before it is searched. Example: with divider_1 found and
        // divider_2 absent, the message names divider_2.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The vendor name is display-only here: its end icon is hidden and the input is disabled.
        getBinding().viewSaleIxmeRenHeader.tilName.setEndIconVisible(false);
        getBinding().viewSaleIxmeRenHeader.tilName.setEnabled(false);
        getBinding().viewSaleIxmeRenHeader.tilName.setHint(getString(R.string.hint_vendor_name));
        getBinding().viewSaleIxmeRenHeader.tvYetToReceive.setText(getString(R.string.label_yet_to_pay_till_date));
        AppUtils.showView(getBinding().viewIxmeRenAgainstBalance.fieldsGroup);
        AppUtils.hideView(getBinding().viewIxmeRenAgainstBalance.noBalanceLabel);
        // Limits typed amounts to 0 through 21474836.47; the upper bound is Integer.MAX_VALUE
        // divided by 100, in line with amounts held as integer paise.
        getBinding().viewIxmeRenAgainstBalance.paidAmountField.setFilters(new DecimalRangeInputFilter[]{new DecimalRangeInputFilter(0.0d, 2.147483647E7d)});
        TextView textView = getBinding().viewIxmeRenAgainstBalance.paidAmountField;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.viewExpensePayme…ainstBalance.etPaidAmount");
        // Both watchers take this fragment and fire on every change, including the setText calls
        // in bindPaymentDetails.
        textView.addTextChangedListener(new AmountTextWatcher2(this));
        TextView textView2 = getBinding().viewIxmeRenAgainstBalance.descriptionField;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.viewExpensePayme…instBalance.etDescription");
        textView2.addTextChangedListener(new AmountChangeWatcher(this));
        getBinding().addPaymentBottom.btnSave.setText(getString(R.string.label_save));
        getBinding().addPaymentBottom.btnSave.setOnClickListener(new ViewClickListener(this));
        // The fragment itself, not its view lifecycle, is the owner, so these observers stay
        // registered until the fragment is destroyed, and repeating these calls adds no second
        // subscription.
        getIxmeRenViewModel().getExpenseStateData().observe(this, this.expenseSummaryState);
        getIxmeRenViewModel().fetchResponse.observe(this, this.fetchResponseData);
        getIxmeRenViewModel().saveResponse.observe(this, this.paymentUpdateState);
        getIxmeRenViewModel().deleteResponse.observe(this, this.deleteResponseData);
        getVendorProfileViewModel().getOverview().observe(this, this.vendorProfileState);
        IxmeRenViewModel paymentViewModel = getIxmeRenViewModel();
        Long id = this.paymentId;
        // Throws NullPointerException when onCreate found no arguments and left paymentId null.
        Intrinsics.checkNotNull(id);
        long longValue = id.longValue();
        // Loading is published before the job starts so the fetch observer sees the loading state
        // before any result.
        paymentViewModel.fetchResponse.setValue(new ResponseWrapper.Loading<>(null, 1));
        // The job runs in viewModelScope, so it outlives this fragment's view and is cancelled
        // only when the view model is cleared; the id is passed as a primitive captured before
        // launch.
        BuildersKt.launch(ViewModelKt.getViewModelScope(paymentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new GetBalanceEntryJob(paymentViewModel, longValue).invoke(c));
    }

    /**
     * May be called while either argument is still null; nothing changes until both are present,
     * and then the whole form is filled in one pass.
     */
    public final void bindPaymentDetails(IxmeRen payment, VendorProfile vendorProfile) {
        if (payment != null && vendorProfile != null) {
            // Swaps the progress state for the content: progress bar and first divider hidden,
            // scroll view, second divider and save bar shown.
            AppUtils.hideView(getBinding().progressBar);
            AppUtils.showView(getBinding().scrollView);
            AppUtils.hideView(getBinding().divider1);
            AppUtils.showView(getBinding().divider2);
            AppUtils.showView(getBinding().addPaymentBottom.rootView);
            Date date = payment.getDate();
            // A payment without a date falls back to the current date and time.
            if (date == null) {
                date = Calendar.getInstance().getTime();
                Intrinsics.checkNotNullExpressionValue(date, "getInstance().time");
            }
            this.selectedDate = date;
            IxmeRenViewModel paymentViewModel = getIxmeRenViewModel();
            // The view model gets the date in ISO form, while the field below shows the short
            // display format.
            String requestDate = AppUtils.formatIsoDate(this.selectedDate);
            Intrinsics.checkNotNullExpressionValue(requestDate, "selectedDate.getRequestFormat()");
            paymentViewModel.updateExpenseNote(requestDate);
            IxmeRenViewModel requestViewModel = getIxmeRenViewModel();
            Long vendorId = payment.getVendorId();
            // Copy-and-set on the shared request so observers receive a new object carrying the
            // payment's vendor id.
            MutableLiveData<IxmeRenBalanceRequest> balanceRequest = requestViewModel.expenseState;
            IxmeRenBalanceRequest request = new IxmeRenBalanceRequest(balanceRequest.getValue());
            request.setVendorId(vendorId);
            balanceRequest.setValue(request);
            getBinding().viewSaleIxmeRenHeader.etDate.setText(AppUtils.formatDateShort(this.selectedDate));
            getBinding().viewSaleIxmeRenHeader.etDate.setOnClickListener(new DispatchClickListener(this));
            // Long press is turned off so the disabled name can't be selected through it.
            getBinding().viewSaleIxmeRenHeader.etName.setLongClickable(false);
            getBinding().viewSaleIxmeRenHeader.etName.setText(vendorProfile.getName());
            ExpenseSummary expenseSummary = vendorProfile.getExpenseSummary();
            Integer balanceAmount;
            // The no-balance layout is shown when the summary or its balance is missing or the
            // balance is zero; for example, balance 0 shows it and balance 500 hides it.
            if ((expenseSummary == null ? null : expenseSummary.getBalanceAmount()) == null || ((balanceAmount = vendorProfile.getExpenseSummary().getBalanceAmount()) != null && balanceAmount.intValue() == 0)) {
                AppUtils.showView(getBinding().viewIxmeRenAgainstBalance.noBalanceLayout);
            } else {
                AppUtils.hideView(getBinding().viewIxmeRenAgainstBalance.noBalanceLayout);
            }
            ExpenseSummary balanceSummary = vendorProfile.getExpenseSummary();
            Integer balance;
            // A missing summary or balance counts as 0 and so takes the red branch below.
            int intValue = (balanceSummary == null || (balance = balanceSummary.getBalanceAmount()) == null) ? 0 : balance.intValue();
            // A non-negative balance is still owed to the vendor and is shown negated in red
            if (intValue >= 0) {
                TextView textView = getBinding().viewSaleIxmeRenHeader.tvValueYetToReceive;
                Context context = requireContext();
                ExpenseSummary summary = vendorProfile.getExpenseSummary();
                Integer summaryBalance;
                // With a null summary or balance the amount passed is null. Example: balance 2500
                // gives -2500.0 with the flag true.
                Double amount = (summary == null || (summaryBalance = summary.getBalanceAmount()) == null) ? null : Double.valueOf(((double) summaryBalance.intValue()) * -1.0d);
                textView.setText(AppUtils.formatPaiseAsCurrency(context, amount, true));
                getBinding().viewSaleIxmeRenHeader.tvValueYetToReceive.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_primary));
            } else {
                TextView textView2 = getBinding().viewSaleIxmeRenHeader.tvValueYetToReceive;
                Context context = requireContext();
                ExpenseSummary summary = vendorProfile.getExpenseSummary();
                Integer summaryBalance;
                // A negative balance is passed unchanged with the flag false and shown in green,
                // e.g. -1200 gives -1200.0.
                Double amount = (summary == null || (summaryBalance = summary.getBalanceAmount()) == null) ? null : Double.valueOf((double) summaryBalance.intValue());
                textView2.setText(AppUtils.formatPaiseAsCurrency(context, amount, false));
                getBinding().viewSaleIxmeRenHeader.tvValueYetToReceive.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_primary));
            }
            // The stored amount is in paise and shown in rupees; setText here fires the text
            // watchers added in onViewCreated, as typed input does.
            getBinding().viewIxmeRenAgainstBalance.paidAmountField.setText(String.valueOf(AppUtils.paiseToRupees(payment.getAmount())));
            getBinding().viewIxmeRenAgainstBalance.descriptionField.setText(payment.getDescription());
        }
    }
}
