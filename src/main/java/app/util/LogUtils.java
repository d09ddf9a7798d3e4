/*
 * Logs at verbose level the tag and message joined with no separator.
 */
package app.util;

import logging.AppLogger;

public final class LogUtils {

    public LogUtils() {

    }

    public static void log(String tags, String message) {

        AppLogger.verbose(tags + message);
    }
}
