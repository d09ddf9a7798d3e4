/*
 * Builds a SimInfoSource from a Context and a TelephonyManager; SimManagerVariant is the
 * implementation in these files.
 */
package app.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

public interface SimManagerFactory {
    SimInfoSource create(Context context, TelephonyManager manager);
}
