// Stands in for the engagement SDK's (MoEngage) builder of a push notification, which keeps the
// style and the content key a rich push sets on it; the SDK is not served here.
package builder;

public class NotificationBuilder {
    /** The longest text a notification line shows. */
    public static final int MAX_TEXT_LENGTH = 5120;

    public Object style;
    public String contentKey;

    /** The text cut to MAX_TEXT_LENGTH characters; null stays null. */
    public static CharSequence limitLength(CharSequence text) {
        if (text == null || text.length() <= MAX_TEXT_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_TEXT_LENGTH);
    }

    public NotificationBuilder setStyle(Object style) {
        this.style = style;
        return this;
    }
}
