/*
 * Enumerates what can trigger a campaign: an event or a user attribute.
 */
package campaign;

public enum TriggerType {
    EVENT, USER_ATTRIBUTE
}
