// Stands in for the engagement SDK's (MoEngage) kind of app start it tracks: a fresh install or an
// update; the SDK is not served here.
package state;

public enum AppStatus {
    INSTALL, UPDATE
}
