/*
 * Enumerates the two impression event kinds that can be recorded: SHOWN and CLICKED.
 */
package campaign;

public enum ImpressionEvent {
    SHOWN, CLICKED
}
