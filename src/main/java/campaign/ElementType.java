/*
 * Enumerates the element kinds a campaign layout can contain, including the close button.
 */
package campaign;

public enum ElementType {
    BUTTON, TEXT, IMAGE, RATING, CLOSE_BUTTON
}
