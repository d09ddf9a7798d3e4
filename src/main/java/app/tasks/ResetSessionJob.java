/*
 * Clears the client's uploadScheduled flag, then calls upload(false), so the flag is reset before
 * the upload runs.
 */
package app.tasks;

public class ResetSessionJob implements Runnable {

    public final AnalyticsClient client;

    @Override
    public void run() {
        client.uploadScheduled.set(false);
        client.upload(false);
    }

    public ResetSessionJob(AnalyticsClient analyticsClient) {
        client = analyticsClient;
    }
}
