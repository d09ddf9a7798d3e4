package logging;

/**
 * Static facade. Each method passes a fixed level number (1 error, 2 warn, 3 info, 4 debug, 5
 * verbose) and tag.
 */
public class AppLogger {
    public static Logger logger = new AndroidLogger();
    public static String tag = "MoEngage";

    // static public void debug(String message)
    public static void debug(String message) {
        logger.log(4, tag, message, null);
    }

    // static public void error(String message)
    public static void error(String message) {
        logger.log(1, tag, message, null);
    }

    // static public void error(String message, Throwable t)
    public static void error(String message, Throwable t) {
        logger.log(1, tag, message, t);
    }

    // static public void info(String message)
    public static void info(String message) {
        logger.log(3, tag, message, null);
    }

    // static public void verbose(String message)
    public static void verbose(String message) {
        logger.log(5, tag, message, null);
    }

    // static public void warn(String message)
    public static void warn(String message) {
        logger.log(2, tag, message, null);
    }
}
