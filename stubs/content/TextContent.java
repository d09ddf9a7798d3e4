// Stands in for MoEngage's push text model (title, message and summary of a notification); the
// engagement SDK is not served here. Only the members the app reads.
package content;

public final class TextContent {
    public final String title;
    public final String message;
    public final String summary;

    public TextContent(String title, String message, String summary) {
        this.title = title;
        this.message = message;
        this.summary = summary;
    }

    @Override
    public String toString() {
        return "TextContent(title=" + title + ", message=" + message + ", summary=" + summary + ')';
    }
}
