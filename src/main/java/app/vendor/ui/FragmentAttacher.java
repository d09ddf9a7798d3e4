/*
 * Callback contract that receives a SearchVendorFragment through attach.
 */
package app.vendor.ui;

public interface FragmentAttacher {
    void attach(SearchVendorFragment searchVendorFragment);
}
