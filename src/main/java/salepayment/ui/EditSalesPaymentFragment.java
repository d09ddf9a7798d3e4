/*
 * Shows an existing sales payment for editing. onCreate reads the payment id from the arguments
 * and finishes the host activity when the id is -1. onCreateView inflates the layout and builds
 * the binding. onViewCreated configures the inputs, registers LiveData observers on two
 * activity-scoped view models and starts loading the entry by id. bindPayment then fills the form
 * once both the payment and the customer profile are available. The binding field is the shared
 * state: every method reads it and throws if onCreateView has not yet set it.
 */
package salepayment.ui;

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

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.customerprofile.viewmodel.CustomerProfileViewModel;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;

import app.binding.EditSalesPaymentBinding;
import app.binding.PaymentFieldsBinding;
import app.binding.ReceiveAmountBinding;
import app.binding.SavingPaymentBinding;
import app.util2.NullChecks;
import app.pending.CustomerProfile;
import app.pending.SalesSummary;
import filters.DecimalRangeInputFilter;
import salepayment.balance.GetBalanceEntry;
import salepayment.model.SalesPayment;
import salepayment.model.SalesPaymentBalanceRequest;
import app.util.AppUtils;

import java.util.Calendar;
import java.util.Date;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class EditSalesPaymentFragment extends GeneratedEditSalesPaymentFragment {
    public static final int COMPANION_ID = 0;
    /**
     * Both view models come from the host activity's ViewModelStore and default factory, so they
     * are shared with the activity. Each is created lazily on its first getValue, which must
     * happen while the fragment is attached because the getters call requireActivity.
     */
    public final Lazy salesPaymentViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SalesPaymentViewModel.class), new ViewModelStoreOwnerGetter(this), this::getDefaultViewModelCreationExtras, new ViewModelFactoryGetter(this));
    public final Lazy customerProfileViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CustomerProfileViewModel.class), new CustomerProfileStoreGetter(this), this::getDefaultViewModelCreationExtras, new CustomerProfileFactoryGetter(this));
    /**
     * Assigned only in onCreateView. Each read checks for null and throws an
     * uninitialized-property error, so nothing that touches the views may run before the view
     * exists.
     */
    public EditSalesPaymentBinding binding;
    /**
     * Null when the fragment has no arguments. It is -1 when the arguments lack KEY_PAYMENT_ID,
     * because -1 is the default passed to getLong.
     */
    public Long paymentId;
    public CustomerProfile selectedBalance;
    public SalesPayment selectedEntry;
    /**
     * Starts as the creation time and is replaced in bindPayment by the payment's own date.
     */
    public Date selectedDate = Calendar.getInstance().getTime();
    /**
     * Observers are kept in fields so the same instances are registered in onViewCreated. Two
     * observer classes are each built with different integer arguments for the five streams.
     */
    public final Observer<ResponseWrapper<CustomerProfile>> customerObserver = new EditSalesPaymentStateObserver(this, 0);
    public final Observer<ResponseWrapper<SalesPayment>> salesPaymentObserver = new EditSalesPaymentObserver(this, 0);
    public final Observer<ResponseWrapper<SalesPayment>> entryObserver = new EditSalesPaymentStateObserver(this, 1);
    public final Observer<ResponseWrapper<Unit>> balanceObserver = new EditSalesPaymentObserver(this, 1);
    public final Observer<SalesPaymentBalanceRequest> formObserver = new EditSalesPaymentStateObserver(this, 2);

    /**
     * The first call makes the Lazy create or fetch the view model; later calls return that same
     * instance.
     */
    public final CustomerProfileViewModel getCustomerProfileViewModel() {
        return (CustomerProfileViewModel) this.customerProfileViewModel$delegate.getValue();
    }

    public final SalesPaymentViewModel getSalesPaymentViewModel() {
        return (SalesPaymentViewModel) this.salesPaymentViewModel$delegate.getValue();
    }

    /**
     * Fills the form from a payment and its customer's profile. It does nothing unless both are
     * non-null, so it can be called as each one arrives.
     */
    public final void bindPayment(SalesPayment payment, CustomerProfile profile) {
        if (payment == null || profile == null) {
            return;
        }
        EditSalesPaymentBinding binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Ends the loading state: hides the progress bar and shows the scroll view and the bottom
        // save bar.
        AppUtils.hideView(binding.progressBar);
        EditSalesPaymentBinding binding2 = this.binding;
        if (binding2 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.showView(binding2.scrollView);
        EditSalesPaymentBinding binding3 = this.binding;
        if (binding3 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.showView(binding3.viewAddPaymentBottom.rootView);
        // A payment without a date falls back to the current time, so selectedDate is never null
        // after this.
        Date date = payment.getDate();
        if (date == null) {
            date = Calendar.getInstance().getTime();
        }
        this.selectedDate = date;
        // The view model receives the date as an ISO string, while the date field shows the short
        // format.
        getSalesPaymentViewModel().setPaymentNote(AppUtils.formatIsoDate(this.selectedDate));
        SalesPaymentViewModel salesPaymentViewModel = getSalesPaymentViewModel();
        Long customerId = payment.getCustomerId();
        MutableLiveData<SalesPaymentBalanceRequest> paymentData = salesPaymentViewModel.paymentData;
        // Builds a new request from the current form value with only the customer id changed.
        // setValue then notifies paymentData's observers, including formObserver.
        SalesPaymentBalanceRequest request = new SalesPaymentBalanceRequest(paymentData.getValue());
        request.setCustomerId(customerId);
        paymentData.setValue(request);
        EditSalesPaymentBinding binding4 = this.binding;
        if (binding4 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding4.viewSaleIxmeRenHeader.etDate.setText(AppUtils.formatDateShort(this.selectedDate));
        EditSalesPaymentBinding binding5 = this.binding;
        if (binding5 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // A tap on the date field runs SalesPaymentClickListener with argument 1; the save button
        // in onViewCreated uses argument 0.
        binding5.viewSaleIxmeRenHeader.etDate.setOnClickListener(new SalesPaymentClickListener(this, 1));
        EditSalesPaymentBinding binding6 = this.binding;
        if (binding6 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // The name field is read-only: long-press is disabled here, and its input layout is
        // disabled in onViewCreated.
        binding6.viewSaleIxmeRenHeader.etName.setLongClickable(false);
        EditSalesPaymentBinding binding7 = this.binding;
        if (binding7 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding7.viewSaleIxmeRenHeader.etName.setText(profile.getName());
        SalesSummary salesSummary = profile.getSalesSummary();
        // hasBalance becomes true only for a non-null balance other than zero. A missing summary
        // or balance counts as no balance. For example, a balance of 0 shows the no-balance layout
        // and a balance of -500 hides it.
        boolean hasBalance = false;
        if ((salesSummary == null ? null : salesSummary.getBalanceAmount()) != null) {
            Integer balanceAmount = profile.getSalesSummary().getBalanceAmount();
            hasBalance = balanceAmount == null || balanceAmount.intValue() != 0;
        }
        EditSalesPaymentBinding binding8 = this.binding;
        if (binding8 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        if (hasBalance) {
            AppUtils.hideView(binding8.viewSalesPaymentAgainstBalance.noBalanceLayout);
        } else {
            AppUtils.showView(binding8.viewSalesPaymentAgainstBalance.noBalanceLayout);
        }
        SalesSummary salesSummary2 = profile.getSalesSummary();
        Integer balanceAmount2 = salesSummary2 != null ? salesSummary2.getBalanceAmount() : null;
        // A non-negative balance is shown negated in red, a negative one as it is in green.
        if ((balanceAmount2 != null ? balanceAmount2.intValue() : 0) >= 0) {
            EditSalesPaymentBinding binding9 = this.binding;
            if (binding9 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            TextView textView = binding9.viewSaleIxmeRenHeader.tvValueYetToReceive;
            Context requireContext = requireContext();
            SalesSummary salesSummary3 = profile.getSalesSummary();
            Integer balanceAmount3 = salesSummary3 != null ? salesSummary3.getBalanceAmount() : null;
            // Worked case: a balance of 1500 reaches formatCurrency as -1500.0 with flags true and
            // 0. A missing balance, counted as 0 by the test above, enters this branch and passes
            // null.
            textView.setText(AppUtils.formatCurrency(requireContext, balanceAmount3 == null ? null : Double.valueOf((double) balanceAmount3.intValue() * -1), true, 0));
            EditSalesPaymentBinding binding10 = this.binding;
            if (binding10 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            binding10.viewSaleIxmeRenHeader.tvValueYetToReceive.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_primary));
        } else {
            EditSalesPaymentBinding binding10 = this.binding;
            if (binding10 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            TextView textView = binding10.viewSaleIxmeRenHeader.tvValueYetToReceive;
            Context requireContext = requireContext();
            SalesSummary salesSummary3 = profile.getSalesSummary();
            Integer balanceAmount3 = salesSummary3 != null ? salesSummary3.getBalanceAmount() : null;
            // A negative balance is passed through unchanged to a different formatter with false
            // and 4; for example, -1500 becomes -1500.0.
            textView.setText(AppUtils.formatPaiseAsCurrencyWithFlags(requireContext, balanceAmount3 == null ? null : Double.valueOf((double) balanceAmount3.intValue()), false, 4));
            EditSalesPaymentBinding binding11 = this.binding;
            if (binding11 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            binding11.viewSaleIxmeRenHeader.tvValueYetToReceive.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_primary));
        }
        EditSalesPaymentBinding binding13 = this.binding;
        if (binding13 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // The stored amount is converted with paiseToRupees before it is shown. Amount and
        // description are written last, after the header and balance views are ready.
        binding13.viewSalesPaymentAgainstBalance.etPaymentAmount.setText(String.valueOf(AppUtils.paiseToRupees(payment.getAmount())));
        EditSalesPaymentBinding binding14 = this.binding;
        if (binding14 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding14.viewSalesPaymentAgainstBalance.etDiscountDescription.setText(payment.getDescription());
    }

    /**
     * Reads the payment id from the arguments and handles the case where no id was given.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        this.paymentId = arguments == null ? null : Long.valueOf(arguments.getLong("KEY_PAYMENT_ID", -1L));
        Long id = this.paymentId;
        // Returns for any real id and also for a null id. Only the exact value -1 falls through to
        // the error path.
        if (id == null || id.longValue() != -1) {
            return;
        }
        // A duration of 0 is Toast.LENGTH_SHORT. finish is skipped when the fragment is no longer
        // attached to an activity.
        Toast.makeText(requireContext(), getString(R.string.error_payment_id_not_found), 0).show();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Inflates the layout without attaching it to the container, then looks up each required child
     * in a fixed order. Before every lookup, missingId is set to the id about to be searched, so
     * the exception names the first view that is absent. The included header, payment-fields and
     * bottom bar sections are bound with their own binding classes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_edit_sales_payment, viewGroup, false);
        int missingId = R.id.divider_1;
        View divider1 = ViewBindings.findChildViewById(inflate, R.id.divider_1);
        if (divider1 != null) {
            missingId = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(inflate, R.id.divider_2);
            if (divider2 != null) {
                missingId = R.id.ll_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_container);
                if (linearLayout != null) {
                    missingId = com.facebook.R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, com.facebook.R.id.progress_bar);
                    if (progressBar != null) {
                        missingId = R.id.scroll_view;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view);
                        if (scrollView != null) {
                            missingId = R.id.tv_against_total_balance;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_against_total_balance);
                            if (textView != null) {
                                missingId = R.id.view_add_payment_bottom;
                                View bottomView = ViewBindings.findChildViewById(inflate, R.id.view_add_payment_bottom);
                                if (bottomView != null) {
                                    SavingPaymentBinding bind = SavingPaymentBinding.bind(bottomView);
                                    missingId = R.id.view_sale_expense_payment_header;
                                    View headerView = ViewBindings.findChildViewById(inflate, R.id.view_sale_expense_payment_header);
                                    if (headerView != null) {
                                        ReceiveAmountBinding bind2 = ReceiveAmountBinding.bind(headerView);
                                        missingId = R.id.view_sales_payment_against_balance;
                                        View againstBalanceView = ViewBindings.findChildViewById(inflate, R.id.view_sales_payment_against_balance);
                                        if (againstBalanceView != null) {
                                            PaymentFieldsBinding bind3 = PaymentFieldsBinding.bind(againstBalanceView);
                                            // The inflated root is cast to RelativeLayout, so the
                                            // layout's root element must be one.
                                            RelativeLayout root = (RelativeLayout) inflate;
                                            this.binding = new EditSalesPaymentBinding(root, divider1, divider2, linearLayout, progressBar, scrollView, textView, bind, bind2, bind3);
                                            NullChecks.checkNotNullMessage(root, "binding.root");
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Configures the form for editing an existing payment, subscribes to the view models and
     * starts fetching the entry.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        EditSalesPaymentBinding binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Hides the name field's end icon and disables the field, so the customer cannot be
        // changed here.
        binding.viewSaleIxmeRenHeader.tilName.setEndIconVisible(false);
        EditSalesPaymentBinding binding2 = this.binding;
        if (binding2 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding2.viewSaleIxmeRenHeader.tilName.setEnabled(false);
        EditSalesPaymentBinding binding3 = this.binding;
        if (binding3 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Shows the payment fields at once and hides the select-customer prompt, because the
        // customer comes from the payment in bindPayment.
        AppUtils.showView(binding3.viewSalesPaymentAgainstBalance.fieldsGroup);
        EditSalesPaymentBinding binding4 = this.binding;
        if (binding4 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.hideView(binding4.viewSalesPaymentAgainstBalance.selectCustomerText);
        EditSalesPaymentBinding binding5 = this.binding;
        if (binding5 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Limits amount input to the range 0 to 21474836.47. setFilters replaces any filters
        // declared in the layout.
        binding5.viewSalesPaymentAgainstBalance.etPaymentAmount.setFilters(new DecimalRangeInputFilter[]{new DecimalRangeInputFilter(0.0, 2.147483647E7d)});
        EditSalesPaymentBinding binding6 = this.binding;
        if (binding6 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView = binding6.viewSalesPaymentAgainstBalance.etPaymentAmount;
        NullChecks.checkNotNullMessage(textView, "binding.viewSalesPayment…stBalance.etPaymentAmount");
        // The watchers are attached after the filter is set, so they only see text the filter has
        // accepted.
        textView.addTextChangedListener(new AmountTextWatcher2(this));
        EditSalesPaymentBinding binding7 = this.binding;
        if (binding7 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView2 = binding7.viewSalesPaymentAgainstBalance.etDiscountDescription;
        NullChecks.checkNotNullMessage(textView2, "binding.viewSalesPayment…nce.etDiscountDescription");
        textView2.addTextChangedListener(new DescriptionTextWatcher(this));
        EditSalesPaymentBinding binding8 = this.binding;
        if (binding8 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        binding8.viewAddPaymentBottom.btnSave.setText(getString(R.string.label_save));
        EditSalesPaymentBinding binding9 = this.binding;
        if (binding9 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // The save button runs SalesPaymentClickListener with argument 0.
        binding9.viewAddPaymentBottom.btnSave.setOnClickListener(new SalesPaymentClickListener(this, 0));
        // Observers are registered with the fragment as lifecycle owner, so they stay active until
        // the fragment is destroyed, not only its view. The mapping is: form state to
        // formObserver, create response to salesPaymentObserver, update response to entryObserver,
        // delete response to balanceObserver and profile to customerObserver.
        getSalesPaymentViewModel().paymentData.observe(this, this.formObserver);
        getSalesPaymentViewModel().createResponseLive.observe(this, this.salesPaymentObserver);
        getSalesPaymentViewModel().updateResponseLive.observe(this, this.entryObserver);
        getSalesPaymentViewModel().deleteResponseLive.observe(this, this.balanceObserver);
        getCustomerProfileViewModel().getProfile().observe(this, this.customerObserver);
        SalesPaymentViewModel salesPaymentViewModel = getSalesPaymentViewModel();
        Long id = this.paymentId;
        // paymentId must be non-null here; it is null only when the fragment was created without
        // arguments.
        NullChecks.checkNotNull(id);
        long longValue = id.longValue();
        // createResponse is set to a Loading wrapper before the coroutine is launched, so
        // observers see the loading state first.
        salesPaymentViewModel.createResponse.setValue(new ResponseWrapper.Loading<>(null, 1));
        // The GetBalanceEntry task for this id runs in the view model's viewModelScope with
        // default start. It is therefore tied to the view model's lifetime, not the fragment's.
        BuildersKt.launch(ViewModelKt.getViewModelScope(salesPaymentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GetBalanceEntry(salesPaymentViewModel, longValue).invoke(continuation));
    }
}
