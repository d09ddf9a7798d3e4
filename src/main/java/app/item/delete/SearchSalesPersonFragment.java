/*
 * Lists sales persons for a search query and offers labels that open a bottom sheet to add one.
 * The constructor wires three things: a lazy view model scoped to this fragment through
 * SearchViewModelStoreProvider, a lazy GroupAdapter from SearchAdapterFactory, and one
 * ResponseDispatcher observer. onCreateView builds the binding that onViewCreated and
 * updateViewState read, so those two must run after it. Queries reach the view model from
 * SearchActivityTextWatcher. updateViewState then sets the list, the no-match text and the add
 * label from the latest list and query.
 */
package app.item.delete;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesperson.viewModel.SalesPersonViewModel;

import app.clicklisteners.ClickDispatcher;
import app.binding.FragmentSearchSalesPersonBinding;
import app.observers.ResponseDispatcher;
import salesperson.AllSalesPersons;
import salesperson.SalesPerson;
import app.util.AppUtils;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class SearchSalesPersonFragment extends HiltSecondaryFragment {

    /**
     * Set only by onCreateView; most reads below check it and throw Kotlin's
     * uninitialized-property error while it is still null.
     */
    public FragmentSearchSalesPersonBinding binding;
    /**
     * Assigned in the constructor, but the view model itself is created on the first getViewModel
     * call, in this fragment's own store.
     */
    public final Lazy viewModelLazy;
    /**
     * LazyKt.lazy with no mode is synchronized, so the adapter is built only once and then reused.
     */
    public final Lazy adapterLazy;
    /**
     * A single instance is registered on both LiveData streams in onViewCreated.
     */
    public final Observer<ResponseWrapper<AllSalesPersons>> observer;

    public static final int DEFAULT_INDEX = 0;

    public SearchSalesPersonFragment() {
        // Supplies this fragment as the ViewModelStoreOwner for SearchViewModelStoreProvider.
        SearchFragmentProvider fragmentProvider = new SearchFragmentProvider(this);
        // The extras come from a method reference, so getDefaultViewModelCreationExtras is read
        // when the view model is created, not during construction.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SalesPersonViewModel.class), new SearchViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);

        adapterLazy = LazyKt.lazy(SearchAdapterFactory.INSTANCE);

        observer = new ResponseDispatcher(this);
    }

    public GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter<GroupieViewHolder>) adapterLazy.getValue();
    }

    public SalesPersonViewModel getViewModel() {
        return (SalesPersonViewModel) viewModelLazy.getValue();
    }

    /**
     * When shouldLoad is true the list shows and the no-match text hides; when it is false this is
     * reversed. The rest of the method runs the same way in both cases.
     */
    public void updateViewState(boolean shouldLoad) {
        if (shouldLoad) {
            FragmentSearchSalesPersonBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.showView(binding.rvSalesperson);
            FragmentSearchSalesPersonBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.hideView(binding2.tvNoMatch);
        } else {
            FragmentSearchSalesPersonBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.hideView(binding.rvSalesperson);
            FragmentSearchSalesPersonBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.showView(binding3.tvNoMatch);
        }

        // Takes the list from the last value of getSalesPersons. A missing wrapper or missing data
        // leaves salespersons null.
        ResponseWrapper<AllSalesPersons> value = (ResponseWrapper<AllSalesPersons>) getViewModel().getSalesPersons().getValue();
        AllSalesPersons data = null;
        if (value != null) {
            data = value.getData();
        }
        List<SalesPerson> salespersons = data == null ? null : data.getSalespersons();

        // An empty list clears the no-match text, while a null or non-empty list sets the no-match
        // label. For example, a response with zero sales persons gives empty text, and no response
        // yet gives label_no_match_found.
        boolean isNoListFound = salespersons != null && salespersons.isEmpty();
        if (isNoListFound) {
            binding.tvNoMatch.setText("");
        } else {
            binding.tvNoMatch.setText(getString(R.string.label_no_match_found));
        }

        // A non-empty query hides the no-salesperson group and becomes the format argument of
        // label_add_as_salesperson; for example, the query "abc" is passed into that string. A
        // null or empty query shows the group and the generic label_add_new_salesperson.
        String query = getViewModel().searchQueryLiveData.getValue();
        boolean shouldShow = !TextUtils.isEmpty(query);
        if (shouldShow) {
            FragmentSearchSalesPersonBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.hideView(binding4.groupNoSalesperson);
            FragmentSearchSalesPersonBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding5.tvLabelAddSalesperson.setText(getString(R.string.label_add_as_salesperson, query));
        } else {
            FragmentSearchSalesPersonBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.showView(binding.groupNoSalesperson);
            FragmentSearchSalesPersonBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding6.tvLabelAddSalesperson.setText(getString(R.string.label_add_new_salesperson));
        }
    }

    /**
     * Puts the given person under KEY_SALES_PERSON but always sets KEY_IS_EDIT to false.
     * SearchSalesPersonSavedListener handles the save by closing the sheet and refetching.
     */
    public void showEditSalesPerson(SalesPerson salesPerson) {
        AddSalesPersonBottomSheet sheet = new AddSalesPersonBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_EDIT", false);
        bundle.putParcelable("KEY_SALES_PERSON", salesPerson);
        sheet.setArguments(bundle);
        sheet.listener = new SearchSalesPersonSavedListener(sheet, this);
        sheet.show(getChildFragmentManager(), "AddSalesPersonBottomSheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates through the fragment's own getLayoutInflater with no parent, so neither the
        // inflater parameter nor container is used.
        View view = getLayoutInflater().inflate(R.layout.fragment_search_sales_person, null, false);
        // Tracks the id of the view being looked up so a missing one can be reported.
        int missingId = R.id.divider_1;
        // The lookups are nested so that binding is assigned only when all eight required children
        // are found.
        View divider1 = ViewBindings.findChildViewById(view, R.id.divider_1);
        if (divider1 != null) {
            missingId = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(view, R.id.divider_2);
            if (divider2 != null) {
                missingId = R.id.group_no_salesperson;
                Group groupNoSalesperson = (Group) ViewBindings.findChildViewById(view, R.id.group_no_salesperson);
                if (groupNoSalesperson != null) {
                    // This progress bar id is taken from the com.facebook R class, not from the
                    // app's own R.
                    missingId = com.facebook.R.id.progress_circular;
                    ProgressBar progressCircular = (ProgressBar) ViewBindings.findChildViewById(view,
                            com.facebook.R.id.progress_circular);
                    if (progressCircular != null) {
                        missingId = R.id.rv_salesperson;
                        RecyclerView rvSalesperson = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_salesperson);
                        if (rvSalesperson != null) {
                            missingId = R.id.tv_label_add_salesperson;
                            TextView tvLabelAddSalesperson = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.tv_label_add_salesperson);
                            if (tvLabelAddSalesperson != null) {
                                missingId = R.id.tv_label_no_salesperson;
                                TextView tvLabelNoSalesperson = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.tv_label_no_salesperson);
                                if (tvLabelNoSalesperson != null) {
                                    missingId = R.id.tv_no_match;
                                    TextView tvNoMatch = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_match);
                                    if (tvNoMatch != null) {
                                        // The cast requires the layout's root to be a
                                        // ConstraintLayout; any other root type makes it fail.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        this.binding = new FragmentSearchSalesPersonBinding(root, divider1, divider2,
                                                groupNoSalesperson, progressCircular, rvSalesperson,
                                                tvLabelAddSalesperson, tvLabelNoSalesperson, tvNoMatch);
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
        // This runs only after some lookup returned null. For example, if tv_no_match is absent,
        // missingId holds R.id.tv_no_match and the message carries its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both streams deliver to the same observer for as long as the view lifecycle lasts.
        getViewModel().getSalesPersons().observe(getViewLifecycleOwner(), observer);
        getViewModel().salesPersonsLiveData.observe(getViewLifecycleOwner(), observer);

        FragmentSearchSalesPersonBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The adapter lives on the fragment, so a recreated view gets the same adapter instance
        // back.
        binding.rvSalesperson.setAdapter(getAdapter());
        FragmentSearchSalesPersonBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The no-salesperson label and the add label each get a dispatcher from a different
        // ClickDispatcher class.
        binding7.tvLabelNoSalesperson.setOnClickListener(new app.carousel.ClickDispatcher(this));
        FragmentSearchSalesPersonBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding8.tvLabelAddSalesperson.setOnClickListener(new ClickDispatcher(this));
        // Starts the first load only after both observers and the adapter are in place.
        getViewModel().fetchAllSalesPerson();
    }
}
