// Stands in for the engagement SDK's (MoEngage PushAmp) sync job; the SDK and its server are not
// served here, so a scheduled run has nothing to sync and finishes at once.
package com.moengage.pushamp.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class PushAmpSyncJob extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
