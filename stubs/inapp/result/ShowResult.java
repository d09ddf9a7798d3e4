// Stands in for the engagement SDK's (MoEngage) result of fetching a test in-app campaign: success,
// the error text, and the campaign; the SDK is not served here.
package inapp.result;

public final class ShowResult {
    public final boolean isSuccess;
    public final Object error;
    public final Object data;

    public ShowResult(boolean isSuccess, Object error, Object data) {
        this.isSuccess = isSuccess;
        this.error = error;
        this.data = data;
    }
}
