/*
 * Shows one customer, identified by a long id from the fragment arguments, and wires each field
 * row to a listener that opens an editor for that field. On view creation it registers observers
 * on a sales view model and a common view model, then asks the sales view model to load the
 * customer. The customer observer keeps the loaded customer in `customer`, and the edit callbacks
 * copy every unchanged field from it into each update request. A GSTIN edit also leaves two values
 * behind, the open sheet and the entered GSTIN. The verification observer uses both of them to
 * finish the save.
 */
package app.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.pelvonor.quatedex.common.viewmodel.CommonViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;

import app.attachment.ui.GstinSheetFragment;
import app.binding.CustomerVendorSettingsBinding;
import app.sales.CustomerVendor;
import app.sales.GstinResponse;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Shows a customer's name, phone, email, GSTIN, address and description with an edit action per
 * field, and a delete action.
 */
public final class CustomerDetailFragment extends InjectableFragment2 {
    /**
     * Metadata for the customerId delegate; properties[0] is the key passed on every get and set
     * of the id.
     */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(CustomerDetailFragment.class, "customerId", "getCustomerId()J", 0))};
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView; every use here and in the observers checks it and throws
     * UninitializedPropertyAccessException naming binding while it is still null.
     */
    public CustomerVendorSettingsBinding binding;
    /**
     * Latest customer from a successful result, null before the first one. Every field callback
     * except NameCallback requires it to be non-null.
     */
    public CustomerVendor customer;
    /**
     * ResponseObserver in mode 0, attached to the sales view model's save-result stream; it fills
     * the screen and sets `customer`.
     */
    public final Observer<ResponseWrapper<CustomerVendor>> customerObserver;
    public final ReadWriteProperty customerIdDelegate;
    /**
     * ResponseObserver in mode 1, attached to the common view model's GSTIN verification stream.
     */
    public final Observer<ResponseWrapper<GstinResponse>> commonObserver;
    /**
     * An app.observers.ResponseObserver, a different class from the one in this package, attached
     * to the unit-result stream.
     */
    public final Observer<ResponseWrapper<Unit>> saveObserver;
    public final Lazy commonViewModel;
    /**
     * Last GSTIN sheet opened from the GSTIN row. Mode 1 of ResponseObserver dismisses it after a
     * successful verification, or marks its input invalid on error, but only while it is still
     * added.
     */
    public GstinSheetFragment gstinSheet;
    /**
     * GSTIN entered in the sheet, held until verification succeeds and then sent as the GSTIN slot
     * of the update request.
     */
    public String gstin;
    public final Lazy viewModel;

    public final long getCustomerId3() {
        // Reads through the notNull delegate, so any call before onCreate has stored an id throws
        // IllegalStateException.
        return ((Number) this.customerIdDelegate.getValue(this, properties[0])).longValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater and does not attach to the container;
        // the binding is stored before its root ScrollView is returned.
        CustomerVendorSettingsBinding inflate = CustomerVendorSettingsBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        ScrollView scrollView = inflate.root;
        Intrinsics.checkNotNullExpressionValue(scrollView, "binding.root");
        return scrollView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        long j;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // A missing argument bundle and a missing key both give -1, so the delegate always holds a
        // value once onCreate returns. Example: no arguments gives id -1, which onViewCreated then
        // passes to getSalesCustomer.
        if (arguments != null) {
            j = arguments.getLong("KEY_CUSTOMER_ID", -1L);
        } else {
            j = -1;
        }
        this.customerIdDelegate.setValue(this, properties[0], Long.valueOf(j));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CustomerVendorSettingsBinding customerVendorSettingsBinding = this.binding;
        if (customerVendorSettingsBinding != null) {
            // Row-to-action map: delete goes to EditClickListener 0 and name to
            // DetailClickListener 0. Phone goes to Edit 1, email to Detail 1, GSTIN to Edit 2 and
            // address to Detail 2. Description goes to Edit 3, which lands in that class's default
            // branch.
            customerVendorSettingsBinding.groupDelete.setOnClickListener(new EditClickListener(this, 0));
            CustomerVendorSettingsBinding customerVendorSettingsBinding2 = this.binding;
            if (customerVendorSettingsBinding2 != null) {
                customerVendorSettingsBinding2.groupName.setOnClickListener(new DetailClickListener(this, 0));
                CustomerVendorSettingsBinding customerVendorSettingsBinding3 = this.binding;
                if (customerVendorSettingsBinding3 != null) {
                    customerVendorSettingsBinding3.groupPhone.setOnClickListener(new EditClickListener(this, 1));
                    CustomerVendorSettingsBinding customerVendorSettingsBinding4 = this.binding;
                    if (customerVendorSettingsBinding4 != null) {
                        customerVendorSettingsBinding4.groupEmail.setOnClickListener(new DetailClickListener(this, 1));
                        CustomerVendorSettingsBinding customerVendorSettingsBinding5 = this.binding;
                        if (customerVendorSettingsBinding5 != null) {
                            customerVendorSettingsBinding5.groupGstin.setOnClickListener(new EditClickListener(this, 2));
                            CustomerVendorSettingsBinding customerVendorSettingsBinding6 = this.binding;
                            if (customerVendorSettingsBinding6 != null) {
                                customerVendorSettingsBinding6.groupAddress.setOnClickListener(new DetailClickListener(this, 2));
                                CustomerVendorSettingsBinding customerVendorSettingsBinding7 = this.binding;
                                if (customerVendorSettingsBinding7 != null) {
                                    customerVendorSettingsBinding7.groupDescription.setOnClickListener(new EditClickListener(this, 3));
                                    // Observers are tied to the view lifecycle, so they stop with
                                    // the view and are added again for each new view; all three
                                    // are registered before the load request below.
                                    getViewModel().getSaveResult().observe(getViewLifecycleOwner(), this.customerObserver);
                                    getViewModel().getUnitResult().observe(getViewLifecycleOwner(), this.saveObserver);
                                    ((CommonViewModel) this.commonViewModel.getValue()).gstinResultLiveData.observe(getViewLifecycleOwner(), this.commonObserver);
                                    // Starts the customer load with the id stored in onCreate.
                                    getViewModel().getSalesCustomer(getCustomerId3());
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each null-binding branch in this method ends the same way, with an
        // UninitializedPropertyAccessException naming binding.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public CustomerDetailFragment() {
        // The owner producer returns this fragment, so the SalesCustomerViewModel lives in this
        // fragment's own ViewModelStore and is created only on the first getValue.
        final Function0 function0 = new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                return CustomerDetailFragment.this;
            }
        };
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SalesCustomerViewModel.class), new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) function0.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, this::getDefaultViewModelCreationExtras, null);
        final Function0 function03 = new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                return CustomerDetailFragment.this;
            }
        };
        // Same scoping for CommonViewModel: one instance per fragment, not shared with the
        // activity.
        this.commonViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CommonViewModel.class), new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) function03.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, this::getDefaultViewModelCreationExtras, null);
        // The notNull delegate throws on any read before its first set, which onCreate performs.
        this.customerIdDelegate = Delegates.INSTANCE.notNull();
        // Both app.customer.ResponseObserver instances share this fragment and differ only in
        // mode: 0 for the customer result, 1 for the GSTIN result.
        this.customerObserver = new ResponseObserver(this, 0);
        this.saveObserver = new app.observers.ResponseObserver(this);
        this.commonObserver = new ResponseObserver(this, 1);
    }

    public final SalesCustomerViewModel getViewModel() {
        // Forces the lazy on first call; the callbacks and observers reach the same view model
        // instance through this getter.
        return (SalesCustomerViewModel) this.viewModel.getValue();
    }

    /**
     * Has no members; the callbacks only load it into unused locals.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
