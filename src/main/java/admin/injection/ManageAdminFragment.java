/*
 * Screen fragment that lists admins and lets the user start adding one or pick one. onCreateView
 * inflates the layout and titles the toolbar, and onViewCreated then subscribes to the view
 * model's admin state, starts a load, labels and reveals the add button and gives the list a
 * linear layout. Selections leave through AdminSelectionCallback, which is fed the chosen admin,
 * or null from the add button, plus the phones of the other admins computed by getOtherAdminNames.
 */
package admin.injection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.admin.viewmodel.ManageAdminViewModel;
import com.pelvonor.quatedex.components.ResponseWrapper;


import admin.Admin;
import admin.AllAdminResponse;

import app.binding.BusinessListBinding;
import app.callback.CallbackRouter;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class ManageAdminFragment extends HiltFragmentBase {
    public static final int defaultCode = 0;
    /**
     * Holds the GroupAdapter built by GroupAdapterFactory; getAdapter casts its value back.
     */
    public final Lazy adapterLazy;
    /**
     * Set in onCreateView; every later access throws the Kotlin uninitialized-property exception
     * while it is null, so view work must come after inflation.
     */
    public BusinessListBinding binding;
    /**
     * Receiver of selections from the add button and from AdminSelectAction; when null, both skip
     * reporting.
     */
    public AdminSelectionCallback selectionCallback;
    /**
     * Source list for the add button's phone list; null yields an empty list.
     */
    public List<Admin> selectedAdmins;
    public final Lazy viewModelLazy;

    public final Observer<ResponseWrapper<AllAdminResponse>> viewModelObserver;

    public static final class GroupAdapterFactory extends Lambda<GroupAdapter<GroupieViewHolder>> implements Function0<GroupAdapter<GroupieViewHolder>> {
        public static final GroupAdapterFactory INSTANCE = new GroupAdapterFactory();

        public GroupAdapterFactory() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public GroupAdapter<GroupieViewHolder> invoke() {
            return new GroupAdapter<>();
        }
    }

    /**
     * Supplies the fragment itself as the ViewModelStoreOwner, so the view model is scoped to this
     * fragment.
     */
    public static final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment fragment;

        public FragmentOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override // kotlin.jvm.functions.Function0
        public Fragment invoke() {
            return this.fragment;
        }
    }

    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Function0 ownerProducer;

        public ViewModelStoreProvider(Function0 callback) {
            super(0);
            this.ownerProducer = callback;
        }

        @Override // kotlin.jvm.functions.Function0
        public ViewModelStore invoke() {
            // Asks the producer for its owner on every call and casts it; the cast throws if the
            // producer returns something that is not a ViewModelStoreOwner.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    public ManageAdminFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // A null factory producer makes the androidx helper fall back to the fragment's default
        // view model factory; creation extras come from the fragment's defaults.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManageAdminViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
        this.adapterLazy = AppUtils.createLazy(GroupAdapterFactory.INSTANCE);
        this.viewModelObserver = new CallbackRouter(this);
    }

    public final GroupAdapter<GroupieViewHolder> getAdapter() {
        return (GroupAdapter) this.adapterLazy.getValue();
    }

    public final ManageAdminViewModel getViewModel() {
        return (ManageAdminViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Collects, in list order, the phone of every admin whose phone differs from the given
     * admin's; a null admin compares against null. Example: phones [A, B, null] with an admin of
     * phone B give [A, null], while a null admin gives [A, B]. A null list gives an empty list,
     * and every admin sharing the excluded phone is dropped.
     */
    public final List<String> getOtherAdminNames(List<Admin> list, Admin admin) {
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (Admin admin2 : list) {
                if (!Intrinsics.areEqual(admin2.getPhone(), admin == null ? null : admin.getPhone())) {
                    arrayList.add(admin2.getPhone());
                }
            }
        }
        return arrayList;
    }

    /**
     * Inflates without attaching to the container, since the fragment manager attaches the
     * returned root view itself.
     */
    @Override // Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        BusinessListBinding inflate = BusinessListBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        setupToolbar(inflate.toolbarLayout.toolbar, getString(R.string.admin_settings), true);
        BusinessListBinding businessListBinding = this.binding;
        if (businessListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            LinearLayout linearLayout = businessListBinding.rootView;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
            return linearLayout;
        }
    }

    @Override // Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not pile up observers.
        getViewModel().getAdminsState().observe(getViewLifecycleOwner(), this.viewModelObserver);
        getViewModel().getAllAdmins();
        BusinessListBinding businessListBinding = this.binding;
        if (businessListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        businessListBinding.continueButton.setText(getString(R.string.label_add_admin));
        BusinessListBinding businessListBinding2 = this.binding;
        if (businessListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppUtils.showView(businessListBinding2.buttonHolder);
        BusinessListBinding businessListBinding3 = this.binding;
        if (businessListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Action code 0 makes the click report a new-admin request with a null admin.
        businessListBinding3.continueButton.setOnClickListener(new AdminClickListener(this, 0));
        BusinessListBinding businessListBinding4 = this.binding;
        if (businessListBinding4 != null) {
            businessListBinding4.entriesRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Receives the selected admin, null when the add button was pressed, and the phones of the
     * other admins.
     */
    public interface AdminSelectionCallback {
        void onAdminSelected(Admin admin, List<String> list);
    }
}
