package app.async;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the given activity intent from the given context when run, so a screen can be opened
 * later from a Handler.
 */
public final class IntentRunnable implements Runnable {
    public final Context context;
    public final Intent intent;

    public IntentRunnable(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        this.context.startActivity(this.intent);
    }
}
