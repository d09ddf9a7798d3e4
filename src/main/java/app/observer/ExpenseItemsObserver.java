/*
 * Rebuilds the expense item picker's list from each item load: a load shows the spinner and hides
 * the list, an error toasts and leaves the list hidden, and a result clears the adapter and
 * refills it in two passes over the same items, selected ones then the rest, before the fragment
 * recomputes its totals.
 */
package app.observer;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.components.ResponseWrapper;

import java.util.Collections;
import java.util.List;

import app.attachment.ui.OverviewRowItem;
import app.attachment.ui.SelectEntryItem;
import app.attachment.ui.SubtitleItem;
import app.error.ErrorMessages;
import app.expenseCategory.ItemQuantitySheetCallback;
import app.expenseCategory.ItemSelectionCallback;
import app.expenseCategory.SelectExpenseItemFragment;
import app.sales.SaleExpenseItem;
import app.sales.SaleExpenseItemResponse;
import app.util.AppUtils;
import kotlin.jvm.functions.Function3;

/**
 * The expense item picker's list: the items already added first, under their own title, then the
 * rest; ticking a row asks for its quantity. The totals follow each load.
 */
public final class ExpenseItemsObserver implements Observer<ResponseWrapper<SaleExpenseItemResponse>> {
    public final SelectExpenseItemFragment fragment;

    public ExpenseItemsObserver(SelectExpenseItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ResponseWrapper<SaleExpenseItemResponse> response) {
        // Hiding the list here means a later error leaves it hidden, since the error branch does
        // not show it again.
        if (response instanceof ResponseWrapper.Loading) {
            AppUtils.showView(fragment.bottomSheet.progressCircular);
            fragment.setListVisible(false);
            return;
        }
        AppUtils.hideView(fragment.bottomSheet.progressCircular);
        if (response instanceof ResponseWrapper.Error) {
            Toast.makeText(fragment.getContext(), ErrorMessages.getErrorMessage(ErrorMessages.INSTANCE, fragment.requireContext(), ((ResponseWrapper.Error) response).error, null, 4), Toast.LENGTH_SHORT).show();
            return;
        }
        SaleExpenseItemResponse data = response.getData();
        // A missing response body or item list counts as no items, which hides the list and adds
        // no rows.
        List<SaleExpenseItem> items = data == null || data.getItems() == null ? Collections.emptyList() : data.getItems();
        fragment.setListVisible(!items.isEmpty());
        fragment.getAdapter().clear();
        addSection(fragment.getString(R.string.label_added_items), items, true);
        addSection(fragment.getString(R.string.label_item_list_select_to_add), items, false);
        fragment.updateTotals();
    }

    /** The added (or the other) items in response order, under the title when there is one. */
    private void addSection(String title, List<SaleExpenseItem> items, boolean added) {
        // The title goes in only before the first matching item, so a section with no items adds
        // nothing. With items A (selected), B, C (selected), the added pass gives title, A, C and
        // the other pass gives title, B.
        boolean titled = false;
        for (SaleExpenseItem item : items) {
            if (item.selected != added) {
                continue;
            }
            if (!titled) {
                fragment.getAdapter().add(new SubtitleItem(title));
                titled = true;
            }
            // Selected rows get an ItemQuantitySheetCallback and the rest an
            // ItemSelectionCallback, each bound to this row's item.
            Function3 onCheckedChange = added ? new ItemQuantitySheetCallback(fragment, item) : new ItemSelectionCallback(fragment, item);
            fragment.getAdapter().add(new SelectEntryItem(fragment.getViewModel().mapToExpenseItem(item), onCheckedChange));
            fragment.getAdapter().add(new OverviewRowItem((Integer) null));
        }
    }
}
