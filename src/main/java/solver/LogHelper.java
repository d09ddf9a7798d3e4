/*
 * Appends the tag and message to the given builder, then logs the combined text verbosely.
 */
package solver;

import logging.AppLogger;

public final class LogHelper {
    public static void appendAndLog(StringBuilder stringBuilder, String tag, String msg) {
        stringBuilder.append(tag).append(msg);
        AppLogger.verbose(stringBuilder.toString());
    }
}
