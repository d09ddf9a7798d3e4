/*
 * Shows a screen tied to one expense entry, whose id comes from the fragment arguments, and
 * connects that entry and a payment view model to observers. onCreate reads and checks the id,
 * onCreateView inflates the binding, and onViewCreated attaches observers and starts the entry
 * fetch, so the id and binding are set before any observer reads them. Both view models are
 * resolved from the host activity's store, so fragments of the same activity share their state.
 * DatePickListener and AmountTextWatcher write back into selectedDate and the payment view model
 * through the public fields and getPaymentViewModel.
 */
package app.ixmeren;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;

import app.binding.SalesIxmeRenAgainstEntryBinding;
import app.chucker.coroutine.CallbackDispatcher;
import app.sales.Expense;
import app.sales.ExpenseEntryResponse;
import app.expense.IxmeRenEntryRequest;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.Calendar;
import java.util.Date;

public final class AddIxmeRenFragment extends IxmeRenHiltFragment {
    public static final int defaultMode;
    public SalesIxmeRenAgainstEntryBinding binding;
    public Long entryId;
    public final Observer<ResponseWrapper<ExpenseEntryResponse>> entryObserver;
    /**
     * Created on the first getValue call; the store and factory both come from requireActivity, so
     * reading it before the fragment is attached throws IllegalStateException.
     */
    public final Lazy entryViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExpenseEntryViewModel.class), new ExpenseEntryStoreOwner(this), this::getDefaultViewModelCreationExtras, new ExpenseEntryFactoryOwner(this));
    public Date selectedDate;
    public final Observer<IxmeRenEntryRequest> paymentObserver;
    public final Observer<ResponseWrapper<Object>> vendorObserver;
    public Expense vendor;
    /**
     * Built the same activity-scoped way as the entry model and resolved on the first
     * getPaymentViewModel call.
     */
    public final Lazy paymentViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IxmeRenViewModel.class), new IxmeRenStoreOwner(this), this::getDefaultViewModelCreationExtras, new IxmeRenFactoryOwner(this));

    static {
        defaultMode = 0;
    }

    /**
     * selectedDate holds the construction time until a date is picked; IxmeRenObserver kind 0
     * becomes the entries observer and kind 1 the entry observer, each built once so the same
     * instance is passed to every observe call.
     */
    public AddIxmeRenFragment() {
        Date time = Calendar.getInstance().getTime();
        this.selectedDate = time;
        this.paymentObserver = new IxmeRenObserver(this, 0);
        this.vendorObserver = new CallbackDispatcher(this);
        this.entryObserver = new IxmeRenObserver(this, 1);
    }

    public final IxmeRenViewModel getPaymentViewModel() {
        return (IxmeRenViewModel) this.paymentViewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getLong falls back to -1 when the key is absent, so entryId is null only when there are
        // no arguments at all, and -1 when the id is missing.
        Bundle arguments = getArguments();
        Long l;
        if (arguments == null) {
            l = null;
        } else {
            l = arguments.getLong("KEY_EXPENSE_ENTRY_ID", -1L);
        }
        this.entryId = l;
        // An invalid id shows an error and finishes the host activity; finish does not stop the
        // fragment at once, so onViewCreated may still run and checks the id again before
        // fetching.
        if (l == null || (l != null && l.longValue() == -1L)) {
            Toast.makeText(getContext(), getString(R.string.error_expense_entry_not_found), 0).show();
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        this.binding = SalesIxmeRenAgainstEntryBinding.inflate(layoutInflater, viewGroup, false);
        RelativeLayout root = this.binding.root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ExpenseEntryViewModel) this.entryViewModel$delegate.getValue()).getExpenseEntryLiveData().observe(getViewLifecycleOwner(), this.entryObserver);
        // These two payment streams use the fragment's own lifecycle, while the entry stream above
        // uses the view lifecycle, so only the entry observer is removed when the view is
        // destroyed.
        getPaymentViewModel().getEntriesData().observe(this, this.paymentObserver);
        getPaymentViewModel().getCreateResponseData().observe(this, this.vendorObserver);
        Long l = this.entryId;
        // The entry is fetched only when entryId is present and not -1.
        if (l != null && l.longValue() != -1L) {
            long longValue = l.longValue();
            ((ExpenseEntryViewModel) this.entryViewModel$delegate.getValue()).fetchExpenseEntry(longValue);
        }
    }
}
