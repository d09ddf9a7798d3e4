/*
 * Reads the device advertising id and limit-ad-tracking setting through AdvertisingIdProvider. If
 * that throws, it asks the Play Services client by reflection, and every failure ends in a
 * placeholder result instead of an exception.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import app.util.AppUtils;

import logging.AppLogger;

public class AdUtils {

    public static AdvertisingIdProvider.AdvertisingInfo getAdvertisingInfo(Context context) {
        try {
            return AdvertisingIdProvider.getAdvertisingIdInfo(context);
        } catch (Exception exception) {
            try {
                // Fall back to the Play Services advertising id client via reflection
                Object invokeReflectively = AppUtils.invokeReflectively(null, null, "com.google.android.gms.ads.identifier.AdvertisingIdClient",
                        "getAdvertisingIdInfo", null, new Class[]{Context.class}, new Object[]{context});
                // A null client object means the reflective lookup found nothing, so the code logs
                // a hint and returns the placeholder.
                if (invokeReflectively != null) {
                    String str = (String) AppUtils.invokeReflectively(invokeReflectively, null, null, "getId", null, null, null);
                    // An empty id becomes null, and limit-ad-tracking maps true to 1 and false to
                    // 0; a null Boolean here throws and is caught below.
                    return new AdvertisingIdProvider.AdvertisingInfo(TextUtils.isEmpty(str) ? null : str, ((Boolean) AppUtils.invokeReflectively(invokeReflectively, null, null, "isLimitAdTrackingEnabled", null, null, null)).booleanValue() ? 1 : 0);
                }
                AppLogger.verbose("It is advised that you add ----> com.google.android.gms:play-services-ads:7.5.0");
            } catch (Exception reflectionException) {
                AppLogger.error("Core_AdUtils getAdvertisementInfo() : ", reflectionException);
            }
            // Placeholder result: an empty id with -1, which differs from the 0 and 1 flag values
            // built above.
            return new AdvertisingIdProvider.AdvertisingInfo("", -1);
        }
    }
}
