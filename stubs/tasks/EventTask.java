// Stands in for the engagement SDK's (MoEngage) small background task, which its task dispatcher
// (events.EventBus here) runs; the SDK is not served here.
package tasks;

public abstract class EventTask implements Runnable {
    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
