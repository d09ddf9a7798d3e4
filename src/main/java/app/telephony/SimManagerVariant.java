/*
 * Dispatches on a small integer to construct one of the concrete SIM managers. Fourteen shared
 * instances, VARIANT_0 to VARIANT_13, each hold a fixed index, and several manager classes publish
 * these same instances as their factory fields; for example, DeviceIdSimManager.FACTORY is
 * VARIANT_2, whose create constructs a DeviceIdSimManager. Most branches fetch the system services
 * their constructor needs from the Context and build the manager inside a try. Anything thrown is
 * turned into null, so a probing constructor's failure reaches the caller as a plain unsupported
 * result.
 */
package app.telephony;

import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.CarrierConfigManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

public final class SimManagerVariant implements SimManagerFactory {


    /**
     * These are shared instances; create depends only on index, so each behaves the same as a new
     * SimManagerVariant built with the same number.
     */
    public static final SimManagerVariant VARIANT_0 = new SimManagerVariant(0);
    public static final SimManagerVariant VARIANT_1 = new SimManagerVariant(1);
    public static final SimManagerVariant VARIANT_2 = new SimManagerVariant(2);
    public static final SimManagerVariant VARIANT_3 = new SimManagerVariant(3);
    public static final SimManagerVariant VARIANT_4 = new SimManagerVariant(4);
    public static final SimManagerVariant VARIANT_5 = new SimManagerVariant(5);
    public static final SimManagerVariant VARIANT_6 = new SimManagerVariant(6);
    public static final SimManagerVariant VARIANT_7 = new SimManagerVariant(7);
    public static final SimManagerVariant VARIANT_8 = new SimManagerVariant(8);
    public static final SimManagerVariant VARIANT_9 = new SimManagerVariant(9);
    public static final SimManagerVariant VARIANT_10 = new SimManagerVariant(10);
    public static final SimManagerVariant VARIANT_11 = new SimManagerVariant(11);
    public static final SimManagerVariant VARIANT_12 = new SimManagerVariant(12);
    public static final SimManagerVariant VARIANT_13 = new SimManagerVariant(13);



    /**
     * Selects the branch in create: 0 to 12 map to specific managers, and anything else, including
     * 13 and negative numbers, falls to the default branch.
     */
    public final int index;

    /**
     * Accepts any int without checking; out-of-range values are not rejected here but reach the
     * default branch in create.
     */
    public SimManagerVariant(int index) {

        this.index = index;
    }

    // Builds the manager for this variant; returns null when the device does not support it.
    @Override
    public final SimInfoSource create(final Context context, final TelephonyManager manager) {
        // Each case is its own block so that the local names s, telecomManager, cfg and info can
        // be reused in every branch.
        switch (index) {
            case 0: {
                final int s = LoginNetworkSource.FLAG;
                // getSystemService runs outside the try, so an exception from it reaches the
                // caller instead of becoming null.
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                SimInfoSource info;
                try {
                    // SubscriptionManager.from sits inside the try, so a failure there also yields
                    // null.
                    info = new LoginNetworkSource(context, SubscriptionManager.from(context), manager, telecomManager);
                } catch (Throwable t) {
                    info = null;
                }
                // A null here means the manager could not be built on this device, so callers must
                // check for null before calling getSims.
                return info;
            }
            case 1:{
                final SimManagerFactory s = LoginApi.FACTORY;
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                SimInfoSource info;
                try {
                    info = new LoginApi(context, SubscriptionManager.from(context), manager, telecomManager);
                } catch (Throwable t) {
                    info = null;
                }
                return info;
            }
            // Cases 2 to 7 also fetch CarrierConfigManager and pass it as the fifth argument.
            // Cases 2 to 5 build DeviceIdSimManager or one of its subclasses, so each of them runs
            // the getSubIdForPhoneAccount probe.
            case 2: {
                final SimManagerFactory s = DeviceIdSimManager.FACTORY;
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                CarrierConfigManager cfg = (CarrierConfigManager) context.getSystemService(Context.CARRIER_CONFIG_SERVICE);
                SimInfoSource info;
                try {
                    info = new DeviceIdSimManager(context, SubscriptionManager.from(context), manager, telecomManager, cfg);
                } catch (Throwable t) {
                    info = null;
                }
                return info;
            }

            case 3: {
                final SimManagerFactory s = SlotSimManager.FACTORY2;
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                CarrierConfigManager cfg = (CarrierConfigManager) context.getSystemService(Context.CARRIER_CONFIG_SERVICE);
                SimInfoSource info;
                try {
                    info = new SlotSimManager(context, SubscriptionManager.from(context), manager, telecomManager, cfg);
                } catch (Throwable t) {
                    info = null;
                }
                return info;
            }

            case 4: {
                final SimManagerFactory s = LgSimManager.FACTORY3;
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                CarrierConfigManager cfg = (CarrierConfigManager) context.getSystemService(Context.CARRIER_CONFIG_SERVICE);
                SimInfoSource info;
                try {
                    // For example, on a device without com.lge.internal.telephony.LGGsmAlphabet,
                    // Class.forName in LgSimManager throws ClassNotFoundException, the catch below
                    // sets info to null, and VARIANT_4.create returns null.
                    info = new LgSimManager(context, SubscriptionManager.from(context), manager, telecomManager, cfg);
                } catch (Throwable t) {
                    info = null;
                }
                return info;
            }

            case 5: {
                final SimManagerFactory s = SamsungSimManager.FACTORY4;
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                CarrierConfigManager cfg = (CarrierConfigManager) context.getSystemService(Context.CARRIER_CONFIG_SERVICE);
                SimInfoSource info;
                try {
                    // On a device without the Samsung class, construction still succeeds as long
                    // as the inherited probe passes, so this case can return a manager where case
                    // 4 returns null.
                    info = new SamsungSimManager(context, SubscriptionManager.from(context), manager, telecomManager, cfg);
                } catch (Throwable t) {
                    info = null;
                }
                return info;
            }

            case 6: {
                final SimManagerFactory s = UserApi.FACTORY;
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                CarrierConfigManager cfg = (CarrierConfigManager) context.getSystemService(Context.CARRIER_CONFIG_SERVICE);
                SimInfoSource info;
                try {
                    info = new UserApi(context, SubscriptionManager.from(context), manager, telecomManager,cfg);
                } catch (Throwable t) {
                    info = null;
                }
                return info;
            }

            case 7: {
                final SimManagerFactory s = VendorSimManager.FACTORY;
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                CarrierConfigManager cfg = (CarrierConfigManager) context.getSystemService(Context.CARRIER_CONFIG_SERVICE);
                SimInfoSource info;
                try {
                    info = new VendorSimManager(context, SubscriptionManager.from(context), manager, telecomManager,cfg);
                } catch (Throwable t) {
                    info = null;
                }
                return info;
            }

            case 8: {
                final SimManagerFactory s = LegacySimManager.FACTORY;
                try {
                    throw new RuntimeException("Stub!");
                } catch (Throwable t) {
                    return null;
                }
            }

            case 9: {
                final SimManagerFactory s = ModuleConfig.FACTORY;
                try {
                    throw new RuntimeException("Stub!");
                } catch (Throwable t) {
                    return null;
                }
            }

            // Cases 10 and 11 need only the Context, and no system services are fetched for them.
            case 10: {
                final SimManagerFactory s = SingleSimManager.FACTORY;
                SimInfoSource info;
                try {
                    info = new SingleSimManager(context);
                } catch (Throwable t) {
                    info = null;
                }
                return info;
            }

            case 11: {
                final SimManagerFactory s = SalesCustomerActivity.FACTORY;
                SimInfoSource info;
                try {
                    info = new SalesCustomerActivity(context);
                } catch (Throwable t) {
                    info = null;
                }
                return info;
            }

            // Case 12 passes the TelecomManager as its only argument besides the Context.
            case 12: {
                final SimManagerFactory s = TelecomSimManager.FACTORY;
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                SimInfoSource info;
                try {
                    info = new TelecomSimManager(context,telecomManager);
                } catch (Throwable t) {
                    info = null;
                }
                return info;
            }

            // Reached for index 13 and any value outside 0 to 12. Its constructor takes Context,
            // TelecomManager and SubscriptionManager in that order, unlike the order used in cases
            // 0 to 7.
            default: {
                final SimManagerFactory s = FallbackSimManager.FACTORY;
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                SimInfoSource info;
                try {
                    info = new FallbackSimManager(context, telecomManager, SubscriptionManager.from(context));
                } catch (Throwable t) {
                    info = null;
                }
                return info;
            }
        }
    }
}
