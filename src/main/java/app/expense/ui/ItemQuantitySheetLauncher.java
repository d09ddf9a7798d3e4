/*
 * Opens the quantity editing dialog for one entry item when invoked as a no-argument Kotlin
 * function. It rebuilds a SaleExpenseItem from the entry item and packs it, with an edit flag and
 * the current quantity, into the dialog's arguments. It then attaches an ItemQuantityListener for
 * the same fragment and item, hides the keyboard, and shows the dialog through the activity's
 * fragment manager.
 */
package app.expense.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.attachment.ui.AmountDialog;
import app.binding.VendorEntryBinding;
import app.sales.EntryRequestItem;
import app.sales.SaleExpenseItem;
import app.util.AppUtils;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemQuantitySheetLauncher extends Lambda implements Function0 {
    public final VendorEntryFragment fragment;
    public final EntryRequestItem item;

    public ItemQuantitySheetLauncher(VendorEntryFragment fragment, EntryRequestItem item) {
        super(0);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public Object invoke() {
        VendorEntryFragment binding = this.fragment;
        EntryRequestItem item = this.item;
        int i = VendorEntryFragment.DEFAULT_VALUE;
        Objects.requireNonNull(binding);
        Long itemId = item.getItemId();
        // The item id and name must be non-null; checkNotNull throws NullPointerException
        // otherwise, before any dialog is built.
        Intrinsics.checkNotNull(itemId);
        long longValue = itemId.longValue();
        String itemName = item.itemName;
        Intrinsics.checkNotNull(itemName);
        Integer unitPrice = item.getUnitPrice();
        Double taxPercentage = item.getTaxPercentage();
        // A missing tax percentage is passed on as 0.0.
        double doubleValue = taxPercentage == null ? 0.0d : taxPercentage.doubleValue();
        SaleExpenseItem saleExpenseItem = new SaleExpenseItem(longValue, itemName, null, unitPrice, null, doubleValue, null, null, 128);
        Double quantity = item.getQuantity();
        Intrinsics.checkNotNullParameter(saleExpenseItem, "saleExpenseItem");
        AmountDialog dialogFragment = new AmountDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_EDIT", true);
        bundle.putParcelable("KEY_ITEM", saleExpenseItem);
        // Without a quantity the key is left out, so the dialog gets no KEY_ITEM_QUANTITY entry at
        // all rather than a zero.
        if (quantity != null) {
            bundle.putDouble("KEY_ITEM_QUANTITY", quantity.doubleValue());
        }
        dialogFragment.setArguments(bundle);
        dialogFragment.listener = new ItemQuantityListener(binding, item);
        FragmentActivity activity = binding.getActivity();
        // With no activity or fragment manager, the dialog is built but never shown, and the call
        // still returns Unit.
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Context context = binding.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                VendorEntryBinding entryBinding = binding.binding;
                if (entryBinding != null) {
                    NestedScrollView root = entryBinding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    // The keyboard is hidden against the root view before the sheet opens; a null
                    // binding here raises UninitializedPropertyAccessException naming binding.
                    AppUtils.hideKeyboard(context, root);
                    dialogFragment.show(fragmentManager, "ItemQuantityBottomSheet");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
