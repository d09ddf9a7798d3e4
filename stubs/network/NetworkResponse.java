// Stands in for the engagement SDK's (MoEngage) answer to one of its network calls: the status and
// the body, or the error text; the SDK is not served here.
package network;

public final class NetworkResponse {
    public final int statusCode;
    public final String body;
    public final String errorMessage;

    public NetworkResponse(int statusCode, String body, String errorMessage) {
        this.statusCode = statusCode;
        this.body = body;
        this.errorMessage = errorMessage;
    }
}
