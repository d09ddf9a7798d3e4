// Stands in for MoEngage's push action button model (a button on a notification); the engagement
// SDK is not served here. The app only keeps a list of them, so it has no members of its own.
package action;

public final class ActionButton {
}
