/*
 * Opens the quantity bottom sheet in edit mode for one item already on the sale entry. It rebuilds
 * a SaleExpenseItem from the entry item and passes it, with the current quantity, through the
 * dialog's arguments. It also wires an ItemQuantityListener, which writes each change back through
 * the view model and rebinds the item list.
 */
package app.entry;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import app.attachment.ui.AmountDialog;
import app.binding.LoadingScrollBinding;
import kotlin.Unit;
import app.sales.EntryRequestItem;
import app.sales.SaleExpenseItem;
import app.util.AppUtils;
import app.util2.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EditItemQuantityAction extends Lambda implements Function0 {
    public final EntryRequestItem item;
    public final ZalraTroFragment fragment;

    public EditItemQuantityAction(ZalraTroFragment zalraTroFragment, EntryRequestItem entryRequestItem) {
        super(0);
        this.fragment = zalraTroFragment;
        this.item = entryRequestItem;
    }

    @Override
    public Object invoke() {
        ZalraTroFragment fragment = this.fragment;
        EntryRequestItem entryRequestItem = this.item;
        int index = ZalraTroFragment.INIT_INDEX;
        Objects.requireNonNull(fragment);
        // The item id and name are checked non-null because the dialog item is built from them. A
        // missing tax percentage is sent as 0.0.
        Long itemId = entryRequestItem.getItemId();
        NullChecks.checkNotNull(itemId);
        long id = itemId;
        String itemName = entryRequestItem.itemName;
        NullChecks.checkNotNull(itemName);
        Integer unitPrice = entryRequestItem.getUnitPrice();
        Double taxPercentage = entryRequestItem.getTaxPercentage();
        double tax = taxPercentage == null ? 0.0 : taxPercentage.doubleValue();
        SaleExpenseItem saleExpenseItem = new SaleExpenseItem(id, itemName, null, unitPrice, null, tax, null, null, 128);
        Double quantity = entryRequestItem.getQuantity();
        NullChecks.checkParameterNotNull(saleExpenseItem, "saleExpenseItem");
        AmountDialog itemQuantityDialog = new AmountDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_EDIT", true);
        bundle.putParcelable("KEY_ITEM", saleExpenseItem);
        // The quantity key is only added when the entry has a quantity.
        if (quantity != null) {
            bundle.putDouble("KEY_ITEM_QUANTITY", quantity);
        }
        itemQuantityDialog.setArguments(bundle);
        // The listener is attached before show, so callbacks from the first change already reach
        // the fragment.
        itemQuantityDialog.listener = new ItemQuantityListener(fragment, entryRequestItem);
        // The sheet is shown only when the fragment has an activity with a fragment manager.
        // Otherwise nothing opens, and the action still returns Unit.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                Context context = fragment.requireContext();
                NullChecks.checkNotNullMessage(context, "requireContext()");
                LoadingScrollBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitializedProperty("binding");
                }
                RelativeLayout root = binding.rootView;
                NullChecks.checkNotNullMessage(root, "binding.root");
                // The keyboard is hidden against the root view before the sheet opens, so it does
                // not sit over the sheet.
                AppUtils.hideKeyboard(context, root);
                itemQuantityDialog.show(supportFragmentManager, "ItemQuantityBottomSheet");
            }
        }
        return Unit.INSTANCE;
    }
}
