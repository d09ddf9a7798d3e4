/*
 * Entry point a component uses to inject a VendorDetailFragment's dependencies.
 */
package app.vendor.ui;

public abstract interface VendorDetailInjector {
   public abstract void inject(VendorDetailFragment fragment);
}
