// Stands in for part of the multi-SIM support of Truecaller's sign-in SDK, which the app bundles a
// copy of (app/telephony) and which is not served here; see the TruecallerSDK stand-in. Only the
// members the app calls; it reads no SIM. A vendor variant of the subscription-API manager.
package app.telephony;

import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.CarrierConfigManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

public class VendorSimManager extends LoginNetworkSource {
    public static final SimManagerFactory FACTORY = SimManagerVariant.VARIANT_7;

    public VendorSimManager(Context context, SubscriptionManager subManager, TelephonyManager telephonyManager,
            TelecomManager telecomManager, CarrierConfigManager carrierConfigManager) throws ClassNotFoundException, IllegalAccessException,
            NoSuchFieldException, NoSuchMethodException {
        super(context, subManager, telephonyManager, telecomManager);
    }
}
