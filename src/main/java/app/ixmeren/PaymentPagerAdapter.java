/*
 * Backs a two-page pager in which position 0 is the entries page and position 1 the total-balance
 * page, matching the tab titles set in PaymentTabsObserver. Both page fragments are created once
 * per adapter and returned on every createFragment call.
 */
package app.ixmeren;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import base.BaseActivity;

public final class PaymentPagerAdapter extends FragmentStateAdapter {
    public ExpenseEntriesFragment entriesTab = new ExpenseEntriesFragment();
    public IxmeRenBalanceFragment totalsTab = new IxmeRenBalanceFragment();

    public PaymentPagerAdapter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public Fragment createFragment(int i) {
        // getItemCount is 2, so i is only 0 or 1, and any non-zero position maps to the totals
        // page.
        return i == 0 ? this.entriesTab : this.totalsTab;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
