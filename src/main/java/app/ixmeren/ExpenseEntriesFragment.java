/*
 * Lists the pending expense entries of a vendor, using two activity-scoped view models: one for
 * vendor summary data, observed once the view exists, and one holding the entries that takes
 * remark and entry updates. onCreateView binds the layout's progress bar, list and message view
 * into binding, which every later view access needs. Row helpers in this package reach the entries
 * model through getExpenseViewModel and ask this fragment to open the description sheet, which
 * hands the saved text back to their callback.
 */
package app.ixmeren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;
import com.pelvonor.quatedex.vendorprofile.viewmodel.VendorProfileViewModel;

import app.util2.NullChecks;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import app.binding.ListStatusBinding;
import app.chucker.coroutine.CallbackDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import app.attachment.ui.DescriptionBottomSheet;
import app.summary.VendorPendingEntries;
import app.util.AppUtils;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class ExpenseEntriesFragment extends HiltFragmentBaseTwo {

    /**
     * Both lazies use the activity's store and factory, so other fragments of the same activity
     * that ask for these classes get the same instances.
     */
    public final Lazy ixmeRenViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IxmeRenViewModel.class), new EntriesViewModelStoreProducer(this), this::getDefaultViewModelCreationExtras, new EntriesViewModelFactoryProducer(this));
    public final Lazy vendorProfileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VendorProfileViewModel.class), new VendorProfileStoreProducer(this), this::getDefaultViewModelCreationExtras, new VendorProfileFactoryProducer(this));
    public ListStatusBinding binding;

    public final Lazy entriesAdapter = LazyKt.lazy(EntriesAdapterInitializer.INSTANCE);
    /**
     * Takes vendor summary responses; it is registered against the view's lifecycle in
     * onViewCreated, so delivery follows the view rather than the fragment.
     */
    public final Observer<ResponseWrapper<VendorPendingEntries>> vendorProfileObserver = new CallbackDispatcher(this);
    public static final int INITIAL_STATE = 0;

    public final GroupAdapter<GroupieViewHolder> getEntriesAdapter() {
        return (GroupAdapter<GroupieViewHolder>) entriesAdapter.getValue();
    }

    /**
     * A null description opens an empty sheet for adding. The sheet calls back only on save, and a
     * null saved text fails the parameter check before the callback runs.
     */
    public final void showEditDescriptionSheet(final String description, final Function1<? super String, Unit> callback) {
        DescriptionBottomSheet sheet = new DescriptionBottomSheet();
        Bundle args = new Bundle();
        args.putString("KEY_DESCRIPTION", description);
        sheet.setArguments(args);
        sheet.listener = new DescriptionBottomSheet.DescriptionListener() {
            @Override
            public void onSave(final String desc) {
                NullChecks.checkParameterNotNull(desc, "description");
                callback.invoke(desc);
            }
        };
        sheet.show(getChildFragmentManager(), "EditDescriptionBottomSheet");
    }

    /**
     * Detaches the adapter, hides the list and shows the select-vendor message. Each step checks
     * binding again and throws an uninitialized-property error if onCreateView has not run.
     */
    public final void resetEntries() {
        ListStatusBinding b;

        b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        b.list.setAdapter(null);

        b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.hideView(b.list);

        b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.showView(b.messageView);

        b = binding;
        if (b == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        b.messageView.setText(getString(R.string.label_select_vendor_to_show_entries));

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_expense_payment_against_entries, container, false);
        // i holds the id being looked up, so the failure below names the first view that is
        // missing.
        int i = com.facebook.R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
        if (progressBar != null) {
            i = R.id.rv_entries;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.tv_select_vendor;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    ConstraintLayout bindingRoot = (ConstraintLayout) view;
                    // The binding is stored only once all three views have been found, so a
                    // partial layout never leaves a half-filled binding.
                    this.binding = new ListStatusBinding(bindingRoot, progressBar, recyclerView, textView);
                    NullChecks.checkNotNullMessage(bindingRoot, "binding.root");
                    return bindingRoot;
                }
            }
        }

        // Reached only when one of the three views is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        // The base class runs first; the summary observer is then added with the view's lifecycle
        // owner, tying observation to this view instance.
        super.onViewCreated(view, savedInstanceState);

        ((VendorProfileViewModel) vendorProfileViewModel.getValue()).getSummary().observe(getViewLifecycleOwner(), vendorProfileObserver);
    }

    /**
     * Static accessor used by row helpers. The first call creates or fetches the model from the
     * activity, so the fragment must be attached.
     */
    public static final IxmeRenViewModel getExpenseViewModel(final ExpenseEntriesFragment $this) {
        return (IxmeRenViewModel) $this.ixmeRenViewModel.getValue();
    }
}
