// Stands in for the engagement SDK's (MoEngage) text helper that shortens a push's text for its rich
// layout; the SDK is not served here.
package format;

public final class TextUtils {
    /** The text cut to at most the given length; null stays null. */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}
