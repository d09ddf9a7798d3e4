/*
 * Dialog fragment that shows and edits one vendor's settings. The vendor id comes from the
 * fragment arguments in onCreate. onViewCreated attaches click listeners to each field group,
 * observes the vendor, save-result and GSTIN-verification streams, and then starts loading the
 * vendor. The loaded details are kept in vendorDetails, which the per-field save listeners read to
 * rebuild a complete update request. Both ViewModels are resolved lazily from this fragment's own
 * store.
 */
package app.vendor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.attachment.ui.GstinSheetFragment;
import app.binding.CustomerVendorSettingsBinding;
import app.delegate.LateInitProperty;
import app.sales.CustomerVendor;
import app.sales.GstinResponse;

import com.pelvonor.quatedex.common.viewmodel.CommonViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel;






import vendor.viewmodel.tasks.GetVendorJob;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;
import androidx.lifecycle.ViewModelKt;

public final class VendorDetailFragment extends InjectableDialogFragment {
   /**
    * Resolved on the first getValue, once the fragment can supply its ViewModel store and creation
    * extras.
    */
   public final Lazy vendorViewModelDelegate;
   public final Lazy commonViewModelDelegate;
   /**
    * Holds the vendor id stored in onCreate; delegatedProperties[0] is the property metadata
    * passed on each get and set.
    */
   public final ReadWriteProperty vendorIdDelegate;
   public CustomerVendorSettingsBinding binding;
   public CustomerVendor vendorDetails;
   /**
    * Written by GstinListener before verification starts, so it holds the last GSTIN the user
    * submitted on this screen.
    */
   public String gstin;
   public GstinSheetFragment selectedAddress;
   public final Observer<ResponseWrapper<CustomerVendor>> vendorObserver;
   public final Observer<ResponseWrapper<Unit>> updateObserver;
   public final Observer<ResponseWrapper<GstinResponse>> gstinObserver;
   public static final VendorDetailFragment.Companion Companion;
   public static final KProperty[] delegatedProperties;

   public VendorDetailFragment() {
      super();
      VendorOwnerProducer vendorOwnerProducer = new VendorOwnerProducer(this);
      // The store producer asks VendorOwnerProducer for its owner, which is this fragment, so the
      // ViewModel is scoped to the fragment and not to the activity.
      this.vendorViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VendorViewModel.class), new VendorStoreProducer(vendorOwnerProducer), this::getDefaultViewModelCreationExtras, null);
      CommonOwnerProducer commonOwnerProducer = new CommonOwnerProducer(this);
      this.commonViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CommonViewModel.class), new CommonStoreProducer(commonOwnerProducer), this::getDefaultViewModelCreationExtras, null);
      this.vendorIdDelegate = new LateInitProperty<>();
      // The same observer class serves both the vendor response and the GSTIN result,
      // distinguished by the second constructor argument, 0 or 1.
      this.vendorObserver = new VendorResponseObserver(this, 0);
      this.updateObserver = new VendorResultCallback(this);
      this.gstinObserver = new VendorResponseObserver(this, 1);
   }

   public final long getVendorId() {
      // Valid only after onCreate has stored the id through the delegate.
      return ((Number) this.vendorIdDelegate.getValue(this, delegatedProperties[0])).longValue();
   }

   public final VendorViewModel getVendorViewModel() {
      return (VendorViewModel) this.vendorViewModelDelegate.getValue();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      // Bundle.getLong returns the default when the key is absent, so missing arguments or a
      // missing KEY_VENDOR_ID both store -1.
      long vendorId = arguments != null ? arguments.getLong("KEY_VENDOR_ID", -1L) : -1L;
      this.vendorIdDelegate.setValue(this, delegatedProperties[0], vendorId);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The binding is kept in a field so that the listeners and observers attached in
      // onViewCreated can reach the views.
      ScrollView root = (this.binding = CustomerVendorSettingsBinding.inflate(this.getLayoutInflater())).root;
      return root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Listener classes are shared across field groups and told apart by their second argument;
      // for example, VendorActionClickListener gets 0 for delete and 3 for description.
      this.binding.groupDelete.setOnClickListener(new VendorActionClickListener(this, 0));
      this.binding.groupName.setOnClickListener(new EditFieldClickListener(this, 0));
      this.binding.groupPhone.setOnClickListener(new VendorActionClickListener(this, 1));
      this.binding.groupEmail.setOnClickListener(new EditFieldClickListener(this, 1));
      this.binding.groupGstin.setOnClickListener(new VendorActionClickListener(this, 2));
      this.binding.groupAddress.setOnClickListener(new EditFieldClickListener(this, 2));
      this.binding.groupDescription.setOnClickListener(new VendorActionClickListener(this, 3));
      // Observing with the view lifecycle owner removes these observers when the view is
      // destroyed, so they are not doubled when the view is recreated.
      this.getVendorViewModel().getVendor().observe(this.getViewLifecycleOwner(), this.vendorObserver);
      this.getVendorViewModel().getSaveResult().observe(this.getViewLifecycleOwner(), this.updateObserver);
      ((CommonViewModel) this.commonViewModelDelegate.getValue()).getGstinResultLiveData().observe(this.getViewLifecycleOwner(), this.gstinObserver);
      VendorViewModel model = this.getVendorViewModel();
      long vendorId = this.getVendorId();
      // Loading is published before the fetch is launched so the vendor observer can show progress
      // at once; the fetch job then runs in the ViewModel scope.
      model.mutableVendorResponse.setValue(new ResponseWrapper.Loading<>(null, 1));
      // 3 is the default-argument mask: context and start are left at their defaults
      BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new GetVendorJob(model, vendorId).invoke(c));
   }

   static {
      // Property metadata used by the vendorId delegate
      KProperty[] properties = new KProperty[1];
      MutablePropertyReference1Impl vendorIdProperty = new MutablePropertyReference1Impl(VendorDetailFragment.class, "vendorId", "getVendorId()J", 0);
      properties[0] = Reflection.mutableProperty1(vendorIdProperty);
      delegatedProperties = properties;
      Companion = new VendorDetailFragment.Companion(null);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
