/*
 * Callback contract that receives an AddVendorActivity through attach.
 */
package app.vendor.ui;

import com.pelvonor.quatedex.vendor.ui.AddVendorActivity;

public interface ActivityAttacher {
    void attach(AddVendorActivity addVendorActivity);
}
