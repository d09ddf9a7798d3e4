/*
 * Drives the add/edit screen for a non-vendor expense entry. It inflates and binds the layout,
 * then renders the date, expense name, category, bill amount and notes rows from the form held in
 * the activity-scoped view model. The picker listeners in this package write to that same form and
 * then call back into the row updaters. Each updater reads the form and shows either a blue Add
 * placeholder or the real value in black; several also notify the optional refreshListener.
 * onCreateView must succeed before any updater runs, because every updater dereferences binding.
 * In the add flow onViewCreated calls initViews itself; in the edit flow it does not.
 */
package app.expense.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.analytics4.AnalyticsTracker;
import app.analytics6.AnalyticsManager;
import app.attachment.ui.AttachmentUploadFragment;
import app.binding.AddEditNonVendorEntryBinding;
import app.binding.EntryInfoCardBinding;
import app.binding.EntryTypeBinding;
import app.binding.NotesCardBinding;
import app.callback.CallbackRouter;
import app.sales.ExpenseEntryResponse;
import app.sales.NonVendorExpenseEntryRequest;
import app.util.AppUtils;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.common.model.AttachmentEntityType;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Reflection;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class AddEditNonVendorEntryFragment extends HiltFragmentBase {
    /**
     * The colors are resolved lazily, on first use. requireContext() throws if the fragment is not
     * attached, which is the case while the constructor runs these initializers.
     */
    public final Lazy blueColor$delegate = LazyKt.lazy(() -> {
        return ContextCompat.getColor(requireContext(), R.color.blue_primary);
    });
    public final Lazy blackColor$delegate = LazyKt.lazy(() -> {
        return ContextCompat.getColor(requireContext(), R.color.black_primary);
    });
    public static final int UNSET_VALUE = 0;
    /**
     * Registered in onViewCreated against the view lifecycle, so it only receives
     * expenseEntryLiveData results while a view exists.
     */
    public final Observer<ResponseWrapper<ExpenseEntryResponse>> resultObserver;
    // Shared with the host activity
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ExpenseEntryViewModel.class),
            () -> requireActivity().getViewModelStore(),
            this::getDefaultViewModelCreationExtras,
            () -> requireActivity().getDefaultViewModelProviderFactory());
    /**
     * Null until onCreateView succeeds, so no update method may run before the view exists.
     */
    public AddEditNonVendorEntryBinding binding;
    /**
     * Optional callback that may be null, in which case nobody is notified. initViews,
     * updateBillAmount, updateExpenseName and AmountSelectionListener.onCancel call it after
     * changing rows; updateCategory and updateNotes do not.
     */
    public AddEditNonVendorEntryFragment.RefreshListener refreshListener;
    public final ActivityResultLauncher<Intent> selectionLauncher;
    /**
     * Set from the KEY_IS_EDIT_FLOW argument in onCreateView, and false when there are no
     * arguments. It decides whether the entry-type row is shown and what an empty category
     * displays. It also decides whether onViewCreated calls initViews.
     */
    public boolean isEditFlow;
    public final ActivityResultLauncher<Intent> attachmentLauncher;

    public AddEditNonVendorEntryFragment() {
        resultObserver = new ExpenseScreenObserver(this, 0);
        // Both launchers are registered during construction. registerForActivityResult may only be
        // called before the fragment is created.
        selectionLauncher = registerForActivityResult(new StartActivityForResult(), new CallbackRouter(this));
        attachmentLauncher = registerForActivityResult(new StartActivityForResult(), new ExpenseScreenObserver(this, 1));
    }

    public final int getBlueColor() {
        // The lazy holds a boxed value, so it is unboxed through Number.
        return ((Number) blueColor$delegate.getValue()).intValue();
    }

    public final int getBlackColor() {
        return ((Number) blackColor$delegate.getValue()).intValue();
    }

    public final ExpenseEntryViewModel getViewModel() {
        return (ExpenseEntryViewModel) viewModel$delegate.getValue();
    }

    /**
     * Performs the full first render of the screen. It then notifies the refresh listener once
     * more at the end, after the updaters have already done so.
     */
    public final void initViews() {
        if (isEditFlow) {
            AppUtils.showView(binding.entryType.root);
            binding.entryType.entryTypeLabel.setText(getText(R.string.label_non_vendor_entry));
        } else {
            AppUtils.hideView(binding.entryType.root);
        }
        // An empty date is replaced with today's date in ISO form, so a new entry always starts
        // with a date. A date already in the form is kept.
        if (TextUtils.isEmpty(getViewModel().getVendorForm().getDate())) {
            NonVendorExpenseEntryRequest form = getViewModel().getVendorForm();
            Date time = Calendar.getInstance().getTime();
            form.setDate(AppUtils.formatIsoDate(time));
        }
        TextView entryDateValue = binding.entryInfo.entryDateValue;
        Date date = getViewModel().getVendorForm().getParsedDate();
        // getParsedDate can return null, which leaves the date row blank.
        entryDateValue.setText(date == null ? null : AppUtils.formatDateShort(date));
        // These labels and blue Add placeholders are overwritten by the update calls below
        // whenever the form already holds a value.
        binding.entryInfo.expenseNameLabel.setText(getString(R.string.label_expense_name));
        binding.entryInfo.expenseNameValue.setText(getString(R.string.label_add));
        binding.entryInfo.expenseNameValue.setTextColor(getBlueColor());
        binding.entryInfo.categoryLabel.setText(getString(R.string.label_expense_category));
        binding.entryInfo.categoryValue.setText(getString(R.string.label_add));
        binding.entryInfo.categoryValue.setTextColor(getBlueColor());
        binding.entryInfo.billAmountLabel.setText(getString(R.string.label_bill_amount));
        binding.entryInfo.billAmountValue.setText(getString(R.string.label_add));
        binding.entryInfo.billAmountValue.setTextColor(getBlueColor());
        binding.entryInfo.entryDateGroup.setOnClickListener(new ExpenseEntryFragmentClickListener(this, 0));
        binding.entryInfo.customerVendorGroup.setOnClickListener(new ExpenseActionClickListener(this, 1));
        binding.entryInfo.salespersonCategoryGroup.setOnClickListener(new ExpenseEntryFragmentClickListener(this, 1));
        binding.entryInfo.dueDateGroup.setOnClickListener(new ExpenseActionClickListener(this, 2));
        // The updaters run after the placeholders are set, so a form that already has values in
        // the view model shows them.
        updateExpenseName();
        updateCategory();
        updateBillAmount();
        updateNotes();
        binding.notes.addButton.setOnClickListener(new ExpenseActionClickListener(this, 0));
        // The child fragment starts from the form's current attachments. It reports changes
        // through AttachmentCallback, which writes them back into the form.
        AttachmentUploadFragment attachmentFragment = AttachmentUploadFragment.newInstance(
                AttachmentEntityType.NON_VENDOR_ENTRY, getViewModel().getVendorForm().getAttachments());
        attachmentFragment.listener = new AttachmentCallback(this);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // replace, rather than add, means a repeated initViews swaps the fragment in the container
        // instead of stacking a second one.
        transaction.replace(R.id.view_attachments_upload, attachmentFragment, "AttachmentFragment");
        transaction.commit();
        RefreshListener refreshListener = this.refreshListener;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Shows the form's amount in black, formatted by formatPaiseAsCurrency, or the blue Add
     * placeholder when the amount is null.
     */
    public final void updateBillAmount() {
        Integer amount = getViewModel().getVendorForm().getAmount();
        if (amount != null) {
            binding.entryInfo.billAmountValue.setTextColor(getBlackColor());
            TextView billAmountValue = binding.entryInfo.billAmountValue;
            Context context = getContext();
            // The amount is read again and widened to Double for the formatter; a null amount is
            // passed on as null.
            Integer currentAmount = getViewModel().getVendorForm().getAmount();
            // The trailing arguments leave the formatter's optional setting at its default
            billAmountValue.setText(AppUtils.formatPaiseAsCurrency(context,
                    currentAmount != null ? Double.valueOf(currentAmount.intValue()) : null, false));
        } else {
            binding.entryInfo.billAmountValue.setTextColor(getBlueColor());
            binding.entryInfo.billAmountValue.setText(getString(R.string.label_add));
        }
        RefreshListener refreshListener = this.refreshListener;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * With an empty category, the edit flow shows the miscellaneous label in black, while the add
     * flow shows the blue Add placeholder. A non-empty category is always shown in black.
     */
    public final void updateCategory() {
        if (TextUtils.isEmpty(getViewModel().getVendorForm().categoryName)) {
            TextView categoryValue = binding.entryInfo.categoryValue;
            String text;
            if (isEditFlow) {
                categoryValue.setTextColor(getBlackColor());
                text = getString(R.string.label_miscellaneous);
            } else {
                categoryValue.setTextColor(getBlueColor());
                text = getString(R.string.label_add);
            }
            categoryValue.setText(text);
        } else {
            binding.entryInfo.categoryValue.setText(getViewModel().getVendorForm().categoryName);
            binding.entryInfo.categoryValue.setTextColor(getBlackColor());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Each required child is bound in turn, and missingId always holds the id currently being
        // looked up. For example, if view_entry_type is absent, missingId is R.id.view_entry_type
        // when control falls through to the throw.
        View view = inflater.inflate(R.layout.fragment_add_edit_non_vendor_entry, group, false);
        // The inflated root must be a NestedScrollView; it is passed to the binding as both the
        // root and the scroll view.
        NestedScrollView scrollView = (NestedScrollView) view;
        int missingId = R.id.view_attachments_upload;
        FrameLayout attachmentsLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.view_attachments_upload);
        if (attachmentsLayout != null) {
            missingId = R.id.view_basic_info;
            View basicInfoView = ViewBindings.findChildViewById(view, R.id.view_basic_info);
            if (basicInfoView != null) {
                EntryInfoCardBinding entryInfo = EntryInfoCardBinding.bind(basicInfoView);
                missingId = R.id.view_entry_type;
                View entryTypeView = ViewBindings.findChildViewById(view, R.id.view_entry_type);
                if (entryTypeView != null) {
                    EntryTypeBinding entryType = EntryTypeBinding.bind(entryTypeView);
                    missingId = R.id.view_notes;
                    View notesView = ViewBindings.findChildViewById(view, R.id.view_notes);
                    if (notesView != null) {
                        NotesCardBinding notes = NotesCardBinding.bind(notesView);
                        this.binding = new AddEditNonVendorEntryBinding(scrollView, scrollView, attachmentsLayout,
                                entryInfo, entryType, notes);
                        Bundle arguments = getArguments();
                        isEditFlow = arguments != null ? arguments.getBoolean("KEY_IS_EDIT_FLOW") : false;
                        return binding.root;
                    }
                }
            }
        }
        // Reached only when one of the four child lookups returned null. The exception message
        // then names that view's resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Using the view lifecycle owner removes the observer when the view is destroyed. This
        // stops duplicate observers from piling up when the view is recreated.
        getViewModel().expenseEntryLiveData.observe(getViewLifecycleOwner(), resultObserver);
        if (!isEditFlow) {
            initViews();
        }
        // Logs an analytics event each time the view is created, with user properties built from
        // the context.
        AnalyticsManager.INSTANCE.trackEvent("Clicked Add New Non Vendor Expense Entry", AnalyticsTracker.INSTANCE.buildUserProperties(requireContext()), false, false);
    }

    /**
     * Switches between placeholder and value when the expense name is empty, in the same way as
     * the bill amount row.
     */
    public final void updateExpenseName() {
        if (TextUtils.isEmpty(getViewModel().getVendorForm().getExpenseName())) {
            binding.entryInfo.expenseNameValue.setTextColor(getBlueColor());
            binding.entryInfo.expenseNameValue.setText(getString(R.string.label_add));
        } else {
            binding.entryInfo.expenseNameValue.setText(getViewModel().getVendorForm().getExpenseName());
            binding.entryInfo.expenseNameValue.setTextColor(getBlackColor());
        }
        RefreshListener refreshListener = this.refreshListener;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Notes use visibility rather than color. A non-empty note shows the notes group and relabels
     * the button Edit; an empty note hides the group and the button reads Add.
     */
    public final void updateNotes() {
        if (!TextUtils.isEmpty(getViewModel().getVendorForm().getNote())) {
            binding.notes.notesDescription.setText(getViewModel().getVendorForm().getNote());
            AppUtils.showView(binding.notes.notesGroup);
            binding.notes.addButton.setText(getString(R.string.label_edit));
        } else {
            AppUtils.hideView(binding.notes.notesGroup);
            binding.notes.addButton.setText(getString(R.string.label_add));
        }
    }

    /**
     * Notified after row contents change; the fragment holds at most one listener.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
