// Stands in for a listener type of the engagement SDK's (MoEngage) listener registry; the SDK is
// not served here. The app only keeps a set of them, so it has no members of its own.
package listeners;

public interface TrackerListener {
}
