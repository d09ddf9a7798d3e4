package app.observers;

import androidx.lifecycle.Observer;

import com.pelvonor.quatedex.components.ResponseWrapper;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.Group;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.customerprofile.CustomerProfileFragment;
import app.livedata.CustomerObserver;
import app.sales.SaleEntriesResponse;
import app.sales.SaleEntry;
import app.util.AppUtils;

/**
 * Fills one month's group of the customer's profile with the sales that month's fetch returned; a
 * failed fetch empties the group. A month whose group is not at a recorded position is dropped.
 */
public final class SalesObserver implements Observer<ResponseWrapper<SaleEntriesResponse>> {
    public final CustomerProfileFragment fragment;

    public SalesObserver(CustomerProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ResponseWrapper<SaleEntriesResponse> response) {
        SaleEntriesResponse data = response.getData();
        Date date = null;
        if (response instanceof ResponseWrapper.Success) {
            // The month comes from the first sale's date, or from the response date when there are no sales.
            List<SaleEntry> entries = data == null ? null : data.getEntries();
            if (entries != null && !entries.isEmpty()) {
                date = entries.get(0).parseDate();
            } else if (data != null) {
                date = data.parseDate();
            }
        } else if (response instanceof ResponseWrapper.Error && data != null) {
            date = data.parseDate();
        } else {
            // Loading: EntryMonthHandler has already put the loader in the month's group.
            return;
        }
        String month = date == null ? null : AppUtils.formatDateWithPattern(date, "MMM yyyy");
        Integer position = fragment.monthIndexMap.get(month);
        if (position == null || position.intValue() == -1) {
            return;
        }
        Group group = fragment.getAdapter().getGroupAtAdapterPosition(position);
        if (group instanceof ExpandableGroup) {
            List<Group> rows = response instanceof ResponseWrapper.Success ? CustomerObserver.entryRows(fragment, data) : new ArrayList<>();
            ((ExpandableGroup) group).update(rows);
        }
    }
}
