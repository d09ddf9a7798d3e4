package app.expense.ui;

import app.attachment.ui.NoteBottomSheet;

/**
 * Relays note sheet results to the host fragment. Both paths set the admin note first and then
 * refresh attachments.
 */
public final class NoteSelectionCallback implements NoteBottomSheet.NoteCallback {
    public final AddEditNonVendorEntryFragment host;

    public NoteSelectionCallback(AddEditNonVendorEntryFragment addEditNonVendorEntryFragment) {
        this.host = addEditNonVendorEntryFragment;
    }

    @Override
    public void onDelete() {
        AddEditNonVendorEntryFragment addEditNonVendorEntryFragment = this.host;
        int unsetValue = AddEditNonVendorEntryFragment.UNSET_VALUE;
        // The note is set before updateAttachments, so the refresh sees the new value.
        addEditNonVendorEntryFragment.getViewModel().adminNoteLiveData.l(null);
        this.host.updateAttachments();
    }

    @Override
    public void onSave(String note) {
        AddEditNonVendorEntryFragment addEditNonVendorEntryFragment = this.host;
        int unsetValue = AddEditNonVendorEntryFragment.UNSET_VALUE;
        addEditNonVendorEntryFragment.getViewModel().adminNoteLiveData.l(note);
        this.host.updateAttachments();
    }
}
