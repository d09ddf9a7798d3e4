// Stands in for the engagement SDK's (MoEngage) client that sends its network calls to its servers;
// neither is served here, so a call gets no answer (null), which the callers take as a network
// failure.
package network;

public final class RestClient {
    public final PreparedRequest request;

    public RestClient(PreparedRequest request) {
        this.request = request;
    }

    public NetworkResponse execute() {
        return null;
    }
}
