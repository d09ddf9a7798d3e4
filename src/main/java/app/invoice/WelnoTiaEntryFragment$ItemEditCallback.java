/*
 * Receives the result of a KachhaEntryBottomSheet opened for one item in the fragment's
 * entryItems. It dismisses the sheet, changes entryItems, refreshes the save state through
 * updateSaveStateWithDefault, and redraws with showItemsList.
 */
package app.invoice;

import app.sales.EntryRequestItem;

public final class WelnoTiaEntryFragment$ItemEditCallback implements KachhaEntryBottomSheet.SubmitListener {
    public final KachhaEntryBottomSheet sheet;
    public final WelnoTiaEntryFragment fragment;
    public final EntryRequestItem item;

    public WelnoTiaEntryFragment$ItemEditCallback(KachhaEntryBottomSheet sheet, WelnoTiaEntryFragment fragment, EntryRequestItem item) {
        this.sheet = sheet;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onSubmit(EntryRequestItem result, boolean isEdit) {
        sheet.dismiss();
        // An edit removes the original item and appends the result, so the edited item moves to
        // the end of entryItems.
        if(isEdit) {
            fragment.entryItems.remove(item);
            fragment.entryItems.add(result);
            WelnoTiaEntryFragment.updateSaveStateWithDefault(fragment, false, 1);
            fragment.showItemsList();
        }
        // A new item (isEdit false) is simply appended. The refresh below runs on both paths.
        if(!isEdit) {
            fragment.entryItems.add(result);
        }
        WelnoTiaEntryFragment.updateSaveStateWithDefault(fragment, false, 1);
        fragment.showItemsList();
    }

    @Override
    public void onDismiss() {
        sheet.dismiss();
        // Called once the sheet's delete is confirmed (DeleteSheetListener): the item leaves entryItems.
        fragment.entryItems.remove(item);
        WelnoTiaEntryFragment.updateSaveStateWithDefault(fragment, false, 1);
        fragment.showItemsList();
    }
}
