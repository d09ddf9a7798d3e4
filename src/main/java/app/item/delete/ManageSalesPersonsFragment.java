/*
 * Shows a searchable list of sales persons with an add button, and opens a bottom sheet to add or
 * edit one. The view model comes lazily from this fragment's own ViewModelStore through
 * ManageViewModelStoreProvider and ManageFragmentProvider, and the adapter comes lazily from
 * ManageAdapterFactory. onCreateView must run before onViewCreated and updateEndIcon, because it
 * is the only place binding is set. Both of the view model's LiveData streams feed one
 * ResponseDispatcher observer, and SearchTextWatcher posts each typed query to the same view
 * model. A fetch of all sales persons starts when the view is created and again after each save.
 */
package app.item.delete;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salesperson.viewModel.SalesPersonViewModel;

import app.clicklisteners.ClickDispatcher;
import app.binding.FragmentManageSalesPersonsBinding;
import app.observers.ResponseDispatcher;
import salesperson.AllSalesPersons;
import salesperson.SalesPerson;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class ManageSalesPersonsFragment extends HiltFragment {

    /**
     * Set only in onCreateView and null before that, so any method that reads it must run after
     * onCreateView.
     */
    public FragmentManageSalesPersonsBinding binding;
    /**
     * Nothing is created until the first getViewModel call. The view model then lives in this
     * fragment's own ViewModelStore, so it outlives any single view of the fragment.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SalesPersonViewModel.class), new ManageViewModelStoreProvider(new ManageFragmentProvider(this)), this::getDefaultViewModelCreationExtras, null);
    /**
     * Wraps ManageAdapterFactory through AppUtils.createLazy; getAdapter reads and casts its
     * value.
     */
    public final Lazy adapterLazy = AppUtils.createLazy(ManageAdapterFactory.INSTANCE);
    /**
     * Stays null unless something assigns it, which is why onDone checks it before calling.
     */
    public SalesPersonSaveListener listener;

    /**
     * A single instance is registered on both LiveData streams in onViewCreated, so an emission
     * from either stream goes through the same ResponseDispatcher.
     */
    public final Observer<ResponseWrapper<AllSalesPersons>> observer = new ResponseDispatcher(this);
    public static final int DEFAULT_INDEX = 0;

    /**
     * Receives notice of a completed save; ManageSalesPersonsResultSetter is one implementation
     * and marks the activity's result as OK.
     */
    public interface SalesPersonSaveListener {
        void onSalesPersonSaved();
    }

    /**
     * The unchecked cast holds because ManageAdapterFactory returns a GroupAdapter.
     */
    public GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter<GroupieViewHolder>) adapterLazy.getValue();
    }

    public SalesPersonViewModel getViewModel() {
        return (SalesPersonViewModel) viewModelLazy.getValue();
    }

    /**
     * A non-null salesPerson opens the sheet in edit mode with that person as its argument. A null
     * one gives KEY_IS_EDIT false and a null parcelable, which opens the sheet for a new entry.
     */
    public void showAddSalesPersonSheet(SalesPerson salesPerson) {
        boolean isEdit = salesPerson != null;
        AddSalesPersonBottomSheet sheet = new AddSalesPersonBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_EDIT", isEdit);
        bundle.putParcelable("KEY_SALES_PERSON", salesPerson);
        sheet.setArguments(bundle);
        // On save the listener is notified first, then the sheet is closed, then the list is
        // fetched again so it reflects the change.
        sheet.listener = new AddSalesPersonBottomSheet.OnSaveListener() {
            @Override
            public void onDone() {
                if (listener != null) {
                    listener.onSalesPersonSaved();
                }
                sheet.dismiss();
                getViewModel().fetchAllSalesPerson();
            }
        };
        sheet.show(getChildFragmentManager(), "AddSalesPersonBottomSheet");
    }

    public void updateEndIcon() {
        // Shows the search field's end icon when its text is non-empty and hides it when the text
        // is empty; it runs at setup and after each edit through SearchTextWatcher.
        binding.tilSearch.setEndIconVisible(!TextUtils.isEmpty(String.valueOf(binding.etSearch.getText())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without being attached to container; the fragment manager adds the
        // returned root itself.
        View view = inflater.inflate(R.layout.fragment_manage_sales_persons, container, false);
        // Tracks the id of the view being looked up so a missing one can be reported.
        int missingId = R.id.app_bar;
        // The lookups are nested so that binding is built only when all seven required children
        // are found.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBar != null) {
            missingId = R.id.btn_add;
            Button btnAdd = (Button) ViewBindings.findChildViewById(view, R.id.btn_add);
            if (btnAdd != null) {
                missingId = R.id.et_search;
                TextInputEditText etSearch = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_search);
                if (etSearch != null) {
                    // This progress bar id is taken from the com.facebook R class, not from the
                    // app's own R.
                    missingId = com.facebook.R.id.progress_circular;
                    ProgressBar progressCircular = (ProgressBar) ViewBindings.findChildViewById(view,
                            com.facebook.R.id.progress_circular);
                    if (progressCircular != null) {
                        missingId = R.id.rv_items;
                        RecyclerView rvItems = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_items);
                        if (rvItems != null) {
                            missingId = R.id.til_search;
                            com.pelvonor.pagarbook.baseui.views.TextInputLayout tilSearch = (com.pelvonor.pagarbook.baseui.views.TextInputLayout) ViewBindings.findChildViewById(view,
                                    R.id.til_search);
                            if (tilSearch != null) {
                                missingId = R.id.tv_empty_items;
                                TextView tvEmptyItems = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty_items);
                                if (tvEmptyItems != null) {
                                    // The cast requires the layout's root to be a
                                    // CoordinatorLayout; any other root type makes it fail.
                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                    binding = new FragmentManageSalesPersonsBinding(root, appBar, btnAdd, etSearch,
                                            progressCircular, rvItems, tilSearch, tvEmptyItems);
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This runs only after some lookup returned null. For example, if btn_add is absent,
        // missingId still holds R.id.btn_add and the message carries its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // binding is safe to read here because the framework calls onCreateView before
        // onViewCreated.
        binding.btnAdd.setOnClickListener(new ClickDispatcher(this));
        // Sets the icon for any text already in the field, since the text watcher is not attached
        // until below.
        updateEndIcon();
        binding.tilSearch.setEndIconOnClickListener(new app.carousel.ClickDispatcher(this));
        TextView textView6 = binding.etSearch;
        Intrinsics.checkNotNullExpressionValue(textView6, "binding.etSearch");
        // From here on, each edit refreshes the end icon and posts the query to the view model.
        textView6.addTextChangedListener(new SearchTextWatcher(this));

        // Both streams deliver to the same observer and are tied to the view lifecycle, so
        // delivery stops when the view is destroyed.
        getViewModel().getSalesPersons().observe(getViewLifecycleOwner(), observer);
        getViewModel().salesPersonsLiveData.observe(getViewLifecycleOwner(), observer);

        // Starts the first load only after both observers are in place.
        getViewModel().fetchAllSalesPerson();
    }
}
