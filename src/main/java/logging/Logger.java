/*
 * Contract for writing a message at a numeric level and for asking whether a level is loggable.
 */
package logging;

public interface Logger {
    void log(int level,
             String tag,
             String message,
             Throwable throwable);

    boolean isLoggable(int level, String tag);
}
