/*
 * Implemented by the generated component; VendorProfileInjectListener calls inject once per
 * activity instance.
 */
package app.party;

import com.pelvonor.quatedex.vendorprofile.ui.VendorProfileActivity;

public interface VendorProfileInjector {
    void inject(VendorProfileActivity activity);
}
