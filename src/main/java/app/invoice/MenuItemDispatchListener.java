package app.invoice;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import analytics.AnalyticsTracker;
import com.pelvonor.quatedex.R;
import app.entry.ZalraTroFragment;
import app.util2.NullChecks;

/** Handles the additional charges and discount items of the sales popup menu for either sales screen. */
public final class MenuItemDispatchListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * 0 means the owner is a WelnoTiaEntryFragment and 1 a ZalraTroFragment. Only the
     * constructors set it, so the casts below always match.
     */
    public final int kind;
    public final Object owner;

    public MenuItemDispatchListener(WelnoTiaEntryFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public MenuItemDispatchListener(ZalraTroFragment owner) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int num = kind;
        if (num == 0) {
            WelnoTiaEntryFragment host = (WelnoTiaEntryFragment) owner;
            int i = WelnoTiaEntryFragment.DEFAULT_FLAG;
            NullChecks.checkParameterNotNull(host, "this$0");
            int itemId = menuItem.getItemId();
            if (itemId == R.id.additional_charges) {
                host.openAdditionalChargesSheet();
                return true;
            } else if (itemId != R.id.discount) {
                return false;
            } else {
                host.openDiscountSheet();
                return true;
            }
        } else {
            ZalraTroFragment host = (ZalraTroFragment) owner;
            NullChecks.checkParameterNotNull(host, "this$0");
            int itemId2 = menuItem.getItemId();
            if (itemId2 == R.id.additional_charges) {
                // Only the ZalraTroFragment path logs analytics before opening a sheet. The
                // retail path opens its sheets directly.
                Context requireContext = host.requireContext();
                NullChecks.checkNotNullExpressionValue(requireContext, "requireContext()");
                AnalyticsTracker.instance.logEvent(requireContext, "Clicked Add Additional Charges", null, "sales", null, null);
                host.showAdditionalCharges();
                return true;
            } else if (itemId2 != R.id.discount) {
                return false;
            } else {
                Context requireContext2 = host.requireContext();
                NullChecks.checkNotNullExpressionValue(requireContext2, "requireContext()");
                AnalyticsTracker.instance.logEvent(requireContext2, "Clicked Add Discount", null, "sales", null, null);
                host.showDiscount();
                return true;
            }
        }
    }
}
