/*
 * Submits a job wrapping ShowTestInAppTask for the given campaign id, but only when the enabled
 * flag is true; otherwise the run does nothing.
 */
package app.inapp3;

import android.content.Context;

import jobs.Job;
import events.EventBus;

public final class ShowTestInAppTask2 implements Runnable {
    public final boolean enabled;
    public final Context context;
    public final String campaignId;

    public ShowTestInAppTask2(boolean enabled, Context context, String campaignId) {
        this.enabled = enabled;
        this.context = context;
        this.campaignId = campaignId;
    }

    @Override
    public final void run() {
        boolean enabled = this.enabled;
        Context context = this.context;
        String campaignId = this.campaignId;
        // The flag is fixed when the runnable is built, so a later change elsewhere does not
        // affect a run that is already queued.
        if (enabled) {
            EventBus eventBus = EventBus.getInstance();
            eventBus.submit(new Job("INAPP_SHOW_TEST_INAPP_TASK", true, new ShowTestInAppTask(context, campaignId)));
        }
    }
}
