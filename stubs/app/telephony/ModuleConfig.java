// Stands in for part of the multi-SIM support of Truecaller's sign-in SDK, which the app bundles a
// copy of (app/telephony) and which is not served here; see the TruecallerSDK stand-in. Only the
// members the app calls; it reads no SIM. A variant that this Android never builds.
package app.telephony;

public final class ModuleConfig {
    public static final SimManagerFactory FACTORY = SimManagerVariant.VARIANT_9;
}
