package vendorservice;

import app.expense.api.VendorApi;

/**
 * The vendors' Retrofit service that the dependency graph creates: VendorApi's calls on
 * /expense/vendors.
 */
public interface VendorService extends VendorApi {
}
