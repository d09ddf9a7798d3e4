// Stands in for the engagement SDK's (MoEngage) kinds of in-app navigation: to a screen of the app
// by class name, to a deep link, or to a web page in its own web view. The SDK is not served here.
package action;

public enum NavigationType {
    SCREEN, DEEP_LINKING, RICH_LANDING
}
