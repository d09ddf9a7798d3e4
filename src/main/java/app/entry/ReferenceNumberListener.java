/*
 * Writes the note from the note bottom sheet onto the sale entry form and redraws the notes
 * section.
 */
package app.entry;

import app.attachment.ui.NoteBottomSheet;

public final class ReferenceNumberListener implements NoteBottomSheet.NoteCallback {
    public final ZalraTroFragment fragment;

    public ReferenceNumberListener(ZalraTroFragment zalraTroFragment) {
        this.fragment = zalraTroFragment;
    }

    @Override
    public void onDelete() {
        // Deleting stores null rather than an empty string. Both paths rebind so the section
        // matches the form.
        ZalraTroFragment fragment = this.fragment;
        int index = ZalraTroFragment.INIT_INDEX;
        fragment.getSalesViewModel().getEntryForm().setNote(null);
        this.fragment.bindNotes();
    }

    @Override
    public void onSave(String note) {
        ZalraTroFragment fragment = this.fragment;
        int index = ZalraTroFragment.INIT_INDEX;
        fragment.getSalesViewModel().getEntryForm().setNote(note);
        this.fragment.bindNotes();
    }
}
