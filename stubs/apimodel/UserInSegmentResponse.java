// Stands in for the engagement SDK's (MoEngage) result of a segment check: the data, or the failure
// code; the SDK is not served here.
package apimodel;

public final class UserInSegmentResponse {
    public final boolean isSuccessful;
    public final UserInSegmentData data;
    public final int errorCode;

    public UserInSegmentResponse(boolean isSuccessful, UserInSegmentData data) {
        this(isSuccessful, data, 0);
    }

    public UserInSegmentResponse(boolean isSuccessful, UserInSegmentData data, int errorCode) {
        this.isSuccessful = isSuccessful;
        this.data = data;
        this.errorCode = errorCode;
    }
}
