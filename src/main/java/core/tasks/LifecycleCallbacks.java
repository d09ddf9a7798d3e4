/*
 * Application-wide activity lifecycle hook that forwards resume, start and stop events to the
 * dispatcher of the LifecycleTracker obtained for the activity; create, destroy, pause and
 * save-state only check that the activity is non-null. Each forwarding method catches an exception
 * from looking up the tracker or dispatching and logs it under its own method name instead of
 * letting it reach the framework callback.
 */
package core.tasks;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util2.NullChecks;
import lifecycle.LifecycleTracker;
import logging.AppLogger;

/**
 * Application.ActivityLifecycleCallbacks exists from API level 14, which this annotation marks.
 */
@TargetApi(14)
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        // The null check sits outside the try, so a null activity is not caught and logged by the
        // handler below.
        NullChecks.checkParameterNotNull(activity, "activity");
        try {
            // The tracker is looked up per event; the check below turns a null result into an
            // exception that the catch logs.
            LifecycleTracker lifecycleTracker = LifecycleTracker.getInstance(activity);
            NullChecks.checkNotNullMessage(lifecycleTracker, "MoEDispatcher.getInstance(activity)");
            lifecycleTracker.dispatcher.onActivityResumed(activity);
        } catch (Exception e) {
            AppLogger.error("Core_MoEActivityLifeCycleCallBacks onActivityResumed() : ", e);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        // As with resume, validation happens before the try and dispatch errors are only logged.
        NullChecks.checkParameterNotNull(activity, "activity");
        try {
            LifecycleTracker lifecycleTracker = LifecycleTracker.getInstance(activity);
            NullChecks.checkNotNullMessage(lifecycleTracker, "MoEDispatcher.getInstance(activity)");
            lifecycleTracker.dispatcher.onActivityStarted(activity);
        } catch (Exception e) {
            AppLogger.error("Core_MoEActivityLifeCycleCallBacks onActivityStarted() : ", e);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        // Stop follows the same pattern: argument check outside the try, lookup and dispatch
        // inside it.
        NullChecks.checkParameterNotNull(activity, "activity");
        try {
            LifecycleTracker lifecycleTracker = LifecycleTracker.getInstance(activity);
            NullChecks.checkNotNullMessage(lifecycleTracker, "MoEDispatcher.getInstance(activity)");
            lifecycleTracker.dispatcher.onActivityStopped(activity);
        } catch (Exception e) {
            AppLogger.error("Core_MoEActivityLifeCycleCallBacks onActivityStopped() : ", e);
        }
    }

    /**
     * Creation dispatches nothing; only the activity argument is validated.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        NullChecks.checkParameterNotNull(activity, "activity");
    }

    /**
     * Pause, like destroy and save-state, forwards nothing to the tracker.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        NullChecks.checkParameterNotNull(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        NullChecks.checkParameterNotNull(activity, "activity");
    }
}
