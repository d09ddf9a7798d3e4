/*
 * Zero-argument function that always returns the fragment given at construction; AddVendorFragment
 * hands it to CommonStoreProvider as the owner.
 */
package app.vendor.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommonOwnerProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public CommonOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
