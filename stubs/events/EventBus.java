// Stands in for the engagement SDK's (MoEngage) task dispatcher, which the app's copies name under
// several packages; the SDK is not served here. Tasks handed to it run one at a time on a
// background thread; other events have no receiver here.
package events;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {
    public static EventBus instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public EventBus(Object unused) {
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus(null);
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        if (event instanceof Runnable) {
            executor.execute((Runnable) event);
        }
    }

    public void submit(Object task) {
        post(task);
    }

    public void execute(Object task) {
        post(task);
    }
}
