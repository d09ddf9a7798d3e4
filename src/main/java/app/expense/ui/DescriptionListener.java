/*
 * Applies the note sheet's result to the entry form: deleting clears the note, saving stores the
 * new text, and both then ask the fragment to redraw its notes section.
 */
package app.expense.ui;

import app.attachment.ui.NoteBottomSheet;

public final class DescriptionListener implements NoteBottomSheet.NoteCallback {
    public final VendorEntryFragment fragment;

    public DescriptionListener(VendorEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete() {
        VendorEntryFragment binding = this.fragment;
        int i = VendorEntryFragment.DEFAULT_VALUE;
        // The form is changed before updateNotes runs, so the redraw reads the new note.
        binding.getViewModel().getExpenseEntryForm().setNote(null);
        this.fragment.updateNotes();
    }

    @Override
    public void onSave(String str) {
        VendorEntryFragment binding = this.fragment;
        int i = VendorEntryFragment.DEFAULT_VALUE;
        binding.getViewModel().getExpenseEntryForm().setNote(str);
        this.fragment.updateNotes();
    }
}
