// Stands in for the engagement SDK's (MoEngage) outcome of one of its network calls; the SDK is not
// served here.
package network;

public enum NetworkResult {
    SUCCESS, FAILURE, IO_EXCEPTION
}
