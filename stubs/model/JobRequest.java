// Stands in for the engagement SDK's (MoEngage) background job run: the job's parameters and the job
// service to tell when the work is done; the SDK is not served here.
package model;

import android.app.job.JobParameters;

public final class JobRequest {
    public final JobParameters params;
    public final JobService jobService;

    public JobRequest(JobParameters params, JobService jobService) {
        this.params = params;
        this.jobService = jobService;
    }

    public interface JobService {
        void jobComplete(JobRequest request);
    }
}
