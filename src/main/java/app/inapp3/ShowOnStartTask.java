package app.inapp3;

import android.content.Context;

import inapp.display.InAppLifecycleTask;

public final class ShowOnStartTask implements Runnable {
    public final Context context;

    public ShowOnStartTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        new InAppLifecycleTask(this.context, 1).execute();
    }
}
