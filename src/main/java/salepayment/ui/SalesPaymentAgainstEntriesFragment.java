/*
 * Shows a customer's pending entries in a list bound through a hand-built RecyclerListBinding,
 * with a prompt shown when no customer is selected. The CustomerProfileViewModel summary, shared
 * through the activity, is observed with customerProfileObserver. The SalesPaymentViewModel and
 * the lazily created GroupAdapter are exposed to other code through accessors.
 * showEditDescriptionSheet opens a bottom sheet for editing a description and forwards the saved
 * text to a callback the caller supplies.
 */
package salepayment.ui;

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

import app.attachment.ui.DescriptionBottomSheet;
import app.binding.RecyclerListBinding;
import app.observers.ResponseObserver;
import app.pending.CustomerPendingEntries;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.customerprofile.viewmodel.CustomerProfileViewModel;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class SalesPaymentAgainstEntriesFragment extends HiltBaseFragment {

    public static final int DEFAULT_INT = 0;

    public RecyclerListBinding binding;
    /**
     * Both view models live in the activity's ViewModelStore, so this fragment gets the same
     * instances as other fragments in that activity.
     */
    public final Lazy salesPaymentViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SalesPaymentViewModel.class),
            () -> this.requireActivity().getViewModelStore(),
            this::getDefaultViewModelCreationExtras,
            () -> this.requireActivity().getDefaultViewModelProviderFactory());
    public final Lazy customerProfileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(CustomerProfileViewModel.class),
            () -> this.requireActivity().getViewModelStore(),
            this::getDefaultViewModelCreationExtras,
            () -> this.requireActivity().getDefaultViewModelProviderFactory());
    /**
     * One adapter per fragment instance, built on the first getEntriesAdapter call and kept across
     * view recreation.
     */
    public final Lazy entriesAdapter = LazyKt.lazy(() -> new GroupAdapter<>());
    public final Observer<ResponseWrapper<CustomerPendingEntries>> customerProfileObserver =
            new ResponseObserver(this);

    public static final SalesPaymentViewModel getSalesPaymentViewModel(SalesPaymentAgainstEntriesFragment fragment) {
        return (SalesPaymentViewModel) fragment.salesPaymentViewModel.getValue();
    }

    public final GroupAdapter<GroupieViewHolder> getEntriesAdapter() {
        // Unchecked cast; the lazy always holds the GroupAdapter built above.
        return (GroupAdapter<GroupieViewHolder>) entriesAdapter.getValue();
    }

    /**
     * The current text travels in the arguments bundle under "KEY_DESCRIPTION", while onSave lives
     * only in the sheet's listener field, which the arguments bundle does not carry.
     */
    public final void showEditDescriptionSheet(String currentDescription, final Function1<? super String, Unit> onSave) {
        DescriptionBottomSheet bottomSheet = new DescriptionBottomSheet();
        Bundle args = new Bundle();
        args.putString("KEY_DESCRIPTION", currentDescription);
        bottomSheet.setArguments(args);
        bottomSheet.listener = new DescriptionBottomSheet.DescriptionListener() {
            @Override
            public void onSave(String description) {
                onSave.invoke(description);
            }
        };
        // Shown through the child fragment manager, so the sheet is tied to this fragment rather
        // than to the activity.
        bottomSheet.show(getChildFragmentManager(), "EditDescriptionBottomSheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up one by one, and id always holds the last id looked up, so the
        // exception names the first missing view, for example R.id.rv_entries when the list is
        // absent.
        final View view = inflater.inflate(R.layout.fragment_sales_payment_against_entries, container, false);
        int id = com.facebook.R.id.progress_bar;
        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = R.id.rv_entries;
            RecyclerView entriesList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (entriesList != null) {
                id = R.id.tv_select_customer;
                TextView selectCustomerText = (TextView) ViewBindings.findChildViewById(view, id);
                if (selectCustomerText != null) {
                    // The cast requires the layout's root to be a ConstraintLayout.
                    binding = new RecyclerListBinding((ConstraintLayout) view, progressBar, entriesList, selectCustomerText);
                    ConstraintLayout root = binding.root;
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomerProfileViewModel viewModel = (CustomerProfileViewModel) customerProfileViewModel.getValue();
        // Observed with the fragment's view as lifecycle owner.
        viewModel.getSummary().observe(getViewLifecycleOwner(), customerProfileObserver);
    }

    public final void showSelectCustomerPrompt() {
        // Dropping the adapter detaches the list from its items before it is hidden, so a later
        // caller must set an adapter again to show entries.
        binding.recyclerView.setAdapter(null);
        AppUtils.hideView(binding.recyclerView);
        AppUtils.showView(binding.messageView);
        binding.messageView.setText(getString(R.string.label_select_customer_to_show_entries));
    }
}
