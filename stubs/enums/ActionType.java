package enums;

/**
 * Stand-in for the engagement SDK's in-app action types (the SDK is not served here), in the order
 * of the ordinals app/inapp3/InAppActionManager.performAction switches on.
 */
public enum ActionType {
    DISMISS,
    TRACK_DATA,
    NAVIGATE,
    SHARE,
    COPY_TEXT,
    CALL,
    SMS,
    CUSTOM_ACTION,
    CONDITION_ACTION,
    USER_INPUT
}
