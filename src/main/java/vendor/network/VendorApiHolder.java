package vendor.network;

import app.expense.api.VendorApi;

/**
 * Holds the vendor API, fixed at construction; the vendor coroutines call through it.
 */
public class VendorApiHolder {
    public final VendorApi vendorApi;

    public VendorApiHolder(VendorApi vendorApi) {
        this.vendorApi = vendorApi;
    }
}
