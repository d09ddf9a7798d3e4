/*
 * Runs as the one-argument callback for a month item of the customer's sales list. It turns the
 * provider's parsed date into a "MMM yyyy" label and records the item's adapter position under
 * that label in the fragment's monthIndexMap. It then copies the customer id and name into the
 * view model, posts a Loading state for that month and launches the month's entry load in the view
 * model's scope.
 */
package app.customerprofile;

import sales.SaleExpenseEntryItem;
import androidx.lifecycle.ViewModelKt;
import app.sales.SaleEntriesResponse;
import app.sales.SalesOverview;
import app.util.AppUtils;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.customerprofile.viewmodel.CustomerProfileViewModel;

import customerprofile.coroutines.CustomerSaleEntriesFlow;

import java.util.Date;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EntryMonthHandler extends Lambda implements Function1 {
    public final SalesOverview $entryProvider;
    public final CustomerProfileFragment this$0;

    public EntryMonthHandler(SalesOverview entryProvider, CustomerProfileFragment that) {
        super(1);
        this.$entryProvider = entryProvider;
        this.this$0 = that;
    }

    // Remembers the month's adapter position, shows a loader there and requests that month's entries.
    @Override
    public Object invoke(Object p1) {
        SaleExpenseEntryItem entryUIItem = (SaleExpenseEntryItem) p1;
        Date date = $entryProvider.getParsedDate();
        String monthKey;
        if (date == null) {
            monthKey = null;
        } else {
            monthKey = AppUtils.formatDateWithPattern(date, "MMM yyyy");
        }
        Map<String, Integer> monthIndexMap = this$0.monthIndexMap;
        // A null parsed date leaves no label, and this check throws before anything is stored or
        // shown.
        Objects.requireNonNull(monthKey);
        // Groupie reports -1 when the item is not in the adapter; showLoaderForMonth then skips
        // it.
        monthIndexMap.put(monthKey, this$0.getAdapter().getAdapterPosition(entryUIItem));
        // The loader is looked up under the same label as the key stored above.
        this$0.showLoaderForMonth(monthKey);
        this$0.getViewModel().customerId = this$0.getCustomerId();
        CustomerProfileViewModel model = this$0.getViewModel();
        CustomerProfileFragment fragment = this$0;
        model.customerName = fragment.customerName;
        CustomerProfileViewModel viewModel = fragment.getViewModel();
        // The provider's raw date string, not the formatted label, identifies the month for
        // loading. A null here throws after the loader is already shown.
        String month = $entryProvider.getDate();
        Objects.requireNonNull(month);
        // The Loading state carries a response holding only the month. Mask 30 sets bits 1 to 4,
        // so the four nulls are replaced by the response's defaults.
        viewModel.getMutableSales().setValue(new ResponseWrapper.Loading<>(new SaleEntriesResponse(month, null, null, null, null, 30)));
        // The load runs in viewModelScope with default start, so it is scheduled at once and is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new CustomerSaleEntriesFlow(viewModel, month).load(c));
        return Unit.INSTANCE;
    }
}
