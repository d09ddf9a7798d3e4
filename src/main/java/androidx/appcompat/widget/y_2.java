package androidx.appcompat.widget;

import logging.AppLogger;

/**
 * An R8 outline in this code: logs tag and message, appended to the given builder, as an error
 * with its exception (solver.LogHelper.appendAndLog is the variant without one).
 */
public final class y_2 {
    private y_2() {
    }

    public static void a(StringBuilder stringBuilder, String tag, String msg, Throwable e) {
        AppLogger.error(stringBuilder.append(tag).append(msg).toString(), e);
    }
}
