package androidx.appcompat.widget;

import logging.AppLogger;

/** An R8 outline in this code: logs tag and message, built on the given StringBuilder, with the exception. */
public final class y_2 {
    private y_2() {
    }

    public static void a(StringBuilder builder, String tag, String message, Throwable t) {
        builder.append(tag).append(message);
        AppLogger.error(builder.toString(), t);
    }
}
