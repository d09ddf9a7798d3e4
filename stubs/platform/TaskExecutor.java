// Stands in for the engagement SDK's (MoEngage) background executor; the SDK is not served here.
// Tasks handed to it run one at a time on a background thread.
package platform;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static Executor getExecutor() {
        return executor;
    }
}
