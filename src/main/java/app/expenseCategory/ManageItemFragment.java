/*
 * Lists sale and expense items with a search row and opens a SaleExpenseItemSheet to add, edit or
 * delete an item. The fragment owns the items list, binding, searchAdapter and bottomSheet fields
 * that FragmentResultObserver reads and rewrites. onViewCreated seeds items with two header
 * entries, attaches a lazily created GroupAdapter, and registers the observers. One
 * FragmentResultObserver in mode 0 takes both the full and filtered item lists, another in mode 1
 * takes delete results, and a CallbackRouter takes add or edit results. Sheet saves and deletes go
 * to the view model, and their results come back through those observers.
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

import app.analytics5.AnalyticsEvents;
import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.SaleExpenseItemSheet;
import app.attachment.ui.SearchItem;
import app.binding.SaleExpenseItemsBinding;
import app.callback.CallbackRouter;
import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemRequest;
import app.sales.SaleExpenseItemResponse;
import app.util.AppUtils;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.expenseitems.viewmodel.ExpenseItemViewModel;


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

public final class ManageItemFragment extends HiltFragmentBase {
    /**
     * The view model is created on the first getViewModel call and kept in this fragment's own
     * ViewModelStore.
     */
    public final Lazy viewModel$delegate;
    /**
     * Creates one GroupAdapter per fragment on first use. FragmentResultObserver pushes each
     * rebuilt item list into it.
     */
    public final Lazy adapter;
    /**
     * itemsObserver is registered on both item LiveData sources, so a full or a filtered emission
     * rebuilds the same list.
     */
    public final Observer<ResponseWrapper<SaleExpenseItemResponse>> itemsObserver;
    public final Observer<ResponseWrapper<SaleExpenseItem>> messageObserver;
    public final Observer<ResponseWrapper<Unit>> deleteObserver;
    public SaleExpenseItemsBinding binding;
    /**
     * A mutable list of groups. On each Success, FragmentResultObserver replaces it with a copy of
     * its first two entries plus the new rows.
     */
    public List<Group> items;
    public SearchItem searchAdapter;
    /**
     * True when the last save had a non-null id, false for a new item.
     */
    public boolean isEditing;
    /**
     * The last created sheet. FragmentResultObserver uses it to show loading during a delete, and
     * dismissBottomSheet closes it.
     */
    public SaleExpenseItemSheet bottomSheet;


    public ManageItemFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // Scopes the view model to this fragment: the provider returns this fragment's own
        // ViewModelStore. The null factory means the default one is used with the default creation
        // extras.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExpenseItemViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
        this.adapter = LazyKt.lazy(ManageItemFragment.ExpenseItemAdapterFactory.instance);
        this.items = new ArrayList<>();
        // FragmentResultObserver switches on this mode: 0 handles item lists and 1 handles delete
        // results.
        this.itemsObserver = new FragmentResultObserver(this, 0);
        this.messageObserver = new CallbackRouter(this);
        this.deleteObserver = new FragmentResultObserver(this, 1);

    }

    /**
     * Passed to the second header row in onViewCreated. FragmentResultObserver also builds its row
     * items with 0.
     */
    public static final int defaultId = 0;

    /**
     * Calling this with no sheet, or with a sheet that is not added, does nothing.
     */
    public final void dismissBottomSheet() {
        Fragment sheetFragment = this.bottomSheet;
        boolean isShown;
        isShown = sheetFragment != null && sheetFragment.isAdded();

        if (isShown) {
            BottomSheetDialogFragment sheet = this.bottomSheet;
            if (sheet != null) {
                sheet.dismiss();
            }
        }
    }

    public final ExpenseItemViewModel getViewModel() {
        return (ExpenseItemViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Works in two steps. hasData first toggles the list against the empty text, then the
     * unfiltered expenseItemsData picks the message. For example, ten stored items and a query
     * matching none give hasData false and then a non-empty list, so the list stays visible with
     * the no-matching text. With no stored items, the list is hidden and the no-items text shows.
     */
    public final void setEmptyState(boolean hasData) {
        if (hasData) {
            SaleExpenseItemsBinding currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

            }
            AppUtils.showView((View) currentBinding.recyclerView);
            AppUtils.hideView((View) currentBinding.emptyText);

        } else {
            SaleExpenseItemsBinding currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            AppUtils.hideView((View) currentBinding.recyclerView);
            AppUtils.showView((View) currentBinding.emptyText);
        }

        ResponseWrapper wrapper = (ResponseWrapper) this.getViewModel().expenseItemsData.getValue();
        Collection itemList = null;
        if (wrapper != null) {
            SaleExpenseItemResponse data = (SaleExpenseItemResponse) wrapper.getData();
            if (data != null) {
                itemList = (Collection) data.getItems();
            }
        }
        // A null wrapper, null data or null list all count as no items, which selects the
        // no-items-added text.
        boolean isEmpty = itemList == null || itemList.isEmpty();
        if (!isEmpty) {
            SaleExpenseItemsBinding currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            AppUtils.showView((View) currentBinding.recyclerView);
            currentBinding.emptyText.setText((CharSequence) this.getString(R.string.label_no_matching_items));
        } else {
            SaleExpenseItemsBinding currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            AppUtils.hideView((View) currentBinding.recyclerView);
            currentBinding.emptyText.setText((CharSequence) this.getString(R.string.label_no_items_added));
        }


    }

    /**
     * A null item gives a sheet with no arguments. Otherwise the item goes in as a Parcelable
     * under sale_expense_item.
     */
    public final void showBottomSheet(SaleExpenseItem item) {

        SaleExpenseItemSheet sheet = new SaleExpenseItemSheet();
        if (item != null) {
            Bundle args = new Bundle();
            args.putParcelable("sale_expense_item", item);
            sheet.setArguments(args);
        }

        sheet.listener = new SaleExpenseItemSheet.OnItemActionListener() {
            @Override
            public void onItemSaved(Long id, SaleExpenseItemRequest request) {
                Context context = ManageItemFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The analytics event is sent on every save, with or without an id, before the
                // view model is called.
                AnalyticsEvents.trackItemAdded(context, "Added New Item", "expense");

                ManageItemFragment fragment = ManageItemFragment.this;
                // A null id marks a new item; any id marks an edit.
                fragment.isEditing = (id != null);
                fragment.getViewModel().addEditExpenseItem(id, request);

            }

            @Override
            public void onItemDeleted(long itemId) {
                // The delete result arrives later through deleteObserver, which drives the sheet's
                // loading state and then closes it.
                ManageItemFragment.this.getViewModel().deleteExpenseItem(itemId);
            }
        };

        // The sheet is stored before it is shown so the observers and dismissBottomSheet can find
        // it. With no activity it is stored but never shown.
        this.bottomSheet = sheet;
        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity != null) {
            FragmentManager fragmentManger = fragmentActivity.getSupportFragmentManager();
            if (fragmentManger != null) {
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                SaleExpenseItemsBinding saleExpenseItemsBinding = this.binding;
                if (saleExpenseItemsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                ConstraintLayout constraintLayout = saleExpenseItemsBinding.rootView;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                // Hides the soft keyboard from the binding root before the sheet opens.
                AppUtils.hideKeyboard(context, (View) constraintLayout);
                DialogFragment dialogFragment = this.bottomSheet;
                if (dialogFragment != null) {
                    dialogFragment.show(fragmentManger, "AddEditSaleItemBottomSheet");
                }

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater and no parent, ignoring the inflater
        // and container passed in.
        this.binding = SaleExpenseItemsBinding.inflate(this.getLayoutInflater());
        ConstraintLayout root = this.binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return (View) root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SearchItem searchItem = new SearchItem(new ExpenseSearchLambda(this));
        // items outlives the view, so it is cleared first. FragmentResultObserver's subList(0, 2)
        // expects exactly these two header entries at the front.
        this.items.clear();
        this.items.add(searchItem);
        this.items.add((Group) (new OverviewRowItem((Integer) defaultId)));
        this.searchAdapter = searchItem;
        SaleExpenseItemsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        GroupAdapter itemAdapter = (GroupAdapter) this.adapter.getValue();
        currentBinding.recyclerView.setAdapter(itemAdapter);
        // Observing through the view lifecycle owner ends these subscriptions when the view is
        // destroyed, while the observer objects stay with the fragment.
        getViewModel().expenseItemsData.observe(this.getViewLifecycleOwner(), this.itemsObserver);
        getViewModel().filteredExpenseItems.observe(this.getViewLifecycleOwner(), this.itemsObserver);
        getViewModel().addEditResultData.observe(this.getViewLifecycleOwner(), this.messageObserver);
        getViewModel().deleteResultData.observe(this.getViewLifecycleOwner(), this.deleteObserver);
        // Requests the item list with a null argument on every view creation. The result arrives
        // at itemsObserver.
        getViewModel().getExpenseItems(null);
    }

    /**
     * Shared stateless factory. Each fragment's lazy calls it once, so each fragment gets its own
     * GroupAdapter.
     */
    public static final class ExpenseItemAdapterFactory extends Lambda implements Function0 {
        public static final ExpenseItemAdapterFactory instance = new ExpenseItemAdapterFactory();

        public ExpenseItemAdapterFactory() {
            super(0);
        }

        public GroupAdapter invoke() {
            return new GroupAdapter<>();
        }
    }



    /**
     * Returns the fragment whose ViewModelStore holds the view model.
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
         * Casts the owner to ViewModelStoreOwner and fails if the returned store is null.
         */
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }
}
