// Stands in for the engagement SDK's (MoEngage) remote log message and its stack trace; the SDK
// and its servers are not served here.
package logging.model;

public final class LogMessage {
    public final String message;
    public final String stackTrace;

    public LogMessage(String message, String stackTrace) {
        this.message = message;
        this.stackTrace = stackTrace;
    }
}
