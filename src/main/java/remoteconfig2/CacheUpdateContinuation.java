/*
 * Success continuation that runs after a config write completes. It ignores the Void result,
 * optionally stores the written container as the fetcher's last completed task, and returns a
 * finished task holding that container.
 */
package remoteconfig2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class CacheUpdateContinuation implements SuccessContinuation {
    public final ConfigFetcher cache;
    public final boolean updateCache;
    public final ConfigContainer container;

    @Override
    public final Task then(Object result) {
        ConfigFetcher cache = this.cache;
        boolean updateCache = this.updateCache;
        ConfigContainer container = this.container;
        Void ignored = (Void) result;
        Objects.requireNonNull(cache);
        if (updateCache) {
            // Locks the fetcher, the same monitor that getTask and ConfigManager.fetchOrAwait
            // hold, so readers see either the old task or the new one.
            synchronized (cache) {
                cache.lastFetchTask = Tasks.forResult(container);
            }
        }
        // A completed task with the container is returned whether or not the cache was updated.
        return Tasks.forResult(container);
    }

    public CacheUpdateContinuation(ConfigFetcher cache, boolean updateCache, ConfigContainer container) {
        this.cache = cache;
        this.updateCache = updateCache;
        this.container = container;
    }
}
