/*
 * Declares one callback, onSelect, which receives an AddAddressBottomSheet.
 */
package app.attachment.ui;

public interface SelectListener {
    void onSelect(final AddAddressBottomSheet sheet);
}
