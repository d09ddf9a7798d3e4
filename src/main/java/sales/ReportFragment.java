/*
 * Shows a list of customers with their sale totals, backed by the activity-scoped
 * ZalraTroViewModel, in a normal mode or a search mode chosen by a fragment argument. In normal
 * mode, onViewCreated seeds the shared items list with a search-bar row and a spacer, and
 * renderSales later replaces everything after those two entries. In search mode the list is
 * rebuilt from empty. Two LiveData streams feed the list through observer objects, and each
 * rebuilt list goes to one lazily created GroupAdapter.
 */
package sales;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import admin.injection.ListEntry;
import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.TransactionEntryAdapter;
import app.binding.CustomerVendorEntriesBinding;
import app.carousel.ClickDispatcher;
import app.observers.ResponseDispatcher;
import app.observers.ResponseObserver;
import app.sales.CustomerOverview;
import app.sales.CustomersSaleOverview;
import app.util.AppUtils;
import datepicker.ProgressDialogManager;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ReportFragment extends HiltEntryFragmentBase {
    public static final int defaultValue = 0;
    /**
     * Receives the balance amount of each rendered response, or null when the response has no
     * data.
     */
    public interface CountListener {
        void onCountChanged(Integer pendingCount);
    }
    public CustomerVendorEntriesBinding binding;

    /**
     * Built on first access and attached to the host activity at that moment, so it must not be
     * read before the fragment is attached.
     */
    public final Lazy<ProgressDialogManager> contactPicker$delegate =
            AppUtils.createLazy(new Function0<ProgressDialogManager>() {
                @Override
                public final ProgressDialogManager invoke() {
                    ProgressDialogManager contactPicker = new ProgressDialogManager();
                    FragmentActivity requireActivity = ReportFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    contactPicker.attachActivity(requireActivity);
                    return contactPicker;
                }
            });

    public final Lazy<ZalraTroViewModel> viewModel$delegate;

    public final ProgressDialogManager getContactPicker() {
        return (ProgressDialogManager) this.contactPicker$delegate.getValue();
    }

    /**
     * One GroupAdapter per fragment instance, created on first use by the shared
     * SalesAdapterFactory.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(SalesAdapterFactory.INSTANCE);

    /**
     * Set from the arguments in onCreate; it decides both the fixed header rows of the list and
     * which empty state is shown.
     */
    public boolean isSearchFlow;

    public final ZalraTroViewModel getViewModel() {
        return (ZalraTroViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * A single mutable list reused across renders; outside search mode its first two entries are
     * the header rows.
     */
    public List<Group> items = new ArrayList<>();
    public CountListener countListener;

    public ReportFragment() {
        // Store and factory both come from the host activity, so this fragment shares one
        // ZalraTroViewModel with other fragments of that activity; the creation extras still come
        // from this fragment.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(
                ZalraTroViewModel.class), new ActivityViewModelStoreProvider(this), this::getDefaultViewModelCreationExtras, new ActivityViewModelFactoryProvider(this));
    }

    public final void updateEmptyState() {
        // Outside search mode the whole empty-state group is shown. In search mode only the text
        // is shown, set to the no-match label, and the add button is hidden. The list is hidden in
        // both cases.
        if (!this.isSearchFlow) {
            CustomerVendorEntriesBinding customerVendorEntriesBinding = this.binding;
            if (customerVendorEntriesBinding == null) {
                // Throws if this is called before onCreateView has set the binding.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                customerVendorEntriesBinding = null;
            }
            AppUtils.showView(customerVendorEntriesBinding.noEntriesGroup);
        } else {
            CustomerVendorEntriesBinding customerVendorEntriesBinding2 = this.binding;
            if (customerVendorEntriesBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                customerVendorEntriesBinding2 = null;
            }
            AppUtils.showView(customerVendorEntriesBinding2.noEntriesText);
            CustomerVendorEntriesBinding customerVendorEntriesBinding3 = this.binding;
            if (customerVendorEntriesBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                customerVendorEntriesBinding3 = null;
            }
            customerVendorEntriesBinding3.noEntriesText.setText(getString(R.string.label_no_match_found));
            CustomerVendorEntriesBinding customerVendorEntriesBinding4 = this.binding;
            if (customerVendorEntriesBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                customerVendorEntriesBinding4 = null;
            }
            AppUtils.hideView(customerVendorEntriesBinding4.addButton);
        }
        CustomerVendorEntriesBinding customerVendorEntriesBinding5 = this.binding;
        if (customerVendorEntriesBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            customerVendorEntriesBinding5 = null;
        }
        AppUtils.hideView(customerVendorEntriesBinding5.recyclerView);
    }

    public final void renderSales(ResponseWrapper<CustomersSaleOverview> responseWrapper) {
        CountListener listener = countListener;
        if (listener != null) {
            CustomersSaleOverview data = responseWrapper.getData();
            // The listener is notified before the list is rebuilt, even when the response carries
            // no data.
            listener.onCountChanged(data != null ? data.getBalanceAmount() : null);
        }
        // Outside the search flow the search bar row and its spacer stay at the top.
        if (!isSearchFlow) {
            // Needs at least two entries, which onViewCreated adds in this mode; with fewer,
            // subList throws IndexOutOfBoundsException.
            items.subList(2, items.size()).clear();
        }else{
            items.clear();
        }
        CustomersSaleOverview data2 = responseWrapper.getData();
        if (data2 != null) {
            List<CustomerOverview> list = data2.getCustomers();
            if (list != null) {
                // Each customer adds four groups: a row item, the clickable customer entry,
                // another row item and a spacing entry. For example, three customers outside
                // search mode leave 2 + 3 × 4 = 14 groups.
                for (CustomerOverview customer : list) {
                    items.add(new OverviewRowItem(0));
                    items.add(
                            new ListEntry(
                                    customer,
                                    new CustomerClickAction(customer, this)
                            )
                    );
                    items.add(new OverviewRowItem(0));
                    Context context = getContext();
                    Resources resources;
                    Integer spacing;
                    // The spacing is the keyline dimension in pixels, or null when there is no
                    // context.
                    if (context != null && (resources = context.getResources()) != null) {
                        spacing = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                    } else {
                        spacing = null;
                    }
                    items.add(new ListEntry(spacing, null, 2));
                }
            }
        }
        GroupAdapter itemAdapter = (GroupAdapter) adapter$delegate.getValue();
        // Groupie diffs the new contents against the groups now displayed, with move detection on.
        itemAdapter.update(items,true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing arguments or a missing key leave the default false.
            isSearchFlow = arguments.getBoolean("KEY_IS_SEARCH_FLOW", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent, because the fragment manager adds the returned
        // root itself.
        CustomerVendorEntriesBinding inflate = CustomerVendorEntriesBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        ConstraintLayout root = inflate.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        CustomerVendorEntriesBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.addButton.setOnClickListener(new ClickDispatcher(this));
        if (!isSearchFlow) {
            // The header rows go in before the adapter is set; renderSales keeps exactly these two
            // when not searching.
            items.add(new TransactionEntryAdapter(new SearchBarTransitionAction(this),
                    new AddCustomerAction(this), false, 4));
            items.add(new OverviewRowItem(0));
        }
        binding.recyclerView.setAdapter((GroupAdapter) adapter$delegate.getValue());
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        // Summary data goes to salesObserver and search results go to summaryObserver.
        getViewModel().summaryLiveData.observe(getViewLifecycleOwner(), salesObserver);
        getViewModel().searchResultLiveData.observe(getViewLifecycleOwner(), summaryObserver);
    }

    /**
     * Both observers are constructed with this fragment, so they can call back into it.
     */
    public final Observer<ResponseWrapper<CustomersSaleOverview>> salesObserver = new ResponseDispatcher(this);
    public final Observer<ResponseWrapper<CustomersSaleOverview>> summaryObserver = new ResponseObserver(this);
}
