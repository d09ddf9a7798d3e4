/*
 * Wraps a single untyped data object whose meaning depends on which constructor built it, and
 * offers methods that each read that object under their own assumptions. The evaluate methods cast
 * it to ConfigData and test a candidate value against its label, payload and extras, returning
 * false for an unknown label. The then method reads a registration response bundle and returns its
 * token or throws an IOException. The int constructor instead fills data itself, and getInstance
 * builds the shared instance that way.
 */
package engagement.rules;

import android.os.Bundle;
import android.util.Log;

import app.welnoTia.network.ItemConfigApiHolder;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;


import java.io.IOException;
import java.util.Date;

import auth.AuthRepository;

import sales.api.InvoiceApiHolder;

import org.json.JSONArray;
import org.json.JSONException;

import app.values.NumberValue;
import app.values.TextValue;
import app.values.DateValue;

import app.expensename.network.ExpenseNameNetworkSource;

import app.messaging.holder.DownloadFileNetworkSource;

import app.salesitems.network.SalesItemsNetworkSource;

import config.ConfigData;

import app.filter.RangeFilter;
import app.filter.DateRangeFilter;

import logging.AppLogger;
import kotlin.collections.SetsKt;

public class ConditionEvaluator implements Continuation {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile ConditionEvaluator instance;
    /**
     * The constructor decides the runtime type; each method casts this field, so calling a method
     * meant for another type throws ClassCastException.
     */
    public Object data;

    // Takes Firebase Messaging's GmsRpc, whose class is package-private in the served library.
    public ConditionEvaluator(Object data) {
        this.data = data;
    }

    /**
     * The shared instance is built lazily with argument 0, so it holds a GeofenceHandler, or null
     * when loading that module fails.
     */
    public static ConditionEvaluator getInstance() {
        if (instance == null) {
            synchronized (ConditionEvaluator.class) {
                if (instance == null) {
                    instance = new ConditionEvaluator(0);
                }
            }
        }
        return instance;
    }

    /**
     * The comparison comes from label and the expected value from payload; only "exists" and "is"
     * are handled.
     */
    public boolean evaluateSimple(Object obj) {
        ConfigData configData = (ConfigData) this.data;
        Object obj2 = configData.payload;
        String str = configData.label;
        switch (str) {
            case "exists":
                return obj.toString().toLowerCase() != null;
            case "is":
                // Case is ignored on both sides: candidate "Yes" against payload "YES" compares
                // "yes" with "yes" and returns true.
                return obj.toString().toLowerCase().compareTo(obj2 == null ? null : obj2.toString().toLowerCase()) == 0;
            default:
                return false;
        }
    }

    /**
     * Wraps the candidate, payload and extras as DateValue objects that share the configured type
     * and label, then picks the check by label.
     */
    public boolean evaluateDate(Object obj) {
        ConfigData configData = (ConfigData) this.data;
        String str = configData.type;
        Object obj2 = configData.payload;
        Object obj3 = configData.extras;
        String str2 = configData.label;
        DateRangeFilter dateRangeFilter = new DateRangeFilter();
        DateValue dateValue = new DateValue(obj, str, str2);
        DateValue dateValue2 = new DateValue(obj2, str, str2);
        DateValue dateValue3 = new DateValue(obj3, str, str2);
        switch (str2) {
            case "inTheLast":
                // Passes the payload and today's date as the two bounds, payload first; today's
                // date is formatted by the filter and marked absolute.
                return dateRangeFilter.between(dateValue, dateValue2, new DateValue(dateRangeFilter.formatDate(new Date()), "absolute", "inTheLast"));
            case "inTheNext":
                // This mirrors the case above, with today's date first and the payload second.
                return dateRangeFilter.between(dateValue, new DateValue(dateRangeFilter.formatDate(new Date()), "absolute", "inTheNext"), dateValue2);
            case "before":
                return dateValue.compareTo(dateValue2) < 0;
            case "exists":
                return dateRangeFilter.exists(dateValue);
            case "between":
                // Relative past ranges are stored with their bounds swapped.
                if (str.equals("relative_past")) {
                    return dateRangeFilter.between(dateValue, dateValue3, dateValue2);
                }
                return dateRangeFilter.between(dateValue, dateValue2, dateValue3);
            case "on":
                // "on" and "today" both test the candidate against the payload with matches.
                return dateRangeFilter.matches(dateValue, dateValue2);
            case "after":
                return dateValue.compareTo(dateValue2) > 0;
            case "today":
                return dateRangeFilter.matches(dateValue, dateValue2);
            default:
                return false;
        }
    }

    /**
     * Uses the same label dispatch for numbers, with payload as the main operand and extras as the
     * upper bound for "between".
     */
    public boolean evaluateNumber(Object obj) throws JSONException {
        ConfigData configData = (ConfigData) this.data;
        Object obj2 = configData.payload;
        Object obj3 = configData.extras;
        String str = configData.label;
        RangeFilter rangeFilter = new RangeFilter(1);
        NumberValue numberValue = new NumberValue(obj);
        NumberValue numberValue2 = new NumberValue(obj2);
        NumberValue numberValue3 = new NumberValue(obj3);
        switch (str) {
            case "exists":
                return rangeFilter.exists(numberValue);
            case "between":
                return rangeFilter.between(numberValue, numberValue2, numberValue3);
            case "in": {
                // "in" needs the payload to be a JSONArray; any other payload fails the test.
                if (!(obj2 instanceof JSONArray)) {
                    return false;
                }
                JSONArray jSONArray = (JSONArray) obj2;
                int i = 0;
                boolean z = false;
                // The loop stops at the first element equal to the candidate. Payload [3, 5] with
                // candidate 5 misses at index 0, matches at index 1 and returns true; an empty
                // array leaves z false.
                while (i < jSONArray.length() && !(z = rangeFilter.isEqual(numberValue, new NumberValue(jSONArray.get(i))))) {
                    i++;
                }
                return z;
            }
            case "is":
                return rangeFilter.isEqual(numberValue, numberValue2);
            case "greaterThan":
                // greaterThan and lessThan depend only on the sign that NumberValue.compareTo
                // returns.
                return numberValue.compareTo(numberValue2) > 0;
            case "lessThan":
                return numberValue.compareTo(numberValue2) < 0;
            default:
                return false;
        }
    }

    public boolean evaluateString(Object obj) throws JSONException {
        // When set, comparisons keep the case of the configured values.
        boolean z = Boolean.valueOf(((ConfigData) this.data).active);
        ConfigData configData = (ConfigData) this.data;
        Object obj3 = configData.payload;
        String str = configData.label;
        // The case flag is also passed to TextValue for the candidate.
        TextValue textValue = new TextValue(obj, z);
        switch (str) {
            case "startsWith":
                // The configured value is lowercased unless the flag is set; with the flag off,
                // payload "AbC" becomes "abc" before the prefix test.
                return textValue.normalize().startsWith(obj3 == null ? null : z ? obj3.toString() : obj3.toString().toLowerCase());
            case "exists":
                return textValue.normalize() != null;
            case "contains":
                return textValue.normalize().contains(obj3 == null ? null : z ? obj3.toString() : obj3.toString().toLowerCase());
            case "in": {
                if (!(obj3 instanceof JSONArray)) {
                    return false;
                }
                JSONArray jSONArray = (JSONArray) obj3;
                boolean z2 = false;
                for (int i = 0; i < jSONArray.length(); i++) {
                    Object obj5 = jSONArray.get(i);
                    // Each element gets the same case handling as the payload. The loop breaks on
                    // the first match, so z2 holds the last comparison, which is false when no
                    // element matches or the array is empty.
                    z2 = textValue.normalize().compareTo(obj5 == null ? null : z ? obj5.toString() : obj5.toString().toLowerCase()) == 0;
                    if (z2) {
                        break;
                    }
                }
                return z2;
            }
            case "is":
                return textValue.normalize().compareTo(obj3 == null ? null : z ? obj3.toString() : obj3.toString().toLowerCase()) == 0;
            case "endsWith":
                return textValue.normalize().endsWith(obj3 == null ? null : z ? obj3.toString() : obj3.toString().toLowerCase());
            default:
                return false;
        }
    }

    // Extracts the registration token from the registration response bundle.
    @Override
    public Object then(Task task) throws IOException {
        // getResult rethrows an IOException failure unchanged; the bundle is then searched in
        // order for registration_id, unregistered and error.
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string = bundle.getString("registration_id");
        if (string == null) {
            // When no registration_id is present, the "unregistered" value is returned in place of
            // a token.
            string = bundle.getString("unregistered");
            if (string == null) {
                String string3 = bundle.getString("error");
                // The error code "RST" maps to INSTANCE_ID_RESET, and any other error text becomes
                // the exception message.
                if ("RST".equals(string3)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (string3 != null) {
                    throw new IOException(string3);
                }
                // If none of the three keys is present, the whole bundle is logged with a stack
                // trace and the call fails as SERVICE_NOT_AVAILABLE.
                String valueOf = bundle.toString();
                Throwable th = new Throwable();
                Log.w("FirebaseMessaging", "Unexpected response: ".concat(valueOf), th);
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return string;
    }

    /**
     * Each typed constructor only stores its argument; among these types, the methods shown cast
     * data only to ConfigData.
     */
    public ConditionEvaluator(ItemConfigApiHolder data) {
        this.data = data;
    }

    public ConditionEvaluator(AuthRepository data) {
        this.data = data;
    }

    public ConditionEvaluator(DownloadFileNetworkSource data) {
        this.data = data;
    }

    public ConditionEvaluator(InvoiceApiHolder data) {
        this.data = data;
    }

    public ConditionEvaluator(SalesItemsNetworkSource data) {
        this.data = data;
    }

    public ConditionEvaluator(ExpenseNameNetworkSource data) {
        this.data = data;
    }

    /**
     * This is the form the evaluate methods require.
     */
    public ConditionEvaluator(ConfigData data) {
        this.data = data;
    }

    public ConditionEvaluator(int i) {
        // Any value except 10 tries to load geofencing, and 10 takes SetsKt.emptySet() instead.
        if (i != 10) {
            // The geofence module is optional and is loaded by reflection.
            try {
                this.data = (GeofenceHandler) Class.forName("com.moengage.geofence.internal.GeofenceHandlerImpl").newInstance();
            } catch (Exception e) {
                AppLogger.error("Core_GeoManager loadHandler() : Geofence module not found.");
            }
            return;
        }
        this.data = SetsKt.emptySet();
    }
}
