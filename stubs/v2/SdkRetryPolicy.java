// Stands in for a class of the engagement SDK (MoEngage) that R8 merged with others, so it is
// built with a class id; the SDK is not served here. Only the members the app calls.
package v2;

public final class SdkRetryPolicy {
    public final int id;

    public SdkRetryPolicy(int id) {
        this.id = id;
    }
}
