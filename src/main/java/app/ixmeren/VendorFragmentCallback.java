package app.ixmeren;

/**
 * Single-method callback that hands over an IxmeRenFragment instance.
 */
public interface VendorFragmentCallback {
    void onVendorFragmentAttached(IxmeRenFragment ixmeRenFragment);
}
