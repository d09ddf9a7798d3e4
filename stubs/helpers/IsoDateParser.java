// Stands in for MoEngage's ISO-8601 date parsing; the engagement SDK is not served here.
package helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class IsoDateParser {
    /** Parses 2024-03-05T14:30:00Z or 2024-03-05T14:30:00.000Z as UTC. */
    public static Date parse(String date) throws ParseException {
        String pattern = date.contains(".") ? "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" : "yyyy-MM-dd'T'HH:mm:ss'Z'";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(date);
    }
}
