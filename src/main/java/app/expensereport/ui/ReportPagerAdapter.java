package app.expensereport.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import base.BaseActivity;

/**
 * Each page fragment is created once as a field, and createFragment returns that same instance
 * every time.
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
        // Positions 0 to 2 have their own page. Position 3, and anything above it, gets
        // fallbackFragment.
        return position == 0 ? summaryFragment :
                position == 1 ? vendorsFragment : position == 2 ? itemsFragment : fallbackFragment;
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
