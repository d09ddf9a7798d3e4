/*
 * Enumerates alignment options; CENTER is the only constant defined here.
 */
package campaign;

public enum  Alignment {
    CENTER
}
