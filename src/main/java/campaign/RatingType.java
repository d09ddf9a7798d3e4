/*
 * Enumerates rating types; RATING is the only constant defined.
 */
package campaign;

public enum  RatingType {
    RATING
}
