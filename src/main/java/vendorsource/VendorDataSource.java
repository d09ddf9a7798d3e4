package vendorsource;

import vendor.network.VendorApiHolder;
import vendorservice.VendorService;

/**
 * The vendors' data source that the dependency graph builds: the holder the coroutines in
 * vendor/network call through.
 */
public final class VendorDataSource extends VendorApiHolder {
    public VendorDataSource(VendorService service) {
        super(service);
    }
}
