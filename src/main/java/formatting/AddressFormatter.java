package formatting;

/**
 * Joins the display parts of an address: the first line with the city, then the state and the pin
 * code, each behind its separator. A null part prints as "null", as StringBuilder.append does.
 */
public final class AddressFormatter {
    public static String joinAddress(CharSequence lineTop, String separator, String state, String pinSeparator, String pinCode) {
        return new StringBuilder().append(lineTop).append(separator).append(state).append(pinSeparator).append(pinCode).toString();
    }
}
