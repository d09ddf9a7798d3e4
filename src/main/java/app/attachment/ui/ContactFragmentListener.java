/*
 * Callback taking the ContactAutocompleteFragment in which a contact was selected.
 */
package app.attachment.ui;

public interface ContactFragmentListener {

    void onContactSelected(ContactAutocompleteFragment autocompleteFragment);
}
