package logging;

import androidx.appcompat.widget.z_2;

/**
 * Static facade. Each method passes a fixed level number (1 error, 2 warn, 3 info, 4 debug, 5
 * verbose) and logger.g as the tag.
 */
public class AppLogger {
    public static z_2 logger = new z_2(13);

    // static public void debug(String message)
    public static void debug(String message) {
        logger.C(4, (String) logger.g, message, null);
    }

    // static public void error(String message)
    public static void error(String message) {
        logger.C(1, (String) logger.g, message, null);
    }

    // static public void error(String message, Throwable t)
    public static void error(String message, Throwable t) {
        logger.C(1, (String) logger.g, message, t);
    }

    // static public void info(String message)
    public static void info(String message) {
        logger.C(3, (String) logger.g, message, null);
    }

    // static public void verbose(String message)
    public static void verbose(String message) {
        logger.C(5, (String) logger.g, message, null);
    }

    // static public void warn(String message)
    public static void warn(String message) {
        logger.C(2, (String) logger.g, message, null);
    }
}
