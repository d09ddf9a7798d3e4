package vendorprofileservice;

import yb.VendorProfileApi;

/**
 * The vendor profile's Retrofit service that the dependency graph creates: VendorProfileApi's
 * calls on /expense/vendors/{id}/….
 */
public interface VendorProfileService extends VendorProfileApi {
}
