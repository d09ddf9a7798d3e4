/*
 * Holds a single VendorProfileApi reference in a final public field so it can be shared.
 */
package app.core;

import yb.VendorProfileApi;

public class CoreHolder {
    public final VendorProfileApi core;

    public CoreHolder(VendorProfileApi core) {
        this.core = core;
    }
}
