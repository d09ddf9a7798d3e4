/*
 * Runs the show logic of the imported inapp.display.ShowInAppTask, not this package's class of the
 * same name, with argument 0.
 */
package app.inapp3;

import android.content.Context;

import inapp.display.ShowInAppTask;

public final class ShowOnResumeTask implements Runnable {
    public final Context context;

    public ShowOnResumeTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        new ShowInAppTask(this.context, 0).show();
    }
}
