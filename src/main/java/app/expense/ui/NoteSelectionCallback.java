package app.expense.ui;

import app.attachment.ui.NoteBottomSheet;

/**
 * Relays note sheet results to the host fragment. Both paths set the form's note first and then
 * refresh the notes card.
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
        // The note is set before updateNotes, so the refresh sees the new value.
        addEditNonVendorEntryFragment.getViewModel().getVendorForm().setNote(null);
        this.host.updateNotes();
    }

    @Override
    public void onSave(String note) {
        AddEditNonVendorEntryFragment addEditNonVendorEntryFragment = this.host;
        int unsetValue = AddEditNonVendorEntryFragment.UNSET_VALUE;
        addEditNonVendorEntryFragment.getViewModel().getVendorForm().setNote(note);
        this.host.updateNotes();
    }
}
