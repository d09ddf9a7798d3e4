/*
 * Reports a tapped contact to the fragment's listener, passing the contact's name and a cleaned
 * phone number that holds at most 10 digits, or null when the contact has no phone.
 */
package app.attachment.ui;

import java.util.regex.Pattern;

import app.sales.Contact;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ContactSelectionCallback extends Lambda implements Function0 {
    public final ContactAutocompleteFragment fragment;
    public final Contact contact;

    public ContactSelectionCallback(ContactAutocompleteFragment contactAutocompleteFragment, Contact contact) {
        super(0);
        this.fragment = contactAutocompleteFragment;
        this.contact = contact;
    }

    @Override
    public Object invoke() {
        ContactAutocompleteFragment.ContactSelectionListener listener = this.fragment.listener;
        if (listener != null) {
            String phoneNumber = null;
            String phone = this.contact.phone;
            if (phone != null) {
                String number = StringsKt.trim(phone).toString();
                // Drop everything that is not a digit
                String digits = Pattern.compile("[^0-9]+").matcher(number).replaceAll("");
                // Keeps the first 10 digits, for example " (555) 123-4567 x89 " becomes
                // "555123456789" and then "5551234567"; shorter numbers pass through unchanged.
                phoneNumber = StringsKt.take(digits, 10);
            }
            listener.onContactPicked(this.contact.name, phoneNumber);
        }
        return Unit.INSTANCE;
    }
}
