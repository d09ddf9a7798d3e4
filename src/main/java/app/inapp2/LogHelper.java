/*
 * Appends a campaign id and reason to the caller's builder, then logs the combined text at info
 * level.
 */
package app.inapp2;

import logging.AppLogger;

public final class LogHelper {
    public static void logConcatenated(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        AppLogger.info(builder.toString());
    }
}
