/*
 * Enumerates ten display check outcomes, SUCCESS among them alongside the restriction reasons.
 */
package campaign;

public enum DisplayRestriction {
    GLOBAL_DELAY, EXPIRY, INVALID_SCREEN, INVALID_CONTEXT, PERSISTENT,
    MAX_COUNT, CAMPAIGN_DELAY, BLOCKED_ON_SCREEN, SUCCESS, ORIENTATION_NOT_SUPPORTED
}
