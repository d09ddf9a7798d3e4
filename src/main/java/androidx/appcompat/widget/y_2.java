package androidx.appcompat.widget;

import logging.AppLogger;

/**
 * R8 outline of the engagement SDK's error logging (not an appcompat class): logs the tag and
 * message, appended to sb, at error level with the exception.
 */
public final class y_2 {
    public static void a(StringBuilder sb, String tag, String message, Throwable e) {
        sb.append(tag);
        sb.append(message);
        AppLogger.error(sb.toString(), e);
    }
}
