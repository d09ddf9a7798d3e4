/*
 * Runs the add-customer form: it inflates the form binding, wires text watchers on the name,
 * phone, GSTIN, email and description fields, sets the contact, address and save click handlers,
 * and observes two view models for results. The customer and common view models are created
 * lazily, each scoped to this fragment through an owner provider and a store provider. Save
 * results arrive through customerObserver and GSTIN verification results through
 * createResultObserver; the click handlers share state with them through the public binding,
 * resultCallback, address and listener fields. The binding must be set in onCreateView before any
 * method that reads it, or that method throws.
 */
package app.customer;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.viewmodel.CommonViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesCustomer.viewModel.SalesCustomerViewModel;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import app.binding.AddCustomerVendorBinding;
import app.carousel.ClickDispatcher;
import app.observers.ResponseDispatcher;
import app.observers.ResponseObserver;
import app.sales.Address;
import app.sales.CustomerVendor;
import app.sales.GstinResponse;
import app.util2.NullChecks;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class AddCustomerFragment extends InjectableFragment {
    public static final int SOURCE_FLAG = 0;
    /**
     * Resolved on the first getCustomerViewModel call from this fragment's own ViewModelStore, so
     * the instance lives as long as the fragment, not its activity.
     */
    public final Lazy customerViewModelLazy;
    /**
     * Scoped the same way through CommonFragmentOwnerProvider, which also returns this fragment.
     */
    public final Lazy commonViewModelLazy;
    public final Observer<ResponseWrapper<CustomerVendor>> customerObserver;
    public final Observer<ResponseWrapper<GstinResponse>> createResultObserver;

    public AddCustomerVendorBinding binding;

    /**
     * AddCustomerClickListener stores a GstinResponseHandler here before each GSTIN verification
     * request.
     */
    public Function1<? super ResponseWrapper<GstinResponse>, Unit> resultCallback;

    /**
     * Last address passed to showAddress; read when the create request is built.
     */
    public Address address;
    /**
     * Customer from the KEY_SALES_CUSTOMER argument, or null; in this class only its name is used,
     * to prefill the form.
     */
    public CustomerVendor customer;
    /**
     * Host callbacks for the toolbar title and the contact picker; while null, those actions are
     * skipped.
     */
    public AddCustomerListener listener;

    public AddCustomerFragment() {
        // Both lazies pass a null factory producer, so the factory comes from
        // getDefaultViewModelProviderFactory, which InjectableFragment overrides with Hilt's
        // fragment factory.
        FragmentOwnerProvider ownerProv = new FragmentOwnerProvider(this);
        this.customerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SalesCustomerViewModel.class),
                new ViewModelStoreProvider(ownerProv),
                this::getDefaultViewModelCreationExtras,
                null
        );
        CommonFragmentOwnerProvider commonOwnerProv = new CommonFragmentOwnerProvider(this);
        this.commonViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(CommonViewModel.class),
                new CommonViewModelStoreProvider(commonOwnerProv),
                this::getDefaultViewModelCreationExtras,
                null
        );
        // Both observers are created once here and reattached in each onViewCreated against the
        // view lifecycle owner.
        this.customerObserver = new ResponseDispatcher(this);
        this.createResultObserver = new ResponseObserver(this);
    }

    /**
     * Enables the save button only when the name field holds non-blank text; a null Editable
     * counts as blank.
     */
    public static void updateSaveButton(AddCustomerFragment fragment) {
        AddCustomerVendorBinding b = fragment.binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        LoadingButton btn = b.saveButton;
        Editable name = b.nameEditText.getText();
        btn.setEnabled(!(name == null || StringsKt.isBlank(name)));
    }

    public final CommonViewModel getCommonViewModel() {
        return (CommonViewModel) commonViewModelLazy.getValue();
    }

    public final SalesCustomerViewModel getCustomerViewModel() {
        return (SalesCustomerViewModel) customerViewModelLazy.getValue();
    }

    public final void showAddress(Address addr) {
        this.address = addr;
        AddCustomerVendorBinding b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        b.addText.setText(
                new StringBuilder().append(addr.getAddressLine1()).append(' ')
                        .append(addr.getAddressLine2() == null ? "" : addr.getAddressLine2())
                        .append(", ").append(addr.getCity())
                        .append(", ")
                        .append(addr.getState())
                        .append(", ")
                        .append(addr.getPinCode())
        .toString());
        b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // The address text turns black once an address is shown.
        b.addText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        AddCustomerVendorBinding bind = AddCustomerVendorBinding.inflate(inflater, parent, false);
        binding = bind;
        LinearLayout root = bind.rootView;
        NullChecks.checkNotNullMessage(root, "binding.root");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; without a listener the title is left unchanged.
        AddCustomerListener l = listener;
        if (l != null) {
            String title = getString(R.string.add_customer);
            NullChecks.checkNotNullMessage(title, "getString(R.string.add_customer)");
            l.setToolbarTitle(title);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // With no arguments bundle or no value under the key, customer stays null and the name
        // prefill below is skipped.
        customer = args == null ? null : (CustomerVendor) args.getParcelable("KEY_SALES_CUSTOMER");

        AddCustomerVendorBinding b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        b.gstinLayout.setSuffixButtonOnClickListener(new GstinSaveAction(this));

        b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        // Action 0 opens the contact picker; the save button below uses action 1 to validate and
        // save.
        b.addFromContactButton.setOnClickListener(new AddCustomerClickListener(this, 0));

        b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView nameView = b.nameEditText;
        NullChecks.checkNotNullMessage(nameView, "binding.etCustomerName");
        nameView.addTextChangedListener(new NameTextWatcher(this));

        b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView phoneView = b.phoneEditText;
        NullChecks.checkNotNullMessage(phoneView, "binding.etPhoneNumber");
        phoneView.addTextChangedListener(new PhoneTextWatcher(this));

        b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView gstinView = b.gstinEditText;
        NullChecks.checkNotNullMessage(gstinView, "binding.etCustomerGstin");
        gstinView.addTextChangedListener(new GstinTextWatcher(this));

        b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView emailView = b.emailEditText;
        NullChecks.checkNotNullMessage(emailView, "binding.etCustomerEmail");
        emailView.addTextChangedListener(new EmailTextWatcher(this));

        b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView descView = b.descriptionEditText;
        NullChecks.checkNotNullMessage(descView, "binding.etCustomerDesc");
        descView.addTextChangedListener(new DescriptionTextWatcher(this));

        b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        b.addressLayout.setOnClickListener(new ClickDispatcher(this));

        b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        b.saveButton.setOnClickListener(new AddCustomerClickListener(this, 1));

        if (customer != null) {
            String name = customer.getName();
            if (name != null) {
                b = binding;
                if (b == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                // The watchers are already registered at this point, so setting the text fires
                // NameTextWatcher.
                b.nameEditText.setText(name);
            }
        }

        // Observing with the view lifecycle owner detaches the observer when the view is destroyed
        // and reattaches it when onViewCreated runs again.
        getCustomerViewModel().getSaveResult().observe(getViewLifecycleOwner(), customerObserver);
        // GSTIN verification results from the common view model go to createResultObserver.
        getCommonViewModel().gstinResultLiveData.observe(getViewLifecycleOwner(), createResultObserver);
    }

    /**
     * Implemented by ContactFragmentLauncher, which sets the activity toolbar title and opens the
     * contact autocomplete screen.
     */
    public interface AddCustomerListener {
        void setToolbarTitle(String str);

        void showContactPicker();
    }
}
