/*
 * Supplies two pages to a ViewPager2: position 0 is the against-entries fragment, and every other
 * position is the against-balance fragment. Both fragments are created once in the constructor,
 * and createFragment returns those same instances each time it is called.
 */
package salepayment.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import base.BaseActivity;
import app.util2.NullChecks;

public final class SalesPaymentPagerAdapter extends FragmentStateAdapter {
    public SalesPaymentAgainstBalanceFragment balanceFragment;
    public SalesPaymentAgainstEntriesFragment entryFragment;

    public SalesPaymentPagerAdapter(BaseActivity baseActivity) {
        super(baseActivity);
        NullChecks.checkParameterNotNull(baseActivity, "activity");
        SalesPaymentAgainstEntriesFragment salesPaymentAgainstEntriesFragment = new SalesPaymentAgainstEntriesFragment();
        this.entryFragment = salesPaymentAgainstEntriesFragment;
        SalesPaymentAgainstBalanceFragment salesPaymentAgainstBalanceFragment = new SalesPaymentAgainstBalanceFragment();
        this.balanceFragment = salesPaymentAgainstBalanceFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        // Any position other than 0, including out-of-range ones, returns the balance fragment.
        return position == 0 ? this.entryFragment : this.balanceFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Fixed at two pages, matching the two fragments created in the constructor.
        return 2;
    }
}
