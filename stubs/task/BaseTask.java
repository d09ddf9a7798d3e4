// Stands in for the engagement SDK's (MoEngage) base of its background tasks, which its task
// dispatcher (events.EventBus here) runs; the SDK is not served here.
package task;

import android.content.Context;

public abstract class BaseTask implements Runnable {
    public final Context context;
    public final TaskResult taskResult = new TaskResult();

    protected BaseTask(Context context) {
        this.context = context;
    }

    public abstract TaskResult execute();

    public abstract String getTaskName();

    /** Whether the task may run beside others. */
    public boolean isAsync() {
        return false;
    }

    public boolean requiresNetwork() {
        return false;
    }

    /** Whether the tracked data should be sent right after the task. */
    public boolean requiresSync() {
        return false;
    }

    @Override
    public void run() {
        execute();
    }
}
