/*
 * Counts whole days between the current moment and a given date, after passing both through
 * AppUtils.truncateToMinute; the result is positive for future dates and negative for past ones.
 */
package app.error;

import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

public final class DateDiff {

    // The same count under the name the entry rows call it by.
    public static final int daysFromToday(Date date) {
        return daysBetween(date);
    }

    // Whole days from now until the given date.
    public static final int daysBetween(Date d1) {
        // The current time is read once, so both instants below share one reference point.
        Date timeA = Calendar.getInstance().getTime();

        Intrinsics.checkNotNullExpressionValue(timeA, "getInstance().time");
        Calendar calendarB = Calendar.getInstance();
        calendarB.setTime(d1);
        Date timeB = calendarB.getTime();

        Intrinsics.checkNotNullExpressionValue(timeB, "getInstance().apply {\n  \u2026me = timeA\n        }.time");
        Calendar d2 = AppUtils.truncateToMinute(timeB);
        Calendar calendarA = Calendar.getInstance();
        calendarA.setTime(timeA);
        Date timeNow = calendarA.getTime();
        Intrinsics.checkNotNullExpressionValue(timeNow, "getInstance().apply {\n  \u2026me = timeB\n        }.time");
        Calendar d3 = AppUtils.truncateToMinute(timeNow);

        // The millisecond gap becomes minutes, then integer division by 24 and 60 truncates toward
        // zero: 36 hours ahead gives 2160 minutes, then 90, then 1; 36 hours back gives -1.
        return (int) ((d2.getTimeInMillis() - d3.getTimeInMillis()) / 60000L) / 24 / 60;
    }
}
