/*
 * Builds the add-vendor form. The two view models are created lazily and scoped to this fragment.
 * onCreateView inflates the binding that every other method reads. onViewCreated logs an analytics
 * event, reads the optional vendor from the arguments, attaches click listeners and text watchers,
 * prefills the name and subscribes the two observers. Text watchers call updateSaveState so the
 * save button follows the name field, and showAddress stores and displays an address supplied by a
 * caller. onCreateView must run before any method that touches binding.
 */
package app.vendor.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.analytics4.AnalyticsTracker;
import app.binding.AddCustomerVendorBinding;
import app.carousel.ClickDispatcher;
import app.sales.Address;
import app.sales.CustomerVendor;
import app.sales.GstinResponse;
import app.observers.ResponseDispatcher;
import app.observers.ResponseObserver;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.viewmodel.CommonViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class AddVendorFragment extends HiltFragmentBase {

  /**
   * Last address passed to showAddress; it stays null until showAddress is first called.
   */
  public Address address;

  /**
   * Assigned in onCreateView; every method here and every listener that reads it assumes the view
   * has already been created.
   */
  public AddCustomerVendorBinding binding;

  /**
   * Vendor passed under KEY_VENDOR in the arguments, or null when no arguments or no such key were
   * given; filled once in onViewCreated.
   */
  public CustomerVendor vendor;

  public Function1<? super ResponseWrapper<GstinResponse>, Unit> resultCallback;

  public ToolbarListener toolbarListener;
  public static final int STATE_NONE = 0;
  /**
   * Both observers are built once in the constructor, so the same instances are registered again
   * each time a new view is created.
   */
  public final Observer<ResponseWrapper<CustomerVendor>> vendorObserver;
  public final Observer<ResponseWrapper<GstinResponse>> commonObserver;

  /**
   * Nothing is created until getValue is first called; the store producer makes each view model
   * live in this fragment's own ViewModelStore.
   */
  public final Lazy vendorViewModel;

  public final Lazy commonViewModel;

  public AddVendorFragment() {
    // The owner provider returns this fragment and the store provider asks it for its
    // ViewModelStore, so the vendor view model is scoped to this fragment.
    final VendorOwnerProvider vendorViewModelOwner = new VendorOwnerProvider(this);
    final VendorStoreProvider vendorViewModelStore = new VendorStoreProvider(vendorViewModelOwner);

    // Passing null as the factory producer leaves the fragment's default factory in charge, with
    // creation extras taken from this fragment.
    this.vendorViewModel = FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(VendorViewModel.class),
        vendorViewModelStore,
        this::getDefaultViewModelCreationExtras,
        null);

    final CommonOwnerProvider commonViewModelOwner = new CommonOwnerProvider(this);
    // Same owner and store arrangement as above, so the common view model is also scoped to this
    // fragment.
    final CommonStoreProvider commonViewModelStore = new CommonStoreProvider(commonViewModelOwner);

    this.commonViewModel = FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(CommonViewModel.class),
        commonViewModelStore,
        this::getDefaultViewModelCreationExtras,
        null);

    this.vendorObserver = new ResponseDispatcher(this);
    this.commonObserver = new ResponseObserver(this);
  }

  // Enables the save button only while a non-blank name is entered
  public static void updateSaveState(AddVendorFragment fragment) {
    final LoadingButton saveButton = fragment.binding.saveButton;
    final Editable text = fragment.binding.nameEditText.getText();
    // A null text or one made only of whitespace, such as three spaces, disables the button; any
    // visible character enables it. GstinTextWatcher calls this after every GSTIN edit, so the
    // button keeps following the name field whichever field changed.
    saveButton.setEnabled(!(text == null || StringsKt.isBlank(text)));
  }

  // ==================== ViewModel Accessors ====================
  public final CommonViewModel getCommonViewModel() {
    // The first call creates the view model through the lazy built in the constructor; later calls
    // return that same instance.
    final CommonViewModel viewModel = (CommonViewModel) this.commonViewModel.getValue();
    return viewModel;
  }

  public final VendorViewModel getVendorViewModel() {
    final VendorViewModel viewModel = (VendorViewModel) this.vendorViewModel.getValue();
    return viewModel;
  }

  // ==================== UI Actions ====================
  public final void showAddress(Address address) {
    // The whole address object is kept in the field, while only the formatted text below is
    // displayed.
    this.address = address;

    final TextView addText = this.binding.addText;
    final String line1 = address.getAddressLine1();
    final String line2 = address.getAddressLine2();
    // A missing second line becomes empty but the separating space remains. For example, line1 "12
    // Main St", no line2, city "Pune", state "MH" and pin "411001" give "12 Main St , Pune, MH,
    // 411001".
    final String addressLine2 = line2 != null ? line2 : "";
    final String city = address.getCity();
    final StringBuilder lineTop = new StringBuilder()
        .append(line1).append(' ').append(addressLine2)
        .append(", ").append(city);

    final String junkOne = ", ";
    final String state = address.getState();
    final String junkTwo = ", ";
    final String pin = address.getPinCode();
    final String fullAddress = lineTop.append(junkOne).append(state).append(junkTwo).append(pin).toString();

    addText.setText(fullAddress);

    final TextView addTextView = this.binding.addText;
    final int color = R.color.black;
    // requireContext throws IllegalStateException when the fragment is not attached to a context,
    // so this method must only run while the fragment is attached.
    final int resolvedColor = ContextCompat.getColor(requireContext(), color);

    addTextView.setTextColor(resolvedColor);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    // The fragment manager adds the returned view to the container itself, so the binding must not
    // attach it here.
    final boolean attachToRoot = false;

    // Stored before anything else reads binding; onViewCreated and all listeners depend on this
    // field.
    this.binding = AddCustomerVendorBinding.inflate(inflater, container, attachToRoot);
    final LinearLayout rootView = this.binding.rootView;

    Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");

    final View result = rootView;
    return result;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The title is set only when another component has assigned toolbarListener; otherwise
    // resuming changes nothing here.
    final ToolbarListener listener = this.toolbarListener;
    if (listener != null) {
      String title = getString(R.string.title_add_vendor);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_add_vendor)");
      listener.setTitle(title);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    final AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
    final String eventName = "Clicked Add New Customer Vendor";
    final String source = "vendor";
    final boolean logInHubFlow = true;
    final boolean logInFirebase = true;

    final Context context = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

    // KEY_SOURCE is forwarded unchanged, so a missing argument bundle or key logs the event with a
    // null source.
    final Bundle args = this.getArguments();
    final String keySource = args != null
        ? args.getString("KEY_SOURCE")
        : null;

    tracker.logEvent(context, eventName, keySource, source, logInHubFlow, logInFirebase);

    Bundle arguments = this.getArguments();
    // A null vendor means the form starts empty; only its name is used below.
    this.vendor = arguments != null
        ? (CustomerVendor) arguments.getParcelable("KEY_VENDOR")
        : null;

    this.binding.nameLayout.setHint(this.getString(R.string.hint_vendor_name));

    // GstinTextWatcher enables and disables this suffix button according to the trimmed GSTIN
    // length.
    this.binding.gstinLayout.setSuffixButtonOnClickListener(new GstinValidateAction(this));

    // The same listener class serves both buttons, and its second argument picks the action: 0
    // here and 1 for the save button.
    this.binding.addFromContactButton.setOnClickListener(new VendorClickListener(this, 0));

    TextView etCustomerName = this.binding.nameEditText;
    Intrinsics.checkNotNullExpressionValue(etCustomerName, "binding.etCustomerName");
    // The watchers are attached before the name is prefilled below, so that setText also reaches
    // NameTextWatcher.
    etCustomerName.addTextChangedListener(new NameTextWatcher(this));

    TextView etPhoneNumber = this.binding.phoneEditText;
    Intrinsics.checkNotNullExpressionValue(etPhoneNumber, "binding.etPhoneNumber");
    etPhoneNumber.addTextChangedListener(new PhoneTextWatcher(this));

    TextView etCustomerGstin = this.binding.gstinEditText;
    Intrinsics.checkNotNullExpressionValue(etCustomerGstin, "binding.etCustomerGstin");
    etCustomerGstin.addTextChangedListener(new GstinTextWatcher(this));

    TextView etCustomerEmail = this.binding.emailEditText;
    Intrinsics.checkNotNullExpressionValue(etCustomerEmail, "binding.etCustomerEmail");
    etCustomerEmail.addTextChangedListener(new EmailTextWatcher(this));

    TextView etCustomerDesc = this.binding.descriptionEditText;
    Intrinsics.checkNotNullExpressionValue(etCustomerDesc, "binding.etCustomerDesc");
    etCustomerDesc.addTextChangedListener(new DescriptionTextWatcher(this));

    this.binding.addressLayout.setOnClickListener(new ClickDispatcher(this));

    this.binding.saveButton.setOnClickListener(new VendorClickListener(this, 1));

    CustomerVendor vendorVal = this.vendor;
    // Only the name is prefilled from the passed vendor; the phone, GSTIN, email and description
    // fields stay empty.
    if (vendorVal != null) {
      String name = vendorVal.getName();
      if (name != null) {
        this.binding.nameEditText.setText(name);
      }
    }

    // Both observers are tied to the view lifecycle, so they stop receiving updates when the view
    // is destroyed and are registered again with the next view.
    this.getVendorViewModel().getVendor().observe(
        this.getViewLifecycleOwner(), this.vendorObserver
    );

    this.getCommonViewModel().getGstinResultLiveData().observe(
        this.getViewLifecycleOwner(), this.commonObserver
    );
  }

  /**
   * onResume calls setTitle with the add-vendor title string.
   */
  public interface ToolbarListener {
    void onClose();
    void setTitle(String title);
  }
}
