/*
 * Narrows DeviceIdSimManager to devices that carry LG's internal telephony classes. It adds only a
 * stricter constructor, and FACTORY3 is VARIANT_4, whose create builds this class.
 */
package app.telephony;

import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.CarrierConfigManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

public class LgSimManager extends DeviceIdSimManager {

    public static final SimManagerFactory FACTORY3 = SimManagerVariant.VARIANT_4;

    public LgSimManager(Context context, SubscriptionManager subManager, TelephonyManager telephonyManager, TelecomManager telecomManager, CarrierConfigManager carrierConfigManager) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException {
        // The parent's getSubIdForPhoneAccount probe runs first, so both checks must pass for an
        // instance to exist.
        super(context, subManager, telephonyManager, telecomManager, carrierConfigManager);

        // Construction fails on devices without the LG telephony classes.
        Class<?> cls = Class.forName("com.lge.internal.telephony.LGGsmAlphabet");

    }
}
