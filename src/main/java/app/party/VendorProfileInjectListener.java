package app.party;

import android.content.Context;

import com.pelvonor.quatedex.vendorprofile.ui.VendorProfileActivity;

import b.b_2;

/**
 * Runs when the activity's context becomes available. The injected flag makes any later call a
 * no-op, so injection happens once.
 */
public class VendorProfileInjectListener implements b_2 {

    public final VendorProfileBaseActivity activity;

    public VendorProfileInjectListener(VendorProfileBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        VendorProfileBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((VendorProfileInjector) activity.c()).inject((VendorProfileActivity) activity);
        }
    }
}
