// Stands in for the engagement SDK's (MoEngage) named task, which its task dispatcher runs one at a
// time (events.EventBus runs it when it is handed over); the SDK is not served here.
package jobs;

public final class Job implements Runnable {
    public final String name;
    /** Whether only one task of this name may wait at a time. */
    public final boolean isSynchronous;
    public final Runnable runnable;

    public Job(String name, boolean isSynchronous, Runnable runnable) {
        this.name = name;
        this.isSynchronous = isSynchronous;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
