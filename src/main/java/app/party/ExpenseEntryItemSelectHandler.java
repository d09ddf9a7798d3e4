/*
 * Runs when a month's overview item is selected. It stores the item's adapter position under its
 * formatted month and swaps that month's section for a loader. It then pushes the fragment's
 * vendor id and name into the shared view model, marks the detail state as loading, and starts a
 * coroutine that fetches that month's entries. The position is stored before showMonthLoader runs,
 * since showMonthLoader looks positions up in the same map.
 */
package app.party;

import androidx.lifecycle.ViewModelKt;
import app.observers.ExpenseOverviewItem;
import app.sales.ExpenseEntriesResponse;
import app.sales.ExpenseOverview;
import app.util.AppUtils;
import app.vendorprofile.coroutines.VendorExpenseEntriesFetcher;
import com.pelvonor.quatedex.components.ResponseWrapper;
import com.pelvonor.quatedex.vendorprofile.viewmodel.VendorProfileViewModel;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Records the month section's position, shows its loader and loads the month's entries
public final class ExpenseEntryItemSelectHandler extends Lambda implements Function1 {
    public final ExpenseOverview overview;
    public final VendorExpenseFragment fragment;

    @Override
    public Object invoke(Object o) {
        ExpenseOverviewItem entryUIItem = (ExpenseOverviewItem) o;
        Intrinsics.checkNotNullParameter(entryUIItem, "entryUIItem");
        Date date = overview.getParsedDate();
        String month;
        if (date == null) {
            month = null;
        } else {
            month = AppUtils.formatDateWithPattern(date, "MMM yyyy");
        }
        Map<String, Integer> monthHeaderPositions = this.fragment.monthHeaderPositions;
        // A null parsed date leaves month null, and this check then throws before anything is
        // stored or loaded.
        Intrinsics.checkNotNull(month);
        monthHeaderPositions.put(month, this.fragment.getAdapter().getAdapterPosition(entryUIItem));
        this.fragment.showMonthLoader(overview.getDate());
        this.fragment.getViewModel().setVendorId(this.fragment.getVendorId());
        VendorProfileViewModel viewModel = this.fragment.getViewModel();
        VendorExpenseFragment fragment = this.fragment;
        viewModel.setVendorName(fragment.vendorName);
        VendorProfileViewModel detailViewModel = fragment.getViewModel();
        String entriesDate = overview.getDate();
        Intrinsics.checkNotNull(entriesDate);
        Objects.requireNonNull(detailViewModel);
        Intrinsics.checkNotNullParameter(entriesDate, "date");
        // Setting Loading first lets the detail observer show progress for this date before the
        // fetch result arrives.
        detailViewModel.getDetailState().setValue(new ResponseWrapper.Loading<>(new ExpenseEntriesResponse(entriesDate, null, null, null, null, 30)));
        // The fetch runs in the view model's scope, so it is cancelled with the view model rather
        // than with the fragment's view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(detailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> new VendorExpenseEntriesFetcher(detailViewModel, entriesDate).invoke(c));
        return Unit.INSTANCE;
    }

    public ExpenseEntryItemSelectHandler(ExpenseOverview overview, VendorExpenseFragment fragment) {
        super(1);
        this.overview = overview;
        this.fragment = fragment;
    }
}
