/*
 * Backs a ViewPager2 with four report pages hosted by the given activity. Position 0 gives
 * CategoryReportFragment, 1 gives ExpenseReportFragment2, 2 gives ExpenseReportFragment, and every
 * other position gives ItemReportFragment.
 */
package app.expensereport.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import base.BaseActivity;

/**
 * createFragment builds a new page fragment each time it is called and keeps the latest one in
 * its field.
 */
public final class ReportPagerAdapter extends FragmentStateAdapter {
    public CategoryReportFragment summaryFragment = new CategoryReportFragment();
    public ExpenseReportFragment2 vendorsFragment = new ExpenseReportFragment2();
    public ExpenseReportFragment itemsFragment = new ExpenseReportFragment();
    public ItemReportFragment fallbackFragment = new ItemReportFragment();

    public ReportPagerAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? (summaryFragment = new CategoryReportFragment()) :
                position == 1 ? (vendorsFragment = new ExpenseReportFragment2()) :
                position == 2 ? (itemsFragment = new ExpenseReportFragment()) : (fallbackFragment = new ItemReportFragment());
    }

    @Override
    public int getItemCount() {
        // Fixed at four, so positions run from 0 to 3, and position 3 is the only one that reaches
        // the ItemReportFragment branch.
        return 4;
    }
}
