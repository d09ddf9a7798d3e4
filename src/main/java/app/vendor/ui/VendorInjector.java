/*
 * Entry point that HiltFragmentBase.injectOnce casts to for injecting AddVendorFragment.
 */
package app.vendor.ui;

public abstract interface VendorInjector {
   public abstract void inject(AddVendorFragment fragment);
}
