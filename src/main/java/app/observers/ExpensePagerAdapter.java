/*
 * Supplies the two pages of an expense view pager: the entries list and a vendor search screen
 * with its search flow turned off. Both fragments are created once in the constructor and returned
 * as the same instances on every request.
 */
package app.observers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import base.BaseActivity;

public final class ExpensePagerAdapter extends FragmentStateAdapter {

    public ExpenseEntriesFragment entriesFragment;
    public SearchVendorFragment expensesFragment;

    public ExpensePagerAdapter(BaseActivity activity) {
        super(activity);
        entriesFragment = new ExpenseEntriesFragment();
        SearchVendorFragment searchVendorFragment = new SearchVendorFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_SEARCH_FLOW", false);
        searchVendorFragment.setArguments(bundle);
        expensesFragment = searchVendorFragment;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 gives the entries list; any other position gives the vendor search fragment.
        return position == 0 ? entriesFragment : expensesFragment;
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages, matching the two fragments built in the constructor.
        return 2;
    }
}
