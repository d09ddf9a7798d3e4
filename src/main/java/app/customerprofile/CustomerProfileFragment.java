/*
 * Shows a customer's profile and sale entries grouped by month. onCreate reads the customer id
 * from the arguments. onResume copies the id and name into the activity-scoped view model and
 * requests the profile overview. onViewCreated wires the action buttons and observes the profile
 * and sales LiveData. monthIndexMap is shared with EntryMonthHandler: that handler records a month
 * section's position so showLoaderForMonth can swap in a loader while the month loads. The row
 * actions use the static openEntryDetail to open an entry's bottom sheet.
 */
package app.customerprofile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import admin.injection.DispatchClickListener;

import app.analytics4.AnalyticsTracker;
import app.attachment.ui.LoaderItem;
import app.attachment.ui.ViewClickListener;
import app.binding.CustomerVendorProfileBinding;
import app.entry.ZalraTroBottomSheet;
import app.livedata.CustomerObserver;
import app.observers.SalesObserver;
import app.pending.CustomerProfile;
import app.sales.SaleEntriesResponse;

import base.BaseFragment;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.customerprofile.viewmodel.CustomerProfileViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Group;
import com.xwray.groupie.ExpandableGroup;

public final class CustomerProfileFragment extends BaseFragment {
    /**
     * Metadata for the customerId property; element 0 is handed to the delegate on every get and
     * set.
     */
    public static final KProperty[] $$delegatedProperties = { Reflection.mutableProperty1(new MutablePropertyReference1Impl(CustomerProfileFragment.class, "customerId", "getCustomerId()J", 0)) };
    /**
     * Maps a month label to the adapter position of that month's item. EntryMonthHandler writes it
     * and showLoaderForMonth reads it.
     */
    public final Map<String, Integer> monthIndexMap = new LinkedHashMap<>();
    public String customerName;
    /**
     * The notNull delegate throws on any read until onCreate sets a value.
     */
    public final ReadWriteProperty<Object, Long> customerId$delegate = Delegates.INSTANCE.notNull();
    /**
     * The adapter is built on the first getAdapter call and then reused.
     */
    public final Lazy<GroupAdapter<GroupieViewHolder>> entryAdapter$delegate = LazyKt.lazy(() -> new GroupAdapter<GroupieViewHolder>());
    public CustomerVendorProfileBinding binding;
    /**
     * Created from the activity's view model store and factory, so this view model is shared with
     * the host activity rather than owned by the fragment.
     */
    public final Lazy<CustomerProfileViewModel> customerViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(CustomerProfileViewModel.class),
            () -> requireActivity().getViewModelStore(),
            this::getDefaultViewModelCreationExtras,
            () -> requireActivity().getDefaultViewModelProviderFactory());
    public final Observer<ResponseWrapper<CustomerProfile>> customerObserver = new CustomerObserver(this);
    public final Observer<ResponseWrapper<SaleEntriesResponse>> salesObserver = new SalesObserver(this);
    public static final Companion Companion = new Companion(null);

    /**
     * Static and taking the fragment, so the row action classes can call it. Builds the entry
     * sheet's arguments with this screen as the source and entry operations allowed, then shows
     * the sheet in the child fragment manager.
     */
    public static final void openEntryDetail(CustomerProfileFragment fragment, long entryId) {
        Long id = entryId;
        ZalraTroBottomSheet sheet = new ZalraTroBottomSheet();
        Bundle bundle = new Bundle();
        EntrySale entry = sheet.entry;
        if (entry != null) {
            bundle.putParcelable("KEY_ENTRY", entry);
        }
        if (id != null) {
            bundle.putLong("KEY_ENTRY_ID", id);
        }
        bundle.putString("KEY_SOURCE", "customer_profile");
        bundle.putBoolean("KEY_ALLOW_ENTRY_OPS", true);
        sheet.setArguments(bundle);
        // The listener keeps entryId so the sheet's callbacks can open payment or edit screens for
        // this entry.
        sheet.listener = new EntryActionListener(fragment, entryId);
        sheet.show(fragment.getChildFragmentManager(), "EntryDetailBottomSheet");
    }

    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        return entryAdapter$delegate.getValue();
    }

    public final CustomerProfileViewModel getViewModel() {
        return customerViewModel$delegate.getValue();
    }

    public final long getCustomerId() {
        return customerId$delegate.getValue(this, $$delegatedProperties[0]);
    }

    // Replaces the month's section content with a loader while its entries are fetched.
    public final void showLoaderForMonth(String date) {
        // A month with no stored position, or a stored position of -1, leaves the adapter
        // untouched.
        Integer position = monthIndexMap.get(date);
        if (position != null && position.intValue() != -1) {
            Group group = getAdapter().getGroupAtAdapterPosition(position);
            ExpandableGroup section;
            // Only an ExpandableGroup group gets the loader list. Any other group is left as it is.
            if (group instanceof ExpandableGroup) {
                section = (ExpandableGroup) group;
            } else {
                section = null;
            }
            ArrayList list = new ArrayList<>();
            list.add(new LoaderItem());
            if (section != null) {
                section.update(list);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing arguments bundle or key yields -1, so the delegate is always set before any
        // later read.
        long customerId = arguments != null ? arguments.getLong("KEY_CUSTOMER_ID", -1L) : -1L;
        customerId$delegate.setValue(this, $$delegatedProperties[0], customerId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Id and name are pushed again on each resume, before the overview request, so that fetch
        // uses the fragment's current values.
        getViewModel().customerId = getCustomerId();
        getViewModel().customerName = customerName;
        getViewModel().getCustomerProfileOverview();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be assigned here, because onViewCreated reads its buttons next.
        RelativeLayout root = (binding = CustomerVendorProfileBinding.inflate(inflater, container, false)).rootView;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        Context context = requireContext();
        tracker.logCustomerVendorViewed(context, "customer");
        binding.buttonContainer.addSaleExpenseButton.setText(getString(R.string.label_add_sales));
        binding.buttonContainer.addPaymentButton.setOnClickListener(new DispatchClickListener(this));
        binding.buttonContainer.addSaleExpenseButton.setOnClickListener(new ViewClickListener(this));
        // Observing with the view lifecycle owner detaches both observers when the view is
        // destroyed, while the shared view model lives on.
        getViewModel().getProfile().observe(getViewLifecycleOwner(), customerObserver);
        getViewModel().getSales().observe(getViewLifecycleOwner(), salesObserver);
    }

    public CustomerProfileFragment() {
        super();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
