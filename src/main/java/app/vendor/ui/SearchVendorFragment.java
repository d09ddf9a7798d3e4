/*
 * Runs the vendor search screen. It binds its layout by hand and observes VendorViewModel's vendor
 * and help-section data through one shared ResponseObserver, filling a RecyclerView backed by a
 * lazily created GroupAdapter. updateEmptyState switches between the list and a no-match message,
 * and sets the add-vendor label from the current query. A tap on that label goes through
 * ClickDispatcher. An activity started through resultLauncher that returns RESULT_OK makes
 * VendorResultCallback reload the vendors. The view model is created on first use and scoped to
 * this fragment, so it outlives any single view.
 */
package app.vendor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel;

import java.util.List;

import app.binding.AddVendorsBinding;
import app.clicklisteners.ClickDispatcher;
import app.observers.ResponseObserver;
import app.sales.CustomerVendor;
import app.util.AppUtils;
import app.vendor.model.AllVendorsResponse;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.viewbinding.ViewBindings;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class SearchVendorFragment extends InjectableFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * Assigned in onCreateView. Every access throws UninitializedPropertyAccessException while it
     * is null, so nothing may touch it before the view exists.
     */
    public AddVendorsBinding binding;
    /**
     * A single observer serves both the vendor LiveData and the help-section LiveData, so it
     * receives both kinds of response.
     */
    public final Observer<ResponseWrapper<AllVendorsResponse>> dataObserver;
    /**
     * The adapter is built on the first getAdapter call and kept for the fragment's lifetime, so a
     * recreated view reuses the same adapter and its items.
     */
    public final Lazy adapterDelegate = LazyKt.lazy(AdapterFactory.INSTANCE);
    /**
     * Registered in the constructor, because activity-result launchers must be registered before
     * the fragment is started. Results go to VendorResultCallback, which reloads the vendors on
     * RESULT_OK.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    public final Lazy viewModelDelegate;

    /**
     * Supplies a new GroupAdapter to the lazy adapterDelegate. As a stateless singleton, it can be
     * shared.
     */
    public static final class AdapterFactory extends Lambda implements Function0 {
        public static final AdapterFactory INSTANCE = new AdapterFactory();

        public AdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new GroupAdapter<>();
        }
    }

    /**
     * Returns the fragment itself as the ViewModelStoreOwner, which scopes VendorViewModel to this
     * fragment rather than to its activity.
     */
    public static final class OwnerProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Turns the owner given by OwnerProducer into its ViewModelStore whenever the lazy view model
     * asks for a store.
     */
    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public ViewModelStoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    public SearchVendorFragment() {
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new StartActivityForResult(), new VendorResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026)\n            }\n        }");
        this.resultLauncher = registerForActivityResult;
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // No factory producer is passed, so the default factory builds VendorViewModel with the
        // fragment's default creation extras on the first getViewModel call.
        Lazy lazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VendorViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, null);
        this.viewModelDelegate = lazy;
        this.dataObserver = new ResponseObserver(this);
    }

    /**
     * Each getter resolves its lazy delegate, so the first call creates the adapter or view model
     * and later calls return that same instance.
     */
    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter) this.adapterDelegate.getValue();
    }

    public final VendorViewModel getViewModel() {
        return (VendorViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * z true means there are results: the list is shown and the no-match text hidden. z false does
     * the reverse.
     */
    public final void updateEmptyState(boolean z) {
        AllVendorsResponse allVendorsResponse;
        List<CustomerVendor> vendors;
        if (z) {
            AddVendorsBinding addVendorsBinding2 = this.binding;
            if (addVendorsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.showView(addVendorsBinding2.rvVendors);
            AddVendorsBinding addVendorsBinding3 = this.binding;
            if (addVendorsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.hideView(addVendorsBinding3.tvNoMatch);
        } else {
            AddVendorsBinding addVendorsBinding4 = this.binding;
            if (addVendorsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.hideView(addVendorsBinding4.rvVendors);
            AddVendorsBinding addVendorsBinding5 = this.binding;
            if (addVendorsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.showView(addVendorsBinding5.tvNoMatch);
        }
        // The no-match text depends on the latest vendors response, read straight from the
        // LiveData value rather than passed in.
        ResponseWrapper<AllVendorsResponse> value = getViewModel().getVendors().getValue();
        boolean z2 = false;
        // z2 is true only when a response with data holds a non-null, empty vendor list. A missing
        // wrapper, data or list leaves it false.
        if (value != null && (allVendorsResponse = value.getData()) != null
                && (vendors = allVendorsResponse.getVendors()) != null && vendors.isEmpty()) {
            z2 = true;
        }
        // An empty vendor list clears the no-match text. Every other case, including no response
        // yet, shows the no-match label.
        if (z2) {
            AddVendorsBinding addVendorsBinding6 = this.binding;
            if (addVendorsBinding6 != null) {
                addVendorsBinding6.tvNoMatch.setText("");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            AddVendorsBinding addVendorsBinding7 = this.binding;
            if (addVendorsBinding7 != null) {
                addVendorsBinding7.tvNoMatch.setText(getString(R.string.label_no_match_found));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // TextUtils.isEmpty treats a null query as empty. A query of "abc" fills the add-as-vendor
        // label with "abc"; no query shows the add-new-vendor label.
        if (!TextUtils.isEmpty(getViewModel().getQuery().getValue())) {
            AddVendorsBinding addVendorsBinding8 = this.binding;
            if (addVendorsBinding8 != null) {
                addVendorsBinding8.tvLabelAddVendor.setText(getString(R.string.label_add_as_vendor, getViewModel().getQuery().getValue()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            AddVendorsBinding addVendorsBinding9 = this.binding;
            if (addVendorsBinding9 != null) {
                addVendorsBinding9.tvLabelAddVendor.setText(getString(R.string.label_add_new_vendor));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * The layout is inflated without a parent and not attached; the fragment manager attaches the
     * returned root.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_search_vendor, (ViewGroup) null, false);
        // i always holds the id currently being looked up, so a null lookup lets the exception
        // below name the first missing view. Every child must exist before the binding is built.
        int i = R.id.divider_1;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.divider_1);
        if (findChildViewById != null) {
            i = R.id.group_vendor_options;
            Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.group_vendor_options);
            if (group != null) {
                i = com.facebook.R.id.progress_circular;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, com.facebook.R.id.progress_circular);
                if (progressBar != null) {
                    i = R.id.rv_vendors;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_vendors);
                    if (recyclerView != null) {
                        i = R.id.tv_label_add_vendor;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_label_add_vendor);
                        if (textView != null) {
                            i = R.id.tv_no_match;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_no_match);
                            if (textView2 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                // The binding is stored before returning, so onViewCreated and
                                // updateEmptyState can use it.
                                this.binding = new AddVendorsBinding(constraintLayout, findChildViewById, group, progressBar, recyclerView, textView, textView2);
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing from the inflated layout.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Observing with the view's lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not pile duplicate observers onto the same view
        // model.
        getViewModel().getVendors().observe(getViewLifecycleOwner(), this.dataObserver);
        getViewModel().getHelpSections().observe(getViewLifecycleOwner(), this.dataObserver);
        AddVendorsBinding addVendorsBinding = this.binding;
        if (addVendorsBinding != null) {
            addVendorsBinding.rvVendors.setAdapter(getAdapter());
            AddVendorsBinding addVendorsBinding2 = this.binding;
            if (addVendorsBinding2 != null) {
                // The add-vendor label is the tap target, and ClickDispatcher handles its clicks.
                addVendorsBinding2.tvLabelAddVendor.setOnClickListener(new ClickDispatcher(this));
                // Loading starts only after both observers and the adapter are in place, so its
                // responses reach dataObserver and can fill the list.
                getViewModel().loadVendors();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
