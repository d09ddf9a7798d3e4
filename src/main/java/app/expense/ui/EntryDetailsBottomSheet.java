/*
 * Builds a dialog fragment's view of label and value fields for an expense entry's bill amount,
 * category and note, with an edit button, and loads that entry by id. onCreate reads the entry id
 * and an operations flag from the arguments. onCreateView binds every view of the layout or fails
 * naming the first one missing. onViewCreated then shows or hides the button card, wires the close
 * and edit buttons, and starts the fetch. The ExpenseEntryViewModel belongs to the host activity,
 * so the fetched entry arrives through its LiveData and is delivered to entryObserver.
 */
package app.expense.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;

import admin.injection.DispatchClickListener;
import app.attachment.ui.BottomSheetShowListener;
import app.attachment.ui.ViewClickListener;
import app.baseui.binding.AppBarBinding;
import app.binding.SummaryBinding;
import app.chucker.coroutine.CallbackDispatcher;
import app.sales.Expense;
import app.sales.ExpenseEntryResponse;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class EntryDetailsBottomSheet extends HiltDialogBase {

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Set only in onCreateView; every later access checks it and throws
     * UninitializedPropertyAccessException if the view was never created.
     */
    public SummaryBinding binding;
    public Expense expense;
    /**
     * Null when the sheet has no arguments, which skips the fetch; with arguments but no
     * KEY_ENTRY_ID it becomes -1 rather than null, and -1 is then fetched.
     */
    public Long entryId;
    public EntryDetailsCallback listener;
    /**
     * Created on first getValue. The store and factory come from the host activity through the two
     * getters, while creation extras come from this fragment. Every fragment of that activity that
     * asks for ExpenseEntryViewModel this way therefore shares one instance.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExpenseEntryViewModel.class), new ActivityViewModelStoreGetter(this), this::getDefaultViewModelCreationExtras, new ActivityGetter(this));
    /**
     * Defaults to true, but onCreate replaces it from the arguments: a bundle lacking
     * KEY_ALLOW_ENTRY_OPS makes it false, not true.
     */
    public boolean allowEntryOps = true;

    /**
     * Registered in onViewCreated against the view lifecycle, so it is detached when the view is
     * destroyed and added again if the view is recreated.
     */
    public final Observer<ResponseWrapper<ExpenseEntryResponse>> entryObserver = new CallbackDispatcher(this);

    /**
     * Contract the sheet's host implements; only onConfirm must be written, since onSecondaryClick
     * forwards to it.
     */
    public interface EntryDetailsCallback {
        void onConfirm();

        /** The name the sheet's edit button calls onConfirm by. */
        default void onSecondaryClick() {
            onConfirm();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Both reads see the same bundle. Example: arguments holding only KEY_ENTRY_ID 42 give
        // entryId 42 and, because the flag is missing, allowEntryOps false.
        this.entryId = arguments == null ? null : Long.valueOf(arguments.getLong("KEY_ENTRY_ID", -1L));
        Bundle arguments2 = getArguments();
        // With no bundle at all, operations stay allowed; any bundle must carry
        // KEY_ALLOW_ENTRY_OPS true to keep the button card visible.
        this.allowEntryOps = arguments2 == null ? true : arguments2.getBoolean("KEY_ALLOW_ENTRY_OPS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_non_vendor_entry_details, container, false);
        // Tracks the id of the view being looked up so a missing one can be reported
        int missingId = R.id.btn_container;
        // Each required view is looked up in turn, and the first null skips the rest and falls
        // through to the throw below with missingId still naming it. Example: if divider_2 is
        // absent, missingId was set to divider_2 just before its lookup, so the message names
        // divider_2.
        CardView cardView = (CardView) ViewBindings.findChildViewById(root, R.id.btn_container);
        if (cardView != null) {
            missingId = R.id.btn_edit_entry;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_edit_entry);
            if (materialButton != null) {
                missingId = R.id.cl_container;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_container);
                if (constraintLayout != null) {
                    missingId = R.id.divider_1;
                    View divider1 = ViewBindings.findChildViewById(root, R.id.divider_1);
                    if (divider1 != null) {
                        missingId = R.id.divider_2;
                        View divider2 = ViewBindings.findChildViewById(root, R.id.divider_2);
                        if (divider2 != null) {
                            missingId = R.id.divider_3;
                            View divider3 = ViewBindings.findChildViewById(root, R.id.divider_3);
                            if (divider3 != null) {
                                missingId = R.id.group_notes;
                                Group group = (Group) ViewBindings.findChildViewById(root, R.id.group_notes);
                                if (group != null) {
                                    missingId = R.id.layout_toolbar;
                                    View toolbar = ViewBindings.findChildViewById(root, R.id.layout_toolbar);
                                    if (toolbar != null) {
                                        // The toolbar view is wrapped in its own AppBarBinding
                                        // before the next lookup.
                                        AppBarBinding appBarBinding = AppBarBinding.bind(toolbar);
                                        missingId = com.facebook.R.id.progress_bar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, com.facebook.R.id.progress_bar);
                                        if (progressBar != null) {
                                            missingId = R.id.scroll_view;
                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(root, R.id.scroll_view);
                                            if (nestedScrollView != null) {
                                                missingId = R.id.tv_label_bill_amount;
                                                TextView tvLabelBillAmount = (TextView) ViewBindings.findChildViewById(root, R.id.tv_label_bill_amount);
                                                if (tvLabelBillAmount != null) {
                                                    missingId = R.id.tv_label_category;
                                                    TextView tvLabelCategory = (TextView) ViewBindings.findChildViewById(root, R.id.tv_label_category);
                                                    if (tvLabelCategory != null) {
                                                        missingId = R.id.tv_label_note;
                                                        TextView tvLabelNote = (TextView) ViewBindings.findChildViewById(root, R.id.tv_label_note);
                                                        if (tvLabelNote != null) {
                                                            missingId = R.id.tv_value_bill_amount;
                                                            TextView tvValueBillAmount = (TextView) ViewBindings.findChildViewById(root, R.id.tv_value_bill_amount);
                                                            if (tvValueBillAmount != null) {
                                                                missingId = R.id.tv_value_category;
                                                                TextView tvValueCategory = (TextView) ViewBindings.findChildViewById(root, R.id.tv_value_category);
                                                                if (tvValueCategory != null) {
                                                                    missingId = R.id.tv_value_note;
                                                                    TextView tvValueNote = (TextView) ViewBindings.findChildViewById(root, R.id.tv_value_note);
                                                                    if (tvValueNote != null) {
                                                                        // Reached only when all sixteen lookups succeeded;
                                                                        // the binding keeps every view so later code reads
                                                                        // them from it instead of searching the tree.
                                                                        SummaryBinding summaryBinding = new SummaryBinding(
                                                                                (ConstraintLayout) root,
                                                                                cardView,
                                                                                materialButton,
                                                                                constraintLayout,
                                                                                divider1,
                                                                                divider2,
                                                                                divider3,
                                                                                group,
                                                                                appBarBinding,
                                                                                progressBar,
                                                                                nestedScrollView,
                                                                                tvLabelBillAmount,
                                                                                tvLabelCategory,
                                                                                tvLabelNote,
                                                                                tvValueBillAmount,
                                                                                tvValueCategory,
                                                                                tvValueNote);
                                                                        this.binding = summaryBinding;
                                                                        // The root is cast to ConstraintLayout, so the
                                                                        // layout's top element must be one.
                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) root;
                                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                                                                        return constraintLayout2;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the failure says which view the layout
        // lacks.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // With operations allowed the button card is shown; otherwise it is hidden and the
        // container gets a bottom padding in its place.
        if (this.allowEntryOps) {
            SummaryBinding binding = this.binding;
            if (binding != null) {
                AppUtils.showView(binding.card);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            SummaryBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils.hideView(binding.card);
            SummaryBinding bindingForLeft = this.binding;
            if (bindingForLeft == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ViewGroup viewGroup = bindingForLeft.container;
            int paddingLeft = viewGroup.getPaddingLeft();
            SummaryBinding bindingForTop = this.binding;
            if (bindingForTop == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            int paddingTop = bindingForTop.container.getPaddingTop();
            SummaryBinding bindingForRight = this.binding;
            if (bindingForRight == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            int paddingRight = bindingForRight.container.getPaddingRight();
            Context context = getContext();
            // Stays 0 when the fragment has no context, so the container then ends flush at the
            // bottom.
            int paddingBottom = 0;
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    paddingBottom = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_24);
                }
            }
            // setPadding replaces all four values, which is why the left, top and right paddings
            // are read back first and passed unchanged.
            viewGroup.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        // The close button dismisses the sheet; edit dismisses it and hands on to the callback.
        this.binding.dateInput.closeButton.setOnClickListener(new DispatchClickListener(this));
        this.binding.actionButton.setOnClickListener(new ViewClickListener(this));
        // The observer is registered before the fetch so the fetched result reaches it. Because
        // the view model belongs to the activity, LiveData also delivers a value left by an
        // earlier fetch to this new observer once it is active.
        if (this.entryId != null) {
            ((ExpenseEntryViewModel) this.viewModel$delegate.getValue()).expenseEntryLiveData.observe(getViewLifecycleOwner(), this.entryObserver);
            ExpenseEntryViewModel value = (ExpenseEntryViewModel) this.viewModel$delegate.getValue();
            Long id = this.entryId;
            Intrinsics.checkNotNull(id);
            value.fetchExpenseEntry(id);
        }

        // getDialog is null when the fragment runs without a dialog, so the show listener is only
        // installed when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(BottomSheetShowListener.VARIANT_18);
        }
    }
}
