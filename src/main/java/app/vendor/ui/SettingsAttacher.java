/*
 * Callback contract that receives a VendorSettingsActivity through attach.
 */
package app.vendor.ui;

import com.pelvonor.quatedex.vendor.ui.VendorSettingsActivity;

public interface SettingsAttacher {
    void attach(VendorSettingsActivity vendorSettingsActivity);
}
