/*
 * Hooks dependency injection into an activity's context-available callback. The listener holds its
 * InjectableActivity, casts that activity's generated component to CustomerProfileInjector and
 * injects the activity as a CustomerProfileActivity.
 */
package app.customerprofile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvonor.quatedex.customerprofile.ui.CustomerProfileActivity;

public class ContextInjectListener implements OnContextAvailableListener {
    public final InjectableActivity owner;

    public ContextInjectListener(InjectableActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Injects the hosting activity only once, when its context first becomes available.
        if (!owner.injected) {
            // The flag is set before the inject call, so any later callback skips injection even
            // if this call throws.
            owner.injected = true;
            ((CustomerProfileInjector) owner.generatedComponent())
                    .inject((CustomerProfileActivity) owner);
        }
    }
}
