/*
 * A LiveData observer for ManageCategoryFragment that picks its role from the type code fixed at
 * construction: 0 handles category list responses, and any other value handles category delete
 * responses. Both roles branch on the ResponseWrapper subtype (Loading, Success or Error); any
 * other value does nothing. The list role rebuilds the fragment's items list and pushes it to the
 * lazily created GroupAdapter. The delete role drives the fragment's bottom sheet, its search row
 * and a toast.
 */
package app.expenseCategory;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;

import admin.injection.ListEntry;
import app.attachment.ui.SearchItem;
import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.TextCardItem;
import app.error.ErrorMessages;
import app.util.AppUtils;
import expense.ExpenseCategory;
import expense.ExpenseCategoryResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;

public final class SelectCategoryObserver implements Observer {
    /**
     * 0 selects list handling; every other value, not only 1, selects delete handling.
     */
    public final int type;
    public final ManageCategoryFragment fragment;

    public SelectCategoryObserver(ManageCategoryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int type0 = type;
        switch (type0) {
            case 0: {
                // Category list state
                ManageCategoryFragment this0 = fragment;
                ResponseWrapper wrapper = (ResponseWrapper) value;
                if (wrapper instanceof ResponseWrapper.Loading) {
                    AppUtils.showView(this0.binding.progress);
                    AppUtils.hideView(this0.binding.recyclerView);
                    AppUtils.hideView(this0.binding.emptyText);
                } else if (wrapper instanceof ResponseWrapper.Success) {
                    AppUtils.hideView(this0.binding.progress);
                    ExpenseCategoryResponse data = (ExpenseCategoryResponse) wrapper.getData();
                    // count stays 0 throughout, so every OverviewRowItem gets the same argument.
                    Integer count = 0;
                    boolean hasCategories;
                    Collection collection;
                    // This is true only when the data, its category collection and at least one
                    // element all exist; null data, a null collection or an empty one all count as
                    // false.
                    if (data != null && (collection = data.getCategories()) != null && !collection.isEmpty()) {
                        hasCategories = true;
                    } else {
                        hasCategories = false;
                    }
                    this0.setEmptyState(hasCategories);
                    // Keeps the first two entries of the previous list across reloads and drops
                    // the rest. A new ArrayList is needed because subList is a view backed by the
                    // old list. The list must already hold at least two entries, or subList
                    // throws.
                    this0.items = new ArrayList<>(this0.items.subList(0, 2));
                    if (data != null) {
                        Iterable iterable = data.getCategories();
                        if (iterable != null) {
                            // Each category appends four rows in this order: a spacer, a text card
                            // whose click runs AddCategoryAction for that category, another
                            // spacer, and a ListEntry. For example, two categories grow the list
                            // from 2 to 10 entries.
                            for (ExpenseCategory expenseCategory : (Iterable<ExpenseCategory>) iterable) {
                                this0.items.add(new OverviewRowItem(count));
                                List<Group> list = this0.items;
                                String name = expenseCategory.getCategoryName();
                                String description = expenseCategory.getCategoryDescription();
                                AddCategoryAction clickAction = new AddCategoryAction(this0, expenseCategory);
                                list.add(new TextCardItem(name, description, false, null, clickAction, 12));
                                this0.items.add(new OverviewRowItem(count));
                                List<Group> list1 = this0.items;
                                Context context = this0.getContext();
                                Integer spacing;
                                Resources resources;
                                // Spacing falls back to null when the fragment has no context,
                                // such as when it is not attached, instead of failing.
                                if (context != null && (resources = context.getResources()) != null) {
                                    spacing = resources.getDimensionPixelOffset(R.dimen.keyline_dimen_16);
                                } else {
                                    spacing = null;
                                }
                                list1.add(new ListEntry(spacing, null, 2));
                            }
                        }
                    }
                    ((GroupAdapter) this0.adapter.getValue()).update(this0.items, true);
                } else if (wrapper instanceof ResponseWrapper.Error) {
                    // On error the current list is kept; only the progress view is hidden and the
                    // empty state is set to false.
                    AppUtils.hideView(this0.binding.progress);
                    this0.setEmptyState(false);
                    Context context = this0.getContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requireContext = this0.requireContext();
                    // Duration 0 is Toast's short length; the text is resolved from the wrapper's
                    // throwable.
                    Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requireContext, ((ResponseWrapper.Error) wrapper).throwable, null, 4), 0)
                            .show();
                }
                return;
            }
            // Any type code other than 0 lands here.
            default: {
                // Category delete state
                ManageCategoryFragment this0 = fragment;
                ResponseWrapper wrapper = (ResponseWrapper) value;
                if (wrapper instanceof ResponseWrapper.Loading) {
                    // The sheet gets the loading flag only while it exists and is added; otherwise
                    // the Loading state is ignored.
                    Fragment sheet = this0.bottomSheet;
                    if (sheet != null && sheet.isAdded()) {
                        ExpenseCategoryBottomSheet categorySheet = this0.bottomSheet;
                        if (categorySheet != null) {
                            categorySheet.setLoading(true);
                        }
                    }
                } else if (wrapper instanceof ResponseWrapper.Success) {
                    // The search row is reset before the toast and the sheet's dismissal.
                    SearchItem searchItem = this0.searchAdapter;
                    if (searchItem != null) {
                        searchItem.clearText();
                    }
                    Toast.makeText(this0.getContext(), this0.getString(R.string.msg_category_deleted), 0).show();
                    this0.dismissBottomSheet();
                } else if (wrapper instanceof ResponseWrapper.Error) {
                    Context context = this0.getContext();
                    ErrorMessages errorMessages = ErrorMessages.INSTANCE;
                    Context requireContext = this0.requireContext();
                    Toast.makeText(context, ErrorMessages.getErrorMessage(errorMessages, requireContext, ((ResponseWrapper.Error) wrapper).throwable, null, 4), 0)
                            .show();
                    // An error also closes the sheet, the same as success.
                    this0.dismissBottomSheet();
                }
                return;
            }
        }
    }
}
