/*
 * Receives the results of two activities launched from the vendor entry fragment, with the branch
 * chosen by the kind passed at construction. Kind 0 takes a picked vendor, and any other kind
 * takes a list of selected items. Each branch acts only on RESULT_OK, writes into the view model's
 * expense entry form, and then asks the fragment to redraw the matching section.
 */
package app.expense.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.sales.CustomerVendor;
import app.sales.EntryRequestItem;
import app.sales.ExpenseEntryRequest;
import app.sales.SaleExpenseItem;

import com.pelvonor.quatedex.expenses.viewmodel.ExpenseEntryViewModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExpenseActivityResultListener implements ActivityResultCallback {

    public final VendorEntryFragment fragment;
    /**
     * 0 selects the vendor branch; every other value selects the item branch.
     */
    public final int kind;

    public ExpenseActivityResultListener(VendorEntryFragment vendorEntryFragment, int i) {
        this.kind = i;
        this.fragment = vendorEntryFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 0: {
                VendorEntryFragment binding = fragment;
                ActivityResult result = (ActivityResult) obj;
                int i2 = VendorEntryFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(binding, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled or other result leaves the form unchanged.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // A missing intent or KEY_VENDOR extra yields null, which clears both the
                    // vendor id and the vendor name instead of keeping the old vendor.
                    CustomerVendor customerVendor = data == null ? null : (CustomerVendor) data.getParcelableExtra("KEY_VENDOR");
                    binding.getViewModel().getExpenseEntryForm().setVendorId(customerVendor == null ? null : customerVendor.getId());
                    binding.getViewModel().expenseEntryForm.vendorName = customerVendor == null ? null : customerVendor.getName();
                    binding.updateVendorSection();
                    return;
                }
                return;
            }
            default: {
                VendorEntryFragment binding2 = fragment;
                ActivityResult result2 = (ActivityResult) obj;
                int i3 = VendorEntryFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(binding2, "this$0");
                if (result2.getResultCode() == -1) {
                    ExpenseEntryViewModel viewModel = binding2.getViewModel();
                    Intent data2 = result2.getData();
                    Bundle extras;
                    ArrayList<SaleExpenseItem> selectedItems;
                    // A missing intent or extras bundle gives null here.
                    if (data2 != null && (extras = data2.getExtras()) != null) {
                        selectedItems = extras.getParcelableArrayList("KEY_SELECTED_ITEMS");
                    } else {
                        selectedItems = null;
                    }
                    ExpenseEntryRequest form = viewModel.getExpenseEntryForm();
                    ArrayList<EntryRequestItem> items = null;
                    if (selectedItems != null) {
                        // collectionSizeOrDefault returns the list's size here, so the new list is
                        // sized for one entry per selected item.
                        items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                        for (SaleExpenseItem selectedItem : selectedItems) {
                            // Each selected item becomes a request item carrying its item id, unit
                            // price, quantity, tax percentage and name.
                            items.add(new EntryRequestItem(null, Long.valueOf(selectedItem.getItemId()), selectedItem.getUnitPrice(),
                                    selectedItem.quantity, Double.valueOf(selectedItem.getTaxPercentage()), null, null,
                                    selectedItem.getName(), 0, 353));
                        }
                    }
                    // When no list came back, setItems receives null, so the form's previous items
                    // are dropped rather than kept.
                    form.setItems(items);
                    binding2.updateItems();
                    return;
                }
                return;
            }
        }
    }
}
