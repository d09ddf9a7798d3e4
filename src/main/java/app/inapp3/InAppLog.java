/*
 * Writes one verbose log line: the message with the screen size's string form appended directly.
 */
package app.inapp3;

import display.ScreenSize;
import logging.AppLogger;

public final class InAppLog {

    public static void logWithSize(String message, ScreenSize screenSize) {
        AppLogger.verbose(message + screenSize);
    }

}
