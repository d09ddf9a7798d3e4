/*
 * Enumerates the two content kinds a campaign can carry: HTML or NATIVE.
 */
package campaign;

public enum ContentType {
    HTML, NATIVE
}
