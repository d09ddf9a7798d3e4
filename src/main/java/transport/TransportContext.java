/*
 * Groups the executor, event store, job callback and clock in final fields with no behavior of its
 * own. Its simple name matches the library TransportContext that JobCallback imports.
 */
package transport;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.time.Clock;

public class TransportContext {
    public final Executor executor;
    public final EventStore storage;
    public final JobCallback callback;
    public final Clock clock;

    public TransportContext(Executor executor, EventStore storage, JobCallback callback, Clock clock) {
        this.executor = executor;
        this.storage = storage;
        this.callback = callback;
        this.clock = clock;
    }
}
