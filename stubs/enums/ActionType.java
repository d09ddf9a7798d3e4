package enums;

/**
 * Stand-in for the engagement SDK's in-app action types (the SDK is not served here): only the
 * types the code names.
 */
public enum ActionType {
    DISMISS,
    TRACK_DATA
}
