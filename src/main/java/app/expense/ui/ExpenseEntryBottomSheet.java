/*
 * Shows the details of one expense entry in a bottom sheet. It reads the entry id and an
 * operations flag from its arguments, inflates the sheet layout, and shows or hides the action
 * buttons. When an id is present, it observes the activity-scoped view model's entry data and then
 * asks the view model to fetch that entry, with responses going to a CallbackRouter built on this
 * sheet. onCreate must run before onViewCreated, since the latter reads entryId and allowEntryOps,
 * and binding is only set in onCreateView.
 */
package app.expense.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.attachment.ui.BottomSheetShowListener;
import app.attachment.ui.ViewClickListener;
import app.binding.EntryDetailsBottomSheetBinding;
import app.callback.CallbackRouter;
import app.sales.Expense;
import app.sales.ExpenseEntryResponse;
import app.util.AppUtils;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public final class ExpenseEntryBottomSheet extends GeneratedComponentFragment {

    public static final int NO_REQUEST_CODE;

    public EntryDetailsBottomSheetBinding binding;
    public Expense formData;
    public Long entryId;
    public Callback callback;

    // View model shared with the hosting activity
    public final Lazy<ExpenseEntryViewModel> viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ExpenseEntryViewModel.class),
            () -> this.requireActivity().getViewModelStore(),
            this::getDefaultViewModelCreationExtras,
            () -> this.requireActivity().getDefaultViewModelProviderFactory());

    public boolean allowEntryOps = true;

    /**
     * Created on the first getEventSource call and reused after that.
     */
    public final Lazy<GroupAdapter<GroupieViewHolder>> eventSourceLazy = LazyKt.lazy(() -> new GroupAdapter<GroupieViewHolder>());

    public final Observer<ResponseWrapper<ExpenseEntryResponse>> entryObserver = new CallbackRouter(this);

    static {
        NO_REQUEST_CODE = 0;
    }

    public final GroupAdapter<GroupieViewHolder> getEventSource() {
        return this.eventSourceLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extraArgs = getArguments();
        // With arguments present but no KEY_ENTRY_ID, getLong returns -1, not null, so a fetch is
        // still made for id -1; only missing arguments leave entryId null.
        this.entryId = extraArgs == null ? null : extraArgs.getLong("KEY_ENTRY_ID", -1L);
        Bundle extraArgs2 = getArguments();
        // Missing arguments allow operations, but arguments without KEY_ALLOW_ENTRY_OPS disallow
        // them, since getBoolean defaults to false.
        this.allowEntryOps = extraArgs2 == null || extraArgs2.getBoolean("KEY_ALLOW_ENTRY_OPS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = EntryDetailsBottomSheetBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (allowEntryOps) {
            AppUtils.showView(binding.btnContainer);
        } else {
            AppUtils.hideView(binding.btnContainer);
            // With the buttons hidden, the bottom padding becomes the keyline_dimen_24 size in
            // pixels, or 0 when no context or resources are available, while the other sides keep
            // their padding.
            binding.contentLayout.setPadding(
                    binding.contentLayout.getPaddingLeft(),
                    binding.contentLayout.getPaddingTop(),
                    binding.contentLayout.getPaddingRight(),
                    getContext() == null || getContext().getResources() == null
                            ? 0
                            : getContext().getResources().getDimensionPixelOffset(R.dimen.keyline_dimen_24)
            );
        }
        // Adding a payment dismisses the sheet and hands on to the callback.
        binding.addPaymentButton.setOnClickListener(new ViewClickListener(this));
        if (entryId != null) {
            // The observer is registered before the fetch so a result posted by the fetch reaches
            // it; tying it to the view lifecycle stops delivery once the view is destroyed.
            viewModelLazy.getValue().getExpenseEntryLiveData().observe(getViewLifecycleOwner(), entryObserver);
            ExpenseEntryViewModel viewModel = viewModelLazy.getValue();
            Long id = entryId;
            Intrinsics.checkNotNull(id);
            viewModel.fetchExpenseEntry(id);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_19);
        }
    }

    public interface Callback {
        void onDismissed();

        void onSaved();
    }
}
