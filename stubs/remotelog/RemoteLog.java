// Stands in for the engagement SDK's (MoEngage) log entry that it sends to its server when remote
// logging is on; the SDK and its server are not served here.
package remotelog;

public final class RemoteLog {
    public final String logType;
    public final String sentTime;
    public final LogData logData;

    public RemoteLog(String logType, String sentTime, LogData logData) {
        this.logType = logType;
        this.sentTime = sentTime;
        this.logData = logData;
    }

    public static final class LogData {
        public final String message;
        public final String stackTrace;

        public LogData(String message, String stackTrace) {
            this.message = message;
            this.stackTrace = stackTrace;
        }
    }
}
