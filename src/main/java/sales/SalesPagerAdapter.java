/*
 * Supplies the three sales pages to a ViewPager2: all entries, invoices and payments, each a
 * SalesHomeFragment built for its filter.
 */
package sales;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import base.BaseActivity;

import com.pelvonor.quatedex.sales.ui.SalesFilter;

import kotlin.jvm.internal.Intrinsics;

public final class SalesPagerAdapter extends FragmentStateAdapter {

    /**
     * The three fragments are built once, when the adapter is constructed, and createFragment
     * hands back these same instances each time.
     */
    public SalesHomeFragment allEntriesFragment = SalesHomeFragment.newInstance(SalesFilter.ALL_ENTRIES);
    public SalesHomeFragment invoicesFragment = SalesHomeFragment.newInstance(SalesFilter.INVOICES);
    public SalesHomeFragment paymentsFragment = SalesHomeFragment.newInstance(SalesFilter.PAYMENTES);

    @Override
    public Fragment createFragment(int i) {
        // Position 0 gives all entries and 1 gives invoices. Any other position, including an
        // out-of-range one, gives payments.
        if (i == 0) {
            return this.allEntriesFragment;
        }
        if (i != 1) {
            return this.paymentsFragment;
        }
        return this.invoicesFragment;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    public SalesPagerAdapter(BaseActivity baseActivity) {

        super(baseActivity);
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
    }
}
