/*
 * Caches one asynchronous load of a ConfigContainer and runs storage reads and writes on a
 * background executor. getTask reuses the last task unless it is missing or failed, putContainer
 * writes and then replaces that cached task, and awaitTask blocks the caller on any task with a
 * timeout. After construction, reads and writes of lastFetchTask hold this instance's monitor,
 * shared with CacheUpdateContinuation and ConfigManager.
 */
package remoteconfig2;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

public class ConfigFetcher {
    public static final Executor directExecutor;
    public static final Map<String, ConfigFetcher> instances;
    public final ExecutorService executor;
    /**
     * Null until the first getTask call or successful write; after that it may be running,
     * successful or failed.
     */
    public Task<ConfigContainer> lastFetchTask;
    public final ConfigStore storage;

    static {
        // Runs listeners on the thread that completes the task, so the latch counts down without
        // handing off to another thread.
        directExecutor = Runnable::run;
        instances = new HashMap<>();
    }

    public ConfigFetcher(ExecutorService executor, ConfigStore storage) {
        this.executor = executor;
        this.storage = storage;
        this.lastFetchTask = null;
    }

    public static <TResult> TResult awaitTask(Task<TResult> task, long time, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        AwaitListener awaitListener = new AwaitListener(null);
        Executor executor = directExecutor;
        // Registering all three listeners makes the latch drop however the task ends.
        task.addOnSuccessListener(executor, awaitListener);
        task.addOnFailureListener(executor, awaitListener);
        task.addOnCanceledListener(executor, awaitListener);
        // await returns false on timeout, which becomes TimeoutException while the task keeps
        // running.
        if (!awaitListener.latch.await(time, unit)) {
            throw new TimeoutException("Task await timed out.");
        }
        if (task.isSuccessful()) {
            return task.getResult();
        }
        // Both failure and cancellation end here, with getException as the cause.
        throw new ExecutionException(task.getException());
    }

    // Starts a new load when none exists or the last one failed.
    public synchronized Task<ConfigContainer> getTask() {
        Task<ConfigContainer> task = this.lastFetchTask;
        // A running or successful task is reused, so concurrent callers share one read; a failed
        // task is replaced by a new read on the next call.
        if (task == null || (task.isComplete() && !this.lastFetchTask.isSuccessful())) {
            ExecutorService executorService = this.executor;
            ConfigStore configStore = this.storage;
            Objects.requireNonNull(configStore);
            // read runs on the executor, and its result or exception completes the task.
            this.lastFetchTask = Tasks.call(executorService, ConfigStorageClient.getInstance(configStore.context, configStore.namespace)::read);
        }
        return this.lastFetchTask;
    }

    public Task<ConfigContainer> putContainer(ConfigContainer container) {
        // The write runs on the executor first; only if it succeeds does the continuation replace
        // lastFetchTask with the written container, so a failed write leaves the cache as it was.
        return Tasks.call(this.executor, () -> ConfigStorageClient.getInstance(storage.context, storage.namespace).write(container)).onSuccessTask(this.executor, new CacheUpdateContinuation(this, true, container));
    }

    /**
     * One-shot listener: the first success, failure or cancel releases the latch.
     */
    public static class AwaitListener<TResult> implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
        public final CountDownLatch latch = new CountDownLatch(1);

        public AwaitListener(Object marker) {
        }

        @Override
        public void onCanceled() {
            this.latch.countDown();
        }

        @Override
        public void onFailure(Exception exception) {
            this.latch.countDown();
        }

        @Override
        public void onSuccess(TResult tresult) {
            this.latch.countDown();
        }
    }
}
