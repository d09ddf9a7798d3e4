/*
 * Gathers static helpers for deciding whether and how an in-app campaign can be shown: screen
 * size, status bar height and orientation, network state, whether Glide is on the classpath for
 * GIFs, and the SDK and remote-config switches. logCurrentInAppState also creates the shared
 * InAppSdk on first use, with a double-checked lock on InAppSdkHolder, and then logs its delay
 * state. Apart from that holder and the orientation stored by updateScreenInfo, the helpers share
 * no state.
 */
package app.inapp3;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.z_2;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;

import app.util2.NullChecks;
import app.sdkconfig.SdkConfig;
import campaign.ScreenOrientation;
import core.CoreState;
import model.InAppDelayState;
import display.ScreenSize;
import logging.AppLogger;
import model.CampaignContext;
import org.json.JSONObject;
import provider.SdkConfigProvider;
import remoteconfig.RemoteConfigManager;
import v2.SdkRetryPolicy;
import sdk.InAppSdk;
import sdkcontext.SdkContext;
import utils.BundleLogger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public class InAppUtils {

    /**
     * Both class names must load for GIF support to be reported; they are fully qualified so
     * Class.forName can find them.
     */
    public static final String[] glideClassNames = new String[] {
            "com.bumptech.glide.load.resource.gif.GifDrawable", "com.bumptech.glide.Glide" };

    static {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("HMD Global");
        arrayList.add("OnePlus");
    }

    /**
     * Width and height come from the resources' display metrics, so they follow the current
     * configuration.
     */
    public static ScreenSize getScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return new ScreenSize(displayMetrics.widthPixels, displayMetrics.heightPixels, 2);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0 when no
     * such resource exists, and then 0 is returned as the height.
     */
    public static int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * Loads each Glide class without initialising it; a missing class makes forName throw
     * ClassNotFoundException, caught below, so any absent class gives false.
     */
    public static boolean hasGifSupport2() {
        try {
            ClassLoader baseClassLoader = InAppUtils.class.getClassLoader();
            for (String className : glideClassNames) {
                Class<?> clazz = Class.forName(className, false, baseClassLoader);
                if (clazz == null) {
                    return false;
                }
            }
            return true;
        } catch (Exception | NoClassDefFoundError e) {
            AppLogger.verbose("InApp_5.2.1_InAppUtils hasGifSupport() Glide library not found");
            return false;
        } catch (Throwable throwable) {
            AppLogger.verbose("InApp_5.2.1_InAppUtils hasGifSupport() Glide library not found");
            return false;
        }
    }

    /**
     * Logs the current activity, then makes sure the shared InAppSdk exists and logs its global
     * delay, last show time and current time.
     */
    public static void logCurrentInAppState(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("InApp_5.2.1_InAppUtils logCurrentInAppState() : Current Activity Name: ");
        sb.append(InAppController.f().e());
        AppLogger.verbose(sb.toString());
        // Throws NullPointerException when the helper lookup returns null, ending the method
        // before the SDK is touched.
        Objects.requireNonNull(MoEHelper.a(context));
        AppLogger.verbose("InApp_5.2.1_InAppUtils logCurrentInAppState() : No context set.");
        SdkConfig sdkConfig = SdkConfig.getInstance();
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(sdkConfig, "sdkConfig");
        // Double-checked locking: the unlocked read skips the lock once the volatile field is set,
        // and the second read inside the lock stops two threads from each building an SDK.
        InAppSdk sdk = InAppSdkHolder.instance;
        if (sdk == null) {
            synchronized (InAppSdkHolder.class) {
                sdk = InAppSdkHolder.instance;
                if (sdk == null) {
                    SdkContext sdkContext = new SdkContext(context, sdkConfig);
                    SdkConfigProvider configProvider = new SdkConfigProvider();
                    SdkRetryPolicy retryPolicy = new SdkRetryPolicy(14);
                    sdk = new InAppSdk(sdkContext, configProvider, retryPolicy);
                }
                InAppSdkHolder.instance = sdk;
            }
        }
        InAppDelayState delayState = sdk.getDelayState();
        StringBuilder stateLog = new StringBuilder("InApp_5.2.1_InAppUtils logCurrentInAppState() : Global Delay: ");
        stateLog.append(delayState.globalDelay);
        stateLog.append("\n");
        stateLog.append(" Last campaign shown at: ");
        stateLog.append(BundleLogger.formatTime(delayState.lastShowTime));
        stateLog.append("\n");
        stateLog.append(" Current time: ");
        stateLog.append(BundleLogger.formatTime(delayState.currentTime));
        AppLogger.verbose(stateLog.toString());
    }

    /** In-apps show only while the SDK is enabled and the remote config allows them. */
    public static boolean isInAppEnabled(Context context) {
        return CoreState.status.isEnabled && RemoteConfigManager.config.isInAppEnabled;
    }

    /** Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE. */
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Only ORIENTATION_LANDSCAPE maps to LANDSCAPE, so ORIENTATION_PORTRAIT and
     * ORIENTATION_UNDEFINED (0) both test PORTRAIT; for example a set holding just LANDSCAPE gives
     * false for 1 and true for 2.
     */
    public static boolean isSupportedOrientation(int orientation, Set<ScreenOrientation> supportedOrientations) {
        return supportedOrientations.contains(orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ScreenOrientation.LANDSCAPE : ScreenOrientation.PORTRAIT);
    }

    /** Keeps the current orientation, against which a shown in-app is checked after a rotation. */
    public static void updateScreenInfo(Context context) {
        ConfigurationChangeHandler.getInstance().orientation = getScreenOrientation(context);
    }

    /**
     * Returns false when there is no ConnectivityManager, no active network, or the active network
     * is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** Adds the campaign's id, name and context attributes to an in-app event's attributes. */
    public static void addAttributes(z_2 properties, String campaignId, String campaignName, CampaignContext campaignContext) {
        properties.n("campaign_id", campaignId);
        properties.n("campaign_name", campaignName);
        // Without a campaign context only the id and name are added; otherwise each top-level
        // attribute key is copied with its value.
        if (campaignContext != null) {
            JSONObject attributes = campaignContext.attributes;
            for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
                String key = keys.next();
                properties.n(key, attributes.opt(key));
            }
        }
    }
}
