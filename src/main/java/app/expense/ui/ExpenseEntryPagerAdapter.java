/*
 * Supplies the expense entry pager's pages: two pages for a new entry (vendor, then non-vendor)
 * and one in the edit flow. The constructor builds both fragments up front, with their argument
 * bundles and the activity as listener. createFragment hands back those same instances.
 */
package app.expense.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import base.BaseActivity;

import com.pelvonor.quatedex.expenseentry.ui.AddEditExpenseEntryActivity;

public final class ExpenseEntryPagerAdapter extends FragmentStateAdapter {

    public final boolean isEditFlow;
    public final boolean hasVendorId;
    public VendorEntryFragment vendorFragment;
    public AddEditNonVendorEntryFragment nonVendorFragment;

    public int getItemCount() {
        return this.isEditFlow ? 1 : 2;
    }

    @Override
    public Fragment createFragment(int i) {
        if (this.isEditFlow) {
            // In the edit flow the position is ignored and hasVendorId picks the single page; for
            // example, true gives the vendor fragment.
            return this.hasVendorId ? this.vendorFragment : this.nonVendorFragment;
        }
        return i == 0 ? this.vendorFragment : this.nonVendorFragment;
    }

    public ExpenseEntryPagerAdapter(BaseActivity baseActivity, boolean z, Long l, String str, boolean z2) {
        super(baseActivity);
        this.isEditFlow = z;
        this.hasVendorId = z2;
        VendorEntryFragment vendorEntryFragment = new VendorEntryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_EDIT_FLOW", z);
        // Vendor id and name are stored only when given. ExpenseEntryObserver always passes an id,
        // -1 when there is no vendor.
        if (l != null) {
            bundle.putLong("KEY_VENDOR_ID", l.longValue());
        }
        if (str != null) {
            bundle.putString("KEY_VENDOR_NAME", str);
        }
        vendorEntryFragment.setArguments(bundle);
        // The cast requires the pager's activity to be an AddEditExpenseEntryActivity, which then
        // listens to both fragments.
        AddEditExpenseEntryActivity addEditExpenseEntryActivity = (AddEditExpenseEntryActivity) baseActivity;
        vendorEntryFragment.updateListener = addEditExpenseEntryActivity;
        this.vendorFragment = vendorEntryFragment;
        AddEditNonVendorEntryFragment addEditNonVendorEntryFragment = new AddEditNonVendorEntryFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("KEY_IS_EDIT_FLOW", z);
        addEditNonVendorEntryFragment.setArguments(bundle2);
        addEditNonVendorEntryFragment.refreshListener = addEditExpenseEntryActivity;
        this.nonVendorFragment = addEditNonVendorEntryFragment;
    }
}
