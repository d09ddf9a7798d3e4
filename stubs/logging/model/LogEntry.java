// Stands in for the engagement SDK's (MoEngage) remote log entry: its level name, the time it was
// written and its message; the SDK and its servers are not served here.
package logging.model;

public final class LogEntry {
    public final String logType;
    public final String sentTime;
    public final LogMessage logData;

    public LogEntry(String logType, String sentTime, LogMessage logData) {
        this.logType = logType;
        this.sentTime = sentTime;
        this.logData = logData;
    }
}
