// Stands in for MoEngage's job that syncs the real-time trigger campaigns in the background
// (com.moengage.rtt.internal.RttSyncJob); the engagement SDK and its server are not served here, so
// a run has nothing to sync and ends at once.
package com.moengage.rtt.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class RttSyncJob extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
