package validation;

/**
 * What a TextInputLayout's helper line shows: nothing special, an error, or a passed validation.
 * TextInputLayout.showHelper switches on the ordinal, so the order is fixed.
 */
public enum ValidationState {
    DEFAULT,
    ERROR,
    VALIDATION
}
