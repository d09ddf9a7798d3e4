/*
 * Handles LiveData emissions of ResponseWrapper for ManageItemFragment, and the mode fixed at
 * construction chooses the behaviour. In mode 0 it drives the item list. Loading shows the
 * progress view, Success rebuilds the fragment's shared items list and pushes it to the
 * GroupAdapter, and Error shows a toast. In the other mode it follows delete results through the
 * fragment's bottom sheet, search item and toasts. It reads and writes the fragment's binding,
 * items, searchAdapter and bottomSheet fields directly, so it needs onCreateView and onViewCreated
 * to have set them first.
 */
package app.expenseCategory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import admin.injection.ListEntry;
import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.SaleExpenseItemSheet;
import app.attachment.ui.SearchItem;
import app.binding.SaleExpenseItemsBinding;
import app.error.ErrorMessages;
import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemResponse;
import app.util.AppUtils;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Group;

public final class FragmentResultObserver implements Observer {
    // 0 observes the item lists, any other value the delete results
    public final int mode;
    /**
     * The fragment whose fields this observer reads and changes. ManageItemFragment owns two of
     * these, one per mode.
     */
    public final ManageItemFragment this$0;

    public FragmentResultObserver(ManageItemFragment fragment, int mode) {
        this.mode = mode;
        this.this$0 = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        int observerMode = this.mode;
        switch (observerMode) {
            case 0: {
                ManageItemFragment fragment = this.this$0;
                ResponseWrapper wrapper = (ResponseWrapper) it;
                // Fails fast if the captured fragment reference is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (wrapper instanceof ResponseWrapper.Loading) {
                    SaleExpenseItemsBinding currentBinding = fragment.binding;
                    // binding is assigned in onCreateView. Before that, this throws
                    // UninitializedPropertyAccessException rather than going on with a null
                    // binding.
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    // Loading shows only the progress view. The list and the empty text stay
                    // hidden until Success or Error arrives.
                    AppUtils.showView((View) currentBinding.progress);
                    AppUtils.hideView((View) currentBinding.recyclerView);
                    AppUtils.hideView((View) currentBinding.emptyText);
                } else if (wrapper instanceof ResponseWrapper.Success) {
                    SaleExpenseItemsBinding currentBinding = fragment.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    AppUtils.hideView((View) currentBinding.progress);
                    // The fragment feeds both the full and the filtered LiveData into this
                    // observer, so this data may hold either list.
                    SaleExpenseItemResponse data = (SaleExpenseItemResponse) wrapper.getData();
                    Integer zero = 0;
                    boolean hasItems;
                    Collection itemList;
                    // Null data, a null list and an empty list all count as no items.
                    // setEmptyState then checks the unfiltered list to choose the empty text.
                    if (data != null && (itemList = (Collection) data.getItems()) != null && !itemList.isEmpty()) {
                        hasItems = true;
                    } else {
                        hasItems = false;
                    }
                    fragment.setEmptyState(hasItems);
                    // keep only the search row and the spacer below it
                    fragment.items = new ArrayList<Group>(fragment.items.subList(0, 2));
                    if (data != null) {
                        Iterable iterable = data.getItems();
                        if (iterable != null) {
                            // Each item appends four groups: an OverviewRowItem(0), a ListEntry
                            // carrying the item and an AddItemAction that opens it, another
                            // OverviewRowItem(0), and a ListEntry built from a pixel offset. For
                            // example, three items give 2 + 3 × 4 = 14 groups.
                            for (SaleExpenseItem item : (Iterable<SaleExpenseItem>) iterable) {
                                fragment.items.add(new OverviewRowItem(zero));
                                List<Group> items = fragment.items;
                                AddItemAction action = new AddItemAction(fragment, item);
                                items.add(new ListEntry(item, action));
                                fragment.items.add(new OverviewRowItem(zero));
                                List<Group> moreItems = fragment.items;
                                Context context = fragment.getContext();
                                Integer offset;
                                Resources resources;
                                // With no attached context, the offset stays null and the
                                // ListEntry receives null instead of the keyline_dimen_16 pixel
                                // size.
                                if (context != null && (resources = context.getResources()) != null) {
                                    offset = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                                } else {
                                    offset = null;
                                }
                                moreItems.add(new ListEntry(offset, null, 2));
                            }
                        }
                    }

                    // adapter is a Lazy, so the first getValue creates the GroupAdapter. Passing
                    // true to update makes Groupie diff the new list against the current one and
                    // detect moves.
                    GroupAdapter itemAdapter = (GroupAdapter) fragment.adapter.getValue();
                    itemAdapter.update(fragment.items, true);
                } else if (wrapper instanceof ResponseWrapper.Error) {
                    SaleExpenseItemsBinding currentBinding = fragment.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    AppUtils.hideView((View) currentBinding.progress);
                    // The list is first marked empty. setEmptyState can still show it again if the
                    // unfiltered list has items.
                    fragment.setEmptyState(false);
                    Context context = fragment.getContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so this branch needs an attached fragment.
                    Context requiredContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
                    Toast.makeText(context, (CharSequence) ErrorMessages.getErrorMessage(errorMessages, requiredContext, ((ResponseWrapper.Error) wrapper).error, null, 4), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                ManageItemFragment fragment = this.this$0;
                ResponseWrapper wrapper = (ResponseWrapper) it;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (wrapper instanceof ResponseWrapper.Loading) {
                    // The loading state reaches the sheet only while the sheet is added. Otherwise
                    // the Loading emission is ignored.
                    Fragment sheetFragment = fragment.bottomSheet;
                    if (sheetFragment != null && sheetFragment.isAdded()) {
                        SaleExpenseItemSheet sheet = fragment.bottomSheet;
                        if (sheet != null) {
                            sheet.setButtonLoading(true);
                        }
                    }
                } else if (wrapper instanceof ResponseWrapper.Success) {
                    // searchAdapter is null until onViewCreated creates the search item, and in
                    // that case the clear is skipped.
                    SearchItem searchItem = fragment.searchAdapter;
                    if (searchItem != null) {
                        searchItem.clearText();
                    }
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.msg_item_deleted), Toast.LENGTH_SHORT).show();
                    fragment.dismissBottomSheet();
                } else if (wrapper instanceof ResponseWrapper.Error) {
                    Context context = fragment.getContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requiredContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
                    Toast.makeText(context, (CharSequence) ErrorMessages.getErrorMessage(errorMessages, requiredContext, ((ResponseWrapper.Error) wrapper).error, null, 4), Toast.LENGTH_SHORT).show();
                    // Unlike mode 0, an error here also closes the sheet after the toast.
                    fragment.dismissBottomSheet();
                }
                return;
            }
        }
    }
}
