/*
 * Adds a per-slot device identifier lookup to LoginNetworkSource and refuses to construct where
 * TelephonyManager lacks getSubIdForPhoneAccount. Its FACTORY is the shared VARIANT_2 instance,
 * whose create builds this class and returns null when construction throws.
 */
package app.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telecom.PhoneAccount;
import android.telecom.TelecomManager;
import android.telephony.CarrierConfigManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

public class DeviceIdSimManager extends LoginNetworkSource {


    public static final SimManagerFactory FACTORY = SimManagerVariant.VARIANT_2;

    public DeviceIdSimManager(Context context, SubscriptionManager subManager, TelephonyManager telephonyManager, TelecomManager telecomManager, CarrierConfigManager carrierConfigManager) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException {
        super(context, subManager, telephonyManager, telecomManager);
        // Construction fails when the hidden per-account subscription lookup is missing.
        TelephonyManager.class.getMethod("getSubIdForPhoneAccount", PhoneAccount.class);
    }

    /**
     * A SecurityException, raised when the app lacks the phone-state permission, is turned into a
     * null result so that callers see a missing ID instead of an exception.
     */
    @SuppressLint("HardwareIds")
    @Override
    public String getDeviceIdForSlot(int slot) {
        try {
            return telephonyManager.getDeviceId(slot);
        } catch (SecurityException e) {
            return null;
        }
    }
}
