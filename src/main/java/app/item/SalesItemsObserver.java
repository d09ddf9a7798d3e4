/*
 * Turns ResponseWrapper updates into UI changes on the sales items management fragment. One class
 * serves two streams, chosen by the type given at construction. For the item list, it toggles the
 * progress, list and empty views. On success it also rebuilds the fragment's items list and pushes
 * it to the Groupie adapter. For deletion, it drives the bottom sheet's button state, shows a
 * toast and closes the sheet. All state it changes lives on the fragment: binding, items,
 * bottomSheet and the adapter delegate.
 */
package app.item;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;

import admin.injection.ListEntry;
import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.SaleExpenseItemSheet;
import app.binding.SaleExpenseItemsBinding;
import app.error.ErrorMessages;
import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemResponse;
import app.util.AppUtils;
import app.util2.NullChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Group;

public final class SalesItemsObserver implements Observer {
    // 0 observes the item list, any other value observes item deletion.
    public final int type;
    /**
     * The fragment whose binding, items list and bottom sheet each callback reads and writes.
     */
    public final ManageSalesItemsFragment fragment;

    public SalesItemsObserver(ManageSalesItemsFragment manageSalesItemsFragment, int type) {
        this.type = type;
        this.fragment = manageSalesItemsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int observerType = this.type;
        ManageSalesItemsFragment manageSalesItemsFragment = this.fragment;
        switch (observerType) {
            case 0: {
                // The cast assumes every emitted value is a ResponseWrapper; any other type raises
                // ClassCastException.
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                int defaultIndex = ManageSalesItemsFragment.DEFAULT_POSITION;
                NullChecks.checkParameterNotNull(manageSalesItemsFragment, "this$0");
                // Loading shows only the progress indicator and hides the list and the empty text
                // until a result arrives.
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    SaleExpenseItemsBinding saleExpenseItemsBinding = manageSalesItemsFragment.binding;
                    // Each read of binding is checked on its own. When the binding was never set,
                    // NullChecks.throwUninitializedProperty is called with the name "binding" and
                    // the callback stops with an exception.
                    if (saleExpenseItemsBinding == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.showView(saleExpenseItemsBinding.progress);
                    SaleExpenseItemsBinding saleExpenseItemsBinding2 = manageSalesItemsFragment.binding;
                    if (saleExpenseItemsBinding2 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.hideView(saleExpenseItemsBinding2.recyclerView);
                    SaleExpenseItemsBinding saleExpenseItemsBinding3 = manageSalesItemsFragment.binding;
                    if (saleExpenseItemsBinding3 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.hideView(saleExpenseItemsBinding3.emptyText);
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    SaleExpenseItemsBinding saleExpenseItemsBinding4 = manageSalesItemsFragment.binding;
                    if (saleExpenseItemsBinding4 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.hideView(saleExpenseItemsBinding4.progress);
                    // A null response is accepted and treated like an empty result, both in the
                    // empty-state check and in the rebuild below.
                    SaleExpenseItemResponse saleExpenseItemResponse = (SaleExpenseItemResponse) responseWrapper.getData();
                    Integer zero = 0;
                    boolean hasItems;
                    Collection items;
                    // hasItems is true only when the response, its items and a non-empty
                    // collection all exist. For example, a response carrying zero items gives
                    // false and shows the empty state.
                    if (saleExpenseItemResponse != null && (items = saleExpenseItemResponse.getItems()) != null && !items.isEmpty()) {
                        hasItems = true;
                    } else {
                        hasItems = false;
                    }
                    manageSalesItemsFragment.updateEmptyState(hasItems);
                    // Keep the two leading entries and rebuild the rest of the list.
                    manageSalesItemsFragment.items = new ArrayList<>(manageSalesItemsFragment.items.subList(0, 2));
                    // subList(0, 2) above requires the list to hold at least two entries, or it
                    // throws IndexOutOfBoundsException. Copying into a new ArrayList means the
                    // appends below do not touch the old list.
                    if (saleExpenseItemResponse != null) {
                        Iterable<SaleExpenseItem> items2 = saleExpenseItemResponse.getItems();
                        if (items2 != null) {
                            // Each sale expense item appends four entries in order: a row item,
                            // the clickable entry wired to a SalesItemClickListener for that item,
                            // another row item, and a spacing entry. For example, three items give
                            // 2 + 3 × 4 = 14 entries.
                            for (SaleExpenseItem saleExpenseItem : items2) {
                                manageSalesItemsFragment.items.add(new OverviewRowItem(zero));
                                List<Group> itemList = manageSalesItemsFragment.items;
                                SalesItemClickListener clickListener = new SalesItemClickListener(manageSalesItemsFragment, saleExpenseItem);
                                itemList.add(new ListEntry(saleExpenseItem, clickListener));
                                manageSalesItemsFragment.items.add(new OverviewRowItem(zero));
                                List<Group> spacerList = manageSalesItemsFragment.items;
                                Context context = manageSalesItemsFragment.getContext();
                                Integer spacing;
                                Resources resources;
                                // The spacing is recomputed for every item from the keyline
                                // dimension in pixels. Without a context or resources it is null,
                                // and the spacing entry gets null.
                                if (context != null && (resources = context.getResources()) != null) {
                                    spacing = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                                } else {
                                    spacing = null;
                                }
                                spacerList.add(new ListEntry(spacing, null, 2));
                            }
                        }
                    }
                    ((GroupAdapter) manageSalesItemsFragment.adapter$delegate.getValue()).update(manageSalesItemsFragment.items, true);
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    // Error hides the progress, forces the empty state and shows the error's
                    // message in a toast.
                    SaleExpenseItemsBinding saleExpenseItemsBinding5 = manageSalesItemsFragment.binding;
                    if (saleExpenseItemsBinding5 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    AppUtils.hideView(saleExpenseItemsBinding5.progress);
                    manageSalesItemsFragment.updateEmptyState(false);
                    Context context = manageSalesItemsFragment.getContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requireContext = manageSalesItemsFragment.requireContext();
                    NullChecks.checkNotNullMessage(requireContext, "requireContext()");
                    // A duration of 0 is Toast.LENGTH_SHORT. requireContext throws when the
                    // fragment is detached, so building the message needs an attached fragment
                    // even though getContext feeds the toast.
                    Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requireContext, ((ResponseWrapper.Error) responseWrapper).throwable, null, 4), 0).show();
                }
                return;
            }
            default: {
                ResponseWrapper responseWrapper = (ResponseWrapper) obj;
                int defaultIndex = ManageSalesItemsFragment.DEFAULT_POSITION;
                NullChecks.checkParameterNotNull(manageSalesItemsFragment, "this$0");
                // In the deletion stream, Loading only puts the sheet's button into its loading
                // state, and only when a sheet exists and is currently added.
                if (responseWrapper instanceof ResponseWrapper.Loading) {
                    Fragment sheetFragment = manageSalesItemsFragment.bottomSheet;
                    if (sheetFragment != null && sheetFragment.isAdded()) {
                        SaleExpenseItemSheet itemSheet = manageSalesItemsFragment.bottomSheet;
                        if (itemSheet != null) {
                            itemSheet.setButtonLoading(true);
                        }
                    }
                } else if (responseWrapper instanceof ResponseWrapper.Success) {
                    // Success closes the item sheet if present, then reports it.
                    SaleExpenseItemSheet actionsSheet = manageSalesItemsFragment.bottomSheet;
                    if (actionsSheet != null) {
                        actionsSheet.dismiss();
                    }
                    // getString also needs an attached fragment, since it resolves through
                    // requireContext.
                    Toast.makeText(manageSalesItemsFragment.getContext(), manageSalesItemsFragment.getString(R.string.msg_item_deleted), 0).show();
                    manageSalesItemsFragment.dismissBottomSheet();
                } else if (responseWrapper instanceof ResponseWrapper.Error) {
                    // The error toast is built the same way as in the list branch, so the same
                    // attachment requirement applies.
                    Context context = manageSalesItemsFragment.getContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requireContext = manageSalesItemsFragment.requireContext();
                    NullChecks.checkNotNullMessage(requireContext, "requireContext()");
                    Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requireContext, ((ResponseWrapper.Error) responseWrapper).throwable, null, 4), 0).show();
                    // The sheet closes on success and error, never on loading.
                    manageSalesItemsFragment.dismissBottomSheet();
                }
                return;
            }
        }
    }
}
