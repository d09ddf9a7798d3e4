package app.invoice;

import app.attachment.ui.NoteBottomSheet;

/** Stores the text from NoteBottomSheet on the entry form of the fragment and rebinds it. */
public final class SearchSelectionListener implements NoteBottomSheet.NoteCallback {

    public final WelnoTiaEntryFragment fragment;

    public SearchSelectionListener(WelnoTiaEntryFragment welnoTiaEntryFragment) {
        this.fragment = welnoTiaEntryFragment;
    }

    @Override
    public void onDelete() {
        // Deleting stores null rather than an empty note; bindNotes runs after each change so the
        // form shows the stored value.
        this.fragment.getWelnoTiaViewModel().entryForm.setNote(null);
        this.fragment.bindNotes();
    }

    @Override
    public void onSave(String str) {
        this.fragment.getWelnoTiaViewModel().entryForm.setNote(str);
        this.fragment.bindNotes();
    }
}
