/*
 * Holds the fetched and activated config fetchers plus a set of listeners, and offers a blocking
 * read of a fetcher's container. fetchOrAwait returns a cached successful result at once;
 * otherwise it starts or joins a load and waits up to five seconds.
 */
package remoteconfig2;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class ConfigManager {
    public final Executor backgroundExecutor;
    public final ConfigFetcher activatedHandler;
    public final ConfigFetcher fetchHandler;
    /**
     * Being a HashSet, adding the same listener twice keeps one entry.
     */
    public final Set<BiConsumer<String, ConfigContainer>> listeners = new HashSet<>();

    static {
        Charset.forName("UTF-8");
        Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
        Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    }

    public ConfigManager(Executor backgroundExecutor, ConfigFetcher fetchHandler, ConfigFetcher activatedHandler) {
        this.backgroundExecutor = backgroundExecutor;
        this.fetchHandler = fetchHandler;
        this.activatedHandler = activatedHandler;
    }

    public static ConfigContainer fetchOrAwait(ConfigFetcher handler) {
        ConfigContainer configContainer;
        // The monitor is released before waiting, so getTask, which locks the same object, and the
        // write continuation can proceed.
        synchronized (handler) {
            Task<ConfigContainer> task = handler.lastFetchTask;
            if (task != null && task.isSuccessful()) {
                return handler.lastFetchTask.getResult();
            }
            configContainer = null;
        }
        try {
            // Example: a load that finishes in 2 seconds returns its container, while one still
            // running after 5 seconds returns null and keeps loading.
            configContainer = ConfigFetcher.awaitTask(handler.getTask(), 5L, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // A failed or timed-out load yields null.
        }
        return configContainer;
    }
}
