/*
 * Runs as a no-argument function that hands a chosen vendor back to the activity hosting the
 * search fragment. It sets RESULT_OK (-1) with the vendor under "KEY_VENDOR", then finishes that
 * activity.
 */
package app.vendor.ui;

import android.app.Activity;
import android.content.Intent;

import app.sales.CustomerVendor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReturnVendorResult extends Lambda implements Function0 {
    public final SearchVendorFragment fragment;
    public final CustomerVendor vendor;

    public ReturnVendorResult(SearchVendorFragment searchVendorFragment, CustomerVendor customerVendor) {
        super(0);
        this.fragment = searchVendorFragment;
        this.vendor = customerVendor;
    }

    @Override
    public Object invoke() {
        Activity activity = this.fragment.getActivity();
        // When the fragment is detached, getActivity is null and neither the result nor the finish
        // takes place.
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("KEY_VENDOR", this.vendor);
            activity.setResult(-1, intent);
        }
        Activity activity2 = this.fragment.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
        return Unit.INSTANCE;
    }
}
