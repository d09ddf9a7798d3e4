/*
 * Shows expense categories in a searchable list and opens an ExpenseCategoryBottomSheet to add,
 * edit or delete one. The view model is created lazily in this fragment's own ViewModelStore.
 * onViewCreated seeds the shared items list with a search row and an OverviewRowItem, attaches the
 * GroupAdapter, and subscribes four observers to view-model LiveData before requesting categories.
 * Search text flows from CategorySearchListener into the view model's searchQuery, and sheet saves
 * and deletes go to the view model, whose results return through the observers. binding is set in
 * onCreateView; setEmptyState, showBottomSheet and onViewCreated throw
 * UninitializedPropertyAccessException if it is still null.
 */
package app.expenseCategory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.SearchItem;
import app.binding.SaleExpenseItemsBinding;
import app.chucker.coroutine.CallbackDispatcher;
import app.util.AppUtils;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseCategoryViewModel;

import expense.ExpenseCategory;
import expense.ExpenseCategoryRequest;
import expense.ExpenseCategoryResponse;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Group;

public final class ManageCategoryFragment extends HiltDialogFragmentBase {
    /**
     * Serves as the mode of categoriesObserver and as the argument to the second header row.
     */
    public static final int defaultId = 0;

    public SaleExpenseItemsBinding binding;
    /**
     * Holds the GroupAdapter, which is created on the first getValue, one per fragment instance.
     */
    public final Lazy adapter;
    public SearchItem searchAdapter;
    /**
     * The groups shown in the list. onViewCreated resets it to a search row followed by an
     * OverviewRowItem.
     */
    public List<Group> items;
    /**
     * Each save sets this to whether the saved category already had an id, so true means an edit.
     */
    public boolean isEditing;
    /**
     * The most recently created sheet, kept so dismissBottomSheet can reach it.
     */
    public ExpenseCategoryBottomSheet bottomSheet;
    public final Lazy viewModel$delegate;

    /**
     * Observers are created once per fragment and reused when the view is recreated. onViewCreated
     * ties each registration to the view lifecycle.
     */
    public final Observer<ResponseWrapper<ExpenseCategoryResponse>> categoriesObserver;
    public final Observer<ResponseWrapper<ExpenseCategory>> messageObserver;
    public final Observer<ResponseWrapper<Unit>> deleteObserver;


    public ManageCategoryFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // ViewModelStoreProvider gets this fragment from FragmentOwnerProvider and uses its own
        // store, so the view model is scoped to this fragment rather than its activity. No factory
        // is passed, so the default factory runs with the fragment's default creation extras.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExpenseCategoryViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
        this.adapter = LazyKt.lazy(ManageCategoryFragment.ExpenseCategoryAdapterFactory.instance);
        this.items = new ArrayList<>();
        // The two SelectCategoryObserver instances differ only by the mode passed: 0 for
        // categoriesObserver and 1 for deleteObserver.
        this.categoriesObserver = new SelectCategoryObserver(this, defaultId);
        this.messageObserver = new CallbackDispatcher(this);
        this.deleteObserver = new SelectCategoryObserver(this, 1);
    }



    /**
     * Dismisses only a sheet that exists and is added. A sheet that was never shown, or was
     * already removed, is left alone.
     */
    public final void dismissBottomSheet() {
        Fragment sheetFragment = this.bottomSheet;
        boolean isShown = sheetFragment != null && sheetFragment.isAdded();
        if (isShown) {
            BottomSheetDialogFragment sheet = this.bottomSheet;
            if (sheet != null) {
                sheet.dismiss();
            }
        }
    }

    public final ExpenseCategoryViewModel getViewModel() {
        // The first call creates or fetches the view model from this fragment's store. Later calls
        // return the same instance.
        return (ExpenseCategoryViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Runs in two steps. First it toggles list against empty text by hasData. Then it picks the
     * message from the unfiltered categories. Categories that exist with hasData false mean
     * the filter matched none: the list stays visible with the "no matching" text.
     */
    public final void setEmptyState(boolean hasData) {
        if (hasData) {
            SaleExpenseItemsBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            AppUtils.showView((View) currentBinding.recyclerView);
            AppUtils.hideView((View) currentBinding.emptyText);

        } else {
            SaleExpenseItemsBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            AppUtils.hideView((View) currentBinding.recyclerView);
            AppUtils.showView((View) currentBinding.emptyText);
        }

        // Reads categories, not the filtered list. This separates an empty search result from
        // having no categories at all.
        ResponseWrapper wrapper = (ResponseWrapper) this.getViewModel().categories.getValue();
        Collection categories = null;
        if (wrapper != null) {
            ExpenseCategoryResponse data = (ExpenseCategoryResponse) wrapper.getData();
            if (data != null) {
                categories = (Collection) data.getCategories();
            }
        }
        // A missing wrapper, missing data or a null category list all count as empty. So while
        // categories holds no data, the text reads no categories added.
        boolean isEmpty = categories == null || categories.isEmpty();
        if (!isEmpty) {
            SaleExpenseItemsBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            AppUtils.showView((View) currentBinding.recyclerView);
            currentBinding.emptyText.setText((CharSequence) this.getString(R.string.label_no_matching_categories));
        } else {
            SaleExpenseItemsBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            AppUtils.hideView((View) currentBinding.recyclerView);
            currentBinding.emptyText.setText((CharSequence) this.getString(R.string.label_no_categories_added));
        }

    }

    /**
     * A null category gives a sheet with no arguments. Otherwise the category goes in as a
     * Parcelable under arg_expense_category.
     */
    public final void showBottomSheet(ExpenseCategory category) {
        ExpenseCategoryBottomSheet sheet = new ExpenseCategoryBottomSheet();
        if (category != null) {
            Bundle args = new Bundle();
            args.putParcelable("arg_expense_category", category);
            sheet.setArguments(args);
        }

        // Both callbacks only forward to the view model. Their results arrive later through the
        // LiveData observers registered in onViewCreated.
        ExpenseCategoryBottomSheet.OnSaveListener saveListener = new ExpenseCategoryBottomSheet.OnSaveListener() {

            @Override
            public void onSave(Long id, ExpenseCategoryRequest request) {
                ManageCategoryFragment categoryFragment = ManageCategoryFragment.this;
                // A null id means a new category, so isEditing becomes false; any id marks an
                // edit.
                categoryFragment.isEditing = id != null;
                categoryFragment.getViewModel().addEditExpenseCategory(id, request);
            }

            @Override
            public void onDelete(long id) {
                ManageCategoryFragment.this.getViewModel().deleteExpenseCategory(id);
            }
        };

        sheet.listener = saveListener;
        // The sheet is stored before it is shown. With no activity it is stored but never shown.
        this.bottomSheet = sheet;
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                SaleExpenseItemsBinding currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                ConstraintLayout root = currentBinding.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                // Hides the soft keyboard from the binding root before the sheet opens.
                AppUtils.hideKeyboard(context, (View) root);
                DialogFragment dialog = this.bottomSheet;
                if (dialog != null) {
                    // The sheet goes to the activity's fragment manager, not this fragment's child
                    // manager, under this tag.
                    dialog.show(fragmentManager, "AddEditExpenseCategoryBottomSheet");
                }

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with this fragment's own layout inflater and no parent. The inflater and
        // container arguments are not used for inflation.
        SaleExpenseItemsBinding inflated = SaleExpenseItemsBinding.inflate(this.getLayoutInflater());
        this.binding = inflated;
        ConstraintLayout root = inflated.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return (View) root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SaleExpenseItemsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Starts with the no-categories text, which setEmptyState may later replace.
        currentBinding.emptyText.setText((CharSequence) this.getString(R.string.label_no_categories_added));
        SearchItem searchItem = new SearchItem(new CategorySearchListener(this));
        // items lives as long as the fragment, not the view, so it is cleared first to keep a
        // recreated view from repeating the two header entries.
        this.items.clear();
        this.items.add(searchItem);
        this.items.add(new OverviewRowItem((Integer) defaultId));
        this.searchAdapter = searchItem;
        GroupAdapter itemAdapter = (GroupAdapter) this.adapter.getValue();
        currentBinding.recyclerView.setAdapter(itemAdapter);
        // One observer handles both the full and the filtered categories. Observing through the
        // view lifecycle owner ends these subscriptions when the view is destroyed.
        this.getViewModel().categories.observe(this.getViewLifecycleOwner(), this.categoriesObserver);
        this.getViewModel().filteredCategories.observe(this.getViewLifecycleOwner(), this.categoriesObserver);
        this.getViewModel().addEditResult.observe(this.getViewLifecycleOwner(), this.messageObserver);
        this.getViewModel().deleteResult.observe(this.getViewLifecycleOwner(), this.deleteObserver);
        // Requests categories again on every view creation, after all four observers are attached.
        this.getViewModel().getExpenseCategories();
    }

    /**
     * Stateless factory shared by all fragments. Each fragment's lazy calls it once, so each
     * fragment gets its own GroupAdapter.
     */
    public static final class ExpenseCategoryAdapterFactory extends Lambda implements Function0 {
        public static final ExpenseCategoryAdapterFactory instance = new ExpenseCategoryAdapterFactory();

        public ExpenseCategoryAdapterFactory() {
            super(0);
        }

        public final GroupAdapter invoke() {
            return new GroupAdapter<>();
        }
    }



    /**
     * Supplies this fragment as the owner whose ViewModelStore holds the view model.
     */
    public static final class FragmentOwnerProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        public final Fragment invoke() {
            return this.fragment;
        }
    }

    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public ViewModelStoreProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        /**
         * Casts the owner to ViewModelStoreOwner, which Fragment implements, and fails if the
         * returned store is null.
         */
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }
}
