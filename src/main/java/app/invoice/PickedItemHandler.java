/*
 * Sheet-side handling of a suggestion pick: the item becomes the sheet's entryRequestItem, may be
 * renamed from the search text, and is then shown through populateFields.
 */
package app.invoice;

import app.binding.CustomerInputBinding;
import app.sales.EntryRequestItem;
import app.suggest.ItemSuggestionAdapter;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/** Applies a picked item suggestion to KachhaEntryBottomSheet. */
public final class PickedItemHandler implements ItemSuggestionAdapter.ItemSelectListener {

    public final KachhaEntryBottomSheet sheet;

    public PickedItemHandler(KachhaEntryBottomSheet kachhaEntryBottomSheet) {
        this.sheet = kachhaEntryBottomSheet;
    }

    @Override
    public void onSelect(EntryRequestItem entryRequestItem) {
        // The sheet keeps this same instance, so the rename below changes the object stored on it.
        this.sheet.entryRequestItem = entryRequestItem;
        if (entryRequestItem.getItemId() == null) {
            KachhaEntryBottomSheet kachhaEntryBottomSheet = this.sheet;
            EntryRequestItem entryRequestItem2 = kachhaEntryBottomSheet.entryRequestItem;
            if (entryRequestItem2 != null) {
                CustomerInputBinding customerInputBinding = kachhaEntryBottomSheet.binding;
                if (customerInputBinding != null) {
                    // Items without an itemId take the search text trimmed; e.g. "  sugar "
                    // becomes "sugar".
                    entryRequestItem2.setName(StringsKt.trim(customerInputBinding.autoCompleteText.getText().toString()).toString());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // The name is set before populateFields is called.
        this.sheet.populateFields();
        CustomerInputBinding customerInputBinding2 = this.sheet.binding;
        if (customerInputBinding2 != null) {
            customerInputBinding2.autoCompleteText.clearFocus();
        } else {
            // An unset binding throws here, so picks must only arrive after the sheet's view is
            // bound.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
