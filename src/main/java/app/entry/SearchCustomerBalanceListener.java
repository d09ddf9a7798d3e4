/*
 * Updates the customer overview's summary card whenever the report's count listener fires with an
 * amount.
 */
package app.entry;

import com.pelvonor.quatedex.R;
import com.pelvonor.quatedex.zalratro.ui.SearchCustomerOverviewActivity;

import app.binding.ReportSummaryBinding;
import app.util.AppUtils;
import sales.ReportFragment;
import androidx.core.content.ContextCompat;

public final class SearchCustomerBalanceListener implements ReportFragment.CountListener {

    public final SearchCustomerOverviewActivity activity;

    public SearchCustomerBalanceListener(SearchCustomerOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountChanged(Integer amount) {
        ReportSummaryBinding reportMain = activity.binding.contentBinding.overviewSection;

        // Null is checked first, so unboxing never sees null; only an exact zero counts as
        // cleared.
        boolean allGenerated = amount != null && amount == 0;

        if (allGenerated) {
            reportMain.tvTitle.setText(activity.binding.rootView.getContext().getString(R.string.label_all_dues_cleared));
            // The amount text is blanked so an earlier value does not linger.
            reportMain.tvAmount.setText("");
        } else {
            reportMain.tvTitle.setText(activity.binding.rootView.getContext().getString(R.string.label_yet_to_receive_till_date));

            // A negative amount is shown in green using the plain currency formatter with true. A
            // positive or null one is shown in red, and a null amount reaches the formatter as
            // null.
            if (amount != null && amount < 0) {
                reportMain.tvAmount.setTextColor(ContextCompat.getColor(activity, R.color.green_primary));
                reportMain.tvAmount.setText(AppUtils.formatPaiseAsCurrency(activity.binding.rootView.getContext(), amount.doubleValue(), true));
            } else {
                reportMain.tvAmount.setTextColor(ContextCompat.getColor(activity, R.color.red_primary));
                reportMain.tvAmount.setText(AppUtils.formatPaiseAsCurrencyWithFlags(activity.binding.rootView.getContext(),
                        amount != null ? Double.valueOf(amount.intValue()) : null, false, 4));
            }
        }
    }
}
