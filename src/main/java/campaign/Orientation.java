/*
 * Enumerates the two layout directions, horizontal and vertical, that campaign elements can use.
 */
package campaign;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
