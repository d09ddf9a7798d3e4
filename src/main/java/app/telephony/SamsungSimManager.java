/*
 * Extends DeviceIdSimManager for Samsung multi-SIM builds and is reachable through FACTORY4, which
 * is VARIANT_5.
 */
package app.telephony;

import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.CarrierConfigManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

public class SamsungSimManager extends DeviceIdSimManager {

    public static final SimManagerFactory FACTORY4 = SimManagerVariant.VARIANT_5;

    public SamsungSimManager(Context context, SubscriptionManager subManager, TelephonyManager telephonyManager, TelecomManager telecomManager, CarrierConfigManager carrierConfigManager) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException {
        super(context, subManager, telephonyManager, telecomManager, carrierConfigManager);

        Class<?> cls;
        // Unlike the LG check, a missing class is tolerated here: ClassNotFoundException is
        // swallowed, so the manager still builds on devices without it.
        try {
            cls = Class.forName("com.samsung.android.telephony.MultiSimManager");
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        // When the Samsung class exists, it must also offer getEnabledSimCount.
        if (cls!=null) {
            // The lookup needs an exact single Context parameter; a NoSuchMethodException escapes
            // the constructor, so create for VARIANT_5 then yields null.
            cls.getMethod("getEnabledSimCount", Context.class);
        }

    }
}
