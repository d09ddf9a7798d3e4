package vendorprofilesource;

import app.core.CoreHolder;
import vendorprofileservice.VendorProfileService;

/**
 * The vendor profile's data source that the dependency graph builds: the holder the profile
 * coroutines in app/core call through.
 */
public final class VendorProfileDataSource extends CoreHolder {
    public VendorProfileDataSource(VendorProfileService service) {
        super(service);
    }
}
