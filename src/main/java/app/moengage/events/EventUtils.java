/*
 * Builds the JSON record for a tracked event, holding the action, the attributes and a pair of
 * timestamps, and formats the local-time stamp from the device calendar.
 */
package app.moengage.events;

import java.util.Calendar;

import utils.BundleLogger;

import org.json.JSONObject;

import logging.AppLogger;

public final class EventUtils {
    public static int[] months = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    /**
     * Attributes are stored as their serialized string, not as a nested object. Any exception,
     * including one from a null attributes argument, is logged and makes the method return null.
     */
    public static JSONObject buildEventJsonWithTimes(String action, JSONObject attributes, String gmtTime, String localTime) {
        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put("EVENT_ACTION", action);
            eventJson.put("EVENT_ATTRS", attributes.toString());
            eventJson.put("EVENT_G_TIME", gmtTime);
            eventJson.put("EVENT_L_TIME", localTime);

        } catch (Exception e) {
            AppLogger.error("Core_EventUtils getDataPointJson() : ", e);
            eventJson = null;
        }

        return eventJson;
    }

    public static JSONObject buildEventJson(String action, JSONObject attributes) {
        // Attributes that already carry both time keys are reused: the action is added to that
        // same object, which is mutated and returned.
        if (attributes.has("EVENT_G_TIME") && attributes.has("EVENT_L_TIME")) {
            try {
                attributes.put("EVENT_ACTION", action);
                return attributes;
            } catch (Exception e) {
                AppLogger.error("Core_EventUtils getDataPointJson() : ", e);
                return attributes;
            }
        }

        char[] unusedChars = BundleLogger.charTable;
        return buildEventJsonWithTimes(action, attributes, Long.toString(System.currentTimeMillis()), getTimestamp());
    }

    /**
     * Fields are joined with colons and not zero-padded. The months table maps the zero-based
     * Calendar.MONTH to 1–12, so month index 2, hour 9 and minute 7 appear as 3, 9 and 7.
     */
    public static String getTimestamp() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = months[calendar.get(Calendar.MONTH)];
        int year = calendar.get(Calendar.YEAR);
        return day + ":" + month + ":" + year + ":" + hour + ":" + minute + ":" + second;
    }
}
