/*
 * Shows a vendor list for expenses, either as the regular vendors page or as a search-result view
 * chosen by a fragment argument. The view model comes from the hosting activity's store and
 * factory, so this ExpenseEntryViewModel is shared with anything else in that activity that
 * requests it. Once the view exists, a lazily built GroupAdapter is attached to the RecyclerView,
 * and one observer is registered on two view-model LiveData streams tied to the view lifecycle.
 * Header groups are kept in a field that outlives the view, and updateViewVisibility swaps the
 * list for an empty state.
 */
package app.observers;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;
import com.pelvonor.quatedex.expenseentry.ui.SearchVendorOverviewActivity;
import com.pelvonor.quatedex.vendor.ui.AddVendorActivity;

import admin.injection.DispatchClickListener;
import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.TransactionEntryAdapter;
import app.binding.CustomerVendorEntriesBinding;
import app.sales.VendorsExpenseOverview;
import app.util.AppUtils;
import app.util2.NullChecks;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Group;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

public final class SearchVendorFragment extends HiltSearchVendorFragmentBase {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView. Every later read checks it and ends in an exception while it is still
     * null, so view work must come after onCreateView.
     */
    public CustomerVendorEntriesBinding binding;
    /**
     * Both the store and the factory come from requireActivity, so the view model can only be
     * resolved once the fragment is attached; calling getViewModel earlier throws.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExpenseEntryViewModel.class), new Function0() {
        @Override
        public final Object invoke() {
            return SearchVendorFragment.this.requireActivity().getViewModelStore();
        }
    }, this::getDefaultViewModelCreationExtras, new Function0() {
        @Override
        public final Object invoke() {
            return SearchVendorFragment.this.requireActivity().getDefaultViewModelProviderFactory();
        }
    });
    /**
     * One adapter per fragment instance, created on first use and reused when the view is
     * recreated.
     */
    public final Lazy vendorAdapter = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return new GroupAdapter<>();
        }
    });
    /**
     * False unless the arguments set it; read once in onCreate.
     */
    public boolean isSearchFlow;
    /**
     * Held by the fragment rather than the view, so groups added here survive a view rebuild.
     */
    public List<Group> vendors = new ArrayList<>();
    /**
     * A single instance observes both LiveData streams registered in onViewCreated.
     */
    public final Observer<ResponseWrapper<VendorsExpenseOverview>> vendorsObserver = new ResponseDispatcher(this);

    /**
     * Holder with no members, built once into the static Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public final ExpenseEntryViewModel getViewModel() {
        // Resolves the activity-scoped view model on the first call and returns that same instance
        // afterwards.
        return (ExpenseEntryViewModel) this.viewModel.getValue();
    }

    public final void updateViewVisibility() {
        // Regular page: the whole no-entries group becomes visible, with the texts set in
        // onViewCreated.
        if (!this.isSearchFlow) {
            CustomerVendorEntriesBinding customerVendorEntriesBinding = this.binding;
            if (customerVendorEntriesBinding != null) {
                AppUtils.showView(customerVendorEntriesBinding.noEntriesGroup);
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        } else {
            CustomerVendorEntriesBinding customerVendorEntriesBinding2 = this.binding;
            if (customerVendorEntriesBinding2 != null) {
                // Search flow: only the text is shown, reworded to the no-match message, and the
                // add button is hidden.
                AppUtils.showView(customerVendorEntriesBinding2.noEntriesText);
                CustomerVendorEntriesBinding customerVendorEntriesBinding3 = this.binding;
                if (customerVendorEntriesBinding3 != null) {
                    customerVendorEntriesBinding3.noEntriesText.setText(getString(R.string.label_no_match_found));
                    CustomerVendorEntriesBinding customerVendorEntriesBinding4 = this.binding;
                    if (customerVendorEntriesBinding4 != null) {
                        AppUtils.hideView(customerVendorEntriesBinding4.addButton);
                    } else {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        }
        // Both paths hide the list; nothing here shows it again.
        CustomerVendorEntriesBinding customerVendorEntriesBinding5 = this.binding;
        if (customerVendorEntriesBinding5 != null) {
            AppUtils.hideView(customerVendorEntriesBinding5.recyclerView);
            return;
        }
        NullChecks.throwUninitializedProperty("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments the flag stays false, giving the regular vendors page.
        if (arguments != null) {
            this.isSearchFlow = arguments.getBoolean("KEY_IS_SEARCH_FLOW", false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameterNotNull(layoutInflater, "inflater");
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // view to the container itself.
        ConstraintLayout constraintLayout = (this.binding = CustomerVendorEntriesBinding.inflate(layoutInflater, viewGroup, false)).rootView;
        NullChecks.checkNotNullMessage(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        CustomerVendorEntriesBinding customerVendorEntriesBinding = this.binding;
        if (customerVendorEntriesBinding != null) {
            // Default texts for the regular page; in the search flow updateViewVisibility later
            // overwrites this text.
            customerVendorEntriesBinding.noEntriesText.setText(getString(R.string.label_no_vendor_added));
            CustomerVendorEntriesBinding customerVendorEntriesBinding2 = this.binding;
            if (customerVendorEntriesBinding2 != null) {
                customerVendorEntriesBinding2.addButton.setText(getString(R.string.title_new_vendor));
                CustomerVendorEntriesBinding customerVendorEntriesBinding3 = this.binding;
                if (customerVendorEntriesBinding3 != null) {
                    customerVendorEntriesBinding3.addButton.setOnClickListener(new DispatchClickListener(this));
                    // Outside the search flow the list starts with a search bar row and a summary row.
                    if (!this.isSearchFlow && this.vendors.isEmpty()) {
                        TransactionEntryAdapter transactionEntryAdapter = new TransactionEntryAdapter(new Function1() {
                            @Override
                            public Object invoke(Object obj) {
                                // The clicked view becomes the shared element, named SearchBar,
                                // that animates into SearchVendorOverviewActivity.
                                NullChecks.checkParameterNotNull((View) obj, "it");
                                Fragment fragment = SearchVendorFragment.this;
                                Context requireContext = fragment.requireContext();
                                NullChecks.checkNotNullMessage(requireContext, "requireContext()");
                                NullChecks.checkParameterNotNull(requireContext, "context");
                                Intent intent = new Intent(requireContext, SearchVendorOverviewActivity.class);
                                ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(SearchVendorFragment.this.requireActivity(), (View) obj, "SearchBar");
                                fragment.startActivity(intent, makeSceneTransitionAnimation.toBundle());
                                return Unit.INSTANCE;
                            }
                        }, new Function0() {
                            @Override
                            public final Object invoke() {
                                // Opens the add-vendor screen with no vendor and the source tag
                                // vendors_page.
                                Fragment fragment = SearchVendorFragment.this;
                                Context requireContext = fragment.requireContext();
                                NullChecks.checkNotNullMessage(requireContext, "requireContext()");
                                fragment.startActivity(AddVendorActivity.createIntent(requireContext, null, "vendors_page"));
                                return Unit.INSTANCE;
                            }
                        }, true);
                        this.vendors.add(transactionEntryAdapter);
                        // Summary row built with an initial value of 0.
                        this.vendors.add(new OverviewRowItem(Integer.valueOf(0)));
                    }
                    CustomerVendorEntriesBinding customerVendorEntriesBinding4 = this.binding;
                    if (customerVendorEntriesBinding4 != null) {
                        // A rebuilt view gets the same lazily built adapter instance rather than a
                        // new one.
                        customerVendorEntriesBinding4.recyclerView.setAdapter((GroupAdapter) this.vendorAdapter.getValue());
                        // Both streams feed the same observer under the view lifecycle owner, so
                        // the registrations end when the view is destroyed, and a rebuilt view
                        // registers fresh ones.
                        getViewModel().vendorExpensesLiveData.observe(getViewLifecycleOwner(), this.vendorsObserver);
                        getViewModel().vendorExpensesMapped.observe(getViewLifecycleOwner(), this.vendorsObserver);
                        return;
                    }
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        NullChecks.throwUninitializedProperty("binding");
        throw null;
    }
}
