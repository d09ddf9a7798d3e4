/*
 * Hosts the payment amount and discount description inputs used to pay against a customer's
 * overall balance. Both fields get text watchers that write into the SalesPaymentViewModel shared
 * through the activity. The fragment also observes the CustomerProfileViewModel summary with
 * balanceObserver. binding is assigned in onCreateView, so onViewCreated, clearInputs and the
 * watchers depend on it having run first, and clearInputs returns the screen to its
 * select-a-customer state.
 */
package salepayment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.binding.PaymentFieldsBinding;
import app.observers.ResponseDispatcher;
import app.pending.CustomerPendingEntries;
import app.util.AppUtils;
import base.BaseFragment;
import filters.DecimalRangeInputFilter;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.customerprofile.viewmodel.CustomerProfileViewModel;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;

public final class SalesPaymentAgainstBalanceFragment extends BaseFragment {

    public static final int DEFAULT_INT = 0;

    public PaymentFieldsBinding binding;
    /**
     * Both view models come from the activity's ViewModelStore, so other fragments of that
     * activity share them; each is created or fetched on its first getValue call.
     */
    public final Lazy salesPaymentViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SalesPaymentViewModel.class),
            () -> this.requireActivity().getViewModelStore(),
            this::getDefaultViewModelCreationExtras,
            () -> this.requireActivity().getDefaultViewModelProviderFactory());
    public final Lazy customerProfileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(CustomerProfileViewModel.class),
            () -> this.requireActivity().getViewModelStore(),
            this::getDefaultViewModelCreationExtras,
            () -> this.requireActivity().getDefaultViewModelProviderFactory());
    /**
     * One observer instance serves this fragment and is registered again on each new view in
     * onViewCreated.
     */
    public final Observer<ResponseWrapper<CustomerPendingEntries>> balanceObserver = new ResponseDispatcher(this);

    /**
     * Static accessor the watchers use to reach the shared view model; the first call forces the
     * lazy.
     */
    public static final SalesPaymentViewModel getSalesPaymentViewModel(SalesPaymentAgainstBalanceFragment fragment) {
        return (SalesPaymentViewModel) fragment.salesPaymentViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PaymentFieldsBinding.bind(inflater.inflate(R.layout.fragment_sales_payment_against_balance, container, false));
        ConstraintLayout root = binding.root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PaymentFieldsBinding binding = this.binding;
        // The filter on this field caps input at 21474836.47 rupees, which times 100 is
        // 2147483647, the largest int.
        TextView etPaymentAmount = binding.etPaymentAmount;
        // Upper bound keeps the amount in paise within the int range
        etPaymentAmount.setFilters(new DecimalRangeInputFilter[]{new DecimalRangeInputFilter(0.0, 2.147483647E7)});
        PaymentFieldsBinding binding2 = this.binding;
        TextView etPaymentAmount2 = binding2.etPaymentAmount;
        // Each new view inflates fresh fields, so the watchers are attached once per view and are
        // not carried over.
        etPaymentAmount2.addTextChangedListener(new PaymentAmountTextWatcher(this));
        PaymentFieldsBinding binding3 = this.binding;
        TextView etDiscountDescription = binding3.etDiscountDescription;
        etDiscountDescription.addTextChangedListener(new DiscountDescriptionWatcher(this));
        CustomerProfileViewModel viewModel = (CustomerProfileViewModel) customerProfileViewModel.getValue();
        // The observer is tied to the view's lifecycle, not the fragment's own.
        viewModel.getSummary().observe(getViewLifecycleOwner(), balanceObserver);
    }

    /**
     * setText(null) empties each field and also fires its watcher, so the view model's payment
     * amount becomes null and the description an empty string. The visibility changes then hide
     * the no-balance message and the fields and show the customer prompt.
     */
    public final void clearInputs() {
        PaymentFieldsBinding binding = this.binding;
        binding.etPaymentAmount.setText(null);
        PaymentFieldsBinding binding2 = this.binding;
        binding2.etDiscountDescription.setText(null);
        PaymentFieldsBinding binding3 = this.binding;
        AppUtils.hideView(binding3.noBalanceLayout);
        PaymentFieldsBinding binding4 = this.binding;
        AppUtils.hideView(binding4.fieldsGroup);
        PaymentFieldsBinding binding5 = this.binding;
        AppUtils.showView(binding5.selectCustomerText);
    }
}
