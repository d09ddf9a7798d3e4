/*
 * When the activity's context becomes available, injects it once through its generated component.
 * That component must implement VendorProfileInjector, and the activity itself must be a
 * VendorProfileActivity or the cast fails.
 */
package app.party;

import android.content.Context;

import com.pelvonor.quatedex.vendorprofile.ui.VendorProfileActivity;
import androidx.activity.contextaware.OnContextAvailableListener;


public class VendorProfileInjectListener implements OnContextAvailableListener {

    public final VendorProfileBaseActivity activity;

    public VendorProfileInjectListener(VendorProfileBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        VendorProfileBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((VendorProfileInjector) activity.generatedComponent()).inject((VendorProfileActivity) activity);
        }
    }
}
