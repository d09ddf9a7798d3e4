/*
 * Edits a payment against one sale entry whose id arrives in the fragment arguments under
 * "KEY_SALE_ENTRY_ID". onCreate reads the id and finishes the activity with a toast when it is
 * missing or -1. onViewCreated attaches the observers and then asks ZalraTroViewModel to fetch the
 * entry. The view models come from the activity scope, and the watchers and the date listener read
 * binding, saleEntry and saleDate directly from this fragment.
 */
package salepayment.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.binding.SalesIxmeRenAgainstEntryBinding;
import app.observers.ResponseObserver;
import app.sales.SaleEntryResponse;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.salepayment.viewmodel.SalesPaymentViewModel;
import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel;

import java.util.Calendar;
import java.util.Date;

import salepayment.model.SalesPaymentEntryRequest;

public final class SalesPaymentFragment extends GeneratedFragmentBase {

    public static final int DEFAULT_INT = 0;

    public SalesIxmeRenAgainstEntryBinding binding;
    public Long saleEntryId;
    /**
     * The watchers read this with null checks and fall back to sale id -1L while it is null.
     */
    public EntrySale saleEntry;
    public final Lazy salesPaymentViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SalesPaymentViewModel.class),
            () -> this.requireActivity().getViewModelStore(),
            this::getDefaultViewModelCreationExtras,
            () -> this.requireActivity().getDefaultViewModelProviderFactory());
    public final Lazy zalraTroViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ZalraTroViewModel.class),
            () -> this.requireActivity().getViewModelStore(),
            this::getDefaultViewModelCreationExtras,
            () -> this.requireActivity().getDefaultViewModelProviderFactory());
    /**
     * Defaults to the moment the fragment is constructed; SaleDateSelectListener replaces it on
     * each pick.
     */
    public Date saleDate = Calendar.getInstance().getTime();
    public final SalesPaymentViewModel getSalesPaymentViewModel() {
        return (SalesPaymentViewModel) salesPaymentViewModel.getValue();
    }

    /**
     * paymentObserver and zalraTroObserver are the same class, told apart by the int passed with
     * the fragment.
     */
    public final Observer<SalesPaymentEntryRequest> paymentObserver = new SalesPaymentObserver(this, 0);
    public final Observer<ResponseWrapper<Object>> saleEntryObserver = new ResponseObserver(this);
    public final Observer<ResponseWrapper<SaleEntryResponse>> zalraTroObserver = new SalesPaymentObserver(this, 1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A bundle without the key yields -1L, and no bundle at all yields null; both count as
        // missing below.
        saleEntryId = args != null ? args.getLong("KEY_SALE_ENTRY_ID", -1L) : null;
        // The null check runs first, so the -1L comparison never unboxes null. finish() does not
        // end this fragment's lifecycle at once, which is why onViewCreated checks the id again
        // before fetching.
        if (saleEntryId == null || saleEntryId != null && saleEntryId == -1L) {
            Toast.makeText(getContext(), getString(R.string.error_sale_entry_not_found), Toast.LENGTH_SHORT).show();
            Activity activity = getActivity();
            if (activity != null) activity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SalesIxmeRenAgainstEntryBinding.inflate(inflater, container, false);
        RelativeLayout root = binding.root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ZalraTroViewModel zalraTroVM = (ZalraTroViewModel) zalraTroViewModel.getValue();
        // zalraTroObserver is tied to the view's lifecycle, while the two below use the
        // fragment's, so they stay registered across view recreation.
        zalraTroVM.saleEntryLiveData.observe(getViewLifecycleOwner(), zalraTroObserver);
        getSalesPaymentViewModel().salesEntriesLive.observe(this, paymentObserver);
        getSalesPaymentViewModel().statusResponseLive.observe(this, saleEntryObserver);
        // The observers are attached before the fetch so its response reaches zalraTroObserver.
        // The fetch runs only when an id is set and not -1.
        Long id = saleEntryId;
        if (id != null && id != -1L) {
            zalraTroVM.getSaleEntry(id);
        }
    }

}
