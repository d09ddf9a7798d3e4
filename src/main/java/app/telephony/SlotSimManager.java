/*
 * Adds no probes or overrides to DeviceIdSimManager, so it constructs wherever that class does and
 * inherits its device ID lookup. FACTORY2 is VARIANT_3, whose create builds this class.
 */
package app.telephony;

import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.CarrierConfigManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

public class SlotSimManager extends DeviceIdSimManager {

    public static final SimManagerFactory FACTORY2 = SimManagerVariant.VARIANT_3;

    public SlotSimManager(Context context, SubscriptionManager subManager, TelephonyManager telephonyManager, TelecomManager telecomManager, CarrierConfigManager carrierConfigManager) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException {
        super(context, subManager, telephonyManager, telecomManager, carrierConfigManager);

    }

}
