/*
 * Enumerates the two sides, LEFT and RIGHT, that an element can be placed on.
 */
package campaign;

public enum Side {
    LEFT, RIGHT
}
