// Stands in for the engagement SDK's (MoEngage) result of one of its background tasks; the SDK is
// not served here.
package task;

public final class TaskResult {
    public boolean success;
    public Object data;
}
