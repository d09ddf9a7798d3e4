/*
 * Holds a form with a paid amount field and a description field for a vendor. It shares the
 * activity-scoped entries and vendor profile view models with the other fragments of the activity,
 * and observes vendor summary data once the view exists. Text watchers on both fields react to
 * edits, and resetForm clears the form back to a no-balance state. The binding set in onCreateView
 * must exist before onViewCreated or resetForm run.
 */
package app.ixmeren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.ixmeren.viewmodel.IxmeRenViewModel;
import com.pelvonor.quatedex.vendorprofile.viewmodel.VendorProfileViewModel;

import base.BaseFragment;
import app.util2.NullChecks;
import kotlin.Lazy;
import app.binding.NoBalanceFormBinding;
import filters.DecimalRangeInputFilter;
import kotlin.jvm.internal.Reflection;
import app.callback.CallbackRouter;
import app.summary.VendorPendingEntries;
import app.util.AppUtils;

public final class IxmeRenBalanceFragment extends BaseFragment {

    /**
     * The store and factory both come from the activity, so this is the same model instance that
     * ExpenseEntriesFragment gets in that activity.
     */
    public final Lazy ixmeRenViewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(IxmeRenViewModel.class),
                    new BalanceViewModelStoreProducer(this),
                    this::getDefaultViewModelCreationExtras,
                    new BalanceViewModelFactoryProducer(this));

    public final Lazy vendorProfileViewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(VendorProfileViewModel.class),
                    new VendorViewModelStoreProducer(this),
                    this::getDefaultViewModelCreationExtras,
                    new VendorViewModelFactoryProducer(this));

    public NoBalanceFormBinding binding;

    /**
     * Takes vendor summary responses; it is registered in onViewCreated against the view's
     * lifecycle, so it stops with the view.
     */
    public final Observer<ResponseWrapper<VendorPendingEntries>> vendorProfileObserver = new CallbackRouter(this);
    public static final int DEFAULT_STATE = 0;

    /**
     * Clears both fields, then hides the no-balance layout and the field group and shows the
     * no-balance label. Each step checks binding again and throws an uninitialized-property error
     * if onCreateView has not run.
     */
    public final void resetForm() {
        NoBalanceFormBinding viewBinding;

        viewBinding = binding;
        if (viewBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        viewBinding.paidAmountField.setText(null);

        viewBinding = binding;
        if (viewBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        viewBinding.descriptionField.setText(null);

        viewBinding = binding;
        if (viewBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.hideView(viewBinding.noBalanceLayout);

        viewBinding = binding;
        if (viewBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.hideView(viewBinding.fieldsGroup);

        viewBinding = binding;
        if (viewBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        AppUtils.showView(viewBinding.noBalanceLabel);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // The inflated layout is bound at once, and binding is kept for every later view access.
        binding = NoBalanceFormBinding.bind(inflater.inflate(R.layout.fragment_expense_payment_against_balance, container, false));
        ConstraintLayout root = binding.rootView;
        NullChecks.checkNotNullMessage(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Input filters act on an edit before the text changes, so the amount watcher added next
        // only sees text that the range filter allowed.
        binding.paidAmountField.setFilters(new DecimalRangeInputFilter[]{new DecimalRangeInputFilter(0.0, 2.147483647E7)});
        // Both watchers get this fragment, so they fire on every edit, including the clearing done
        // by resetForm.
        binding.paidAmountField.addTextChangedListener(new AmountTextWatcher3(this));
        binding.descriptionField.addTextChangedListener(new DescriptionTextWatcher(this));

        ((VendorProfileViewModel) vendorProfileViewModel.getValue()).getSummary().observe(getViewLifecycleOwner(), vendorProfileObserver);
    }

    /**
     * Static accessor for code holding this fragment. The first call resolves the model from the
     * activity, so the fragment must be attached.
     */
    public static final IxmeRenViewModel getExpenseViewModel(final IxmeRenBalanceFragment $this) {
        return (IxmeRenViewModel) $this.ixmeRenViewModel.getValue();
    }
}
