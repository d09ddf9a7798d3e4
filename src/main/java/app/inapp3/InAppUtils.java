package app.inapp3;

import android.content.Context;
import android.util.DisplayMetrics;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;

import app.util2.NullChecks;
import app.sdkconfig.SdkConfig;
import delay.InAppDelayState;
import display.ScreenSize;
import logging.AppLogger;
import provider.SdkConfigProvider;
import retry.SdkRetryPolicy;
import sdk.InAppSdk;
import sdkcontext.SdkContext;
import timeformat.BundleLogger;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Static helpers for in-app screens: screen size, status bar height, a check for Glide GIF
 * classes, and a verbose dump of the delay state.
 */
public class InAppUtils {

    /**
     * GIF support needs both classes to resolve; the check stops at the first one that fails.
     */
    public static final String[] glideClassNames = new String[] {
            "com.bumptech.glide.load.resource.gif.GifDrawable", "com.bumptech.glide.Glide" };

    static {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("HMD Global");
        arrayList.add("OnePlus");
    }

    /**
     * Width and height come from the display metrics in pixels, so they follow the current
     * orientation.
     */
    public static ScreenSize getScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return new ScreenSize(displayMetrics.widthPixels, displayMetrics.heightPixels, 2);
    }

    /**
     * Returns 0 when the platform has no "status_bar_height" dimen, because getIdentifier gives 0
     * for a missing resource.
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
     * Passing false to Class.forName only checks that the class exists and does not run its static
     * initializer. Any failure, including linkage errors, returns false instead of crashing.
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

    public static void logCurrentInAppState2(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("InApp_5.2.1_InAppUtils logCurrentInAppState() : Current Activity Name: ");
        sb.append(InAppController.f().e());
        AppLogger.verbose(sb.toString());
        Objects.requireNonNull(MoEHelper.a(context));
        AppLogger.verbose("InApp_5.2.1_InAppUtils logCurrentInAppState() : No context set.");
        SdkConfig sdkConfig = SdkConfig.getInstance();
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(sdkConfig, "sdkConfig");
        // Double-checked lazy creation: the holder field is read again under the class lock, so
        // threads that race here build only one InAppSdk.
        InAppSdk sdk = InAppSdkHolder.sdk;
        if (sdk == null) {
            synchronized (InAppSdkHolder.class) {
                sdk = InAppSdkHolder.sdk;
                if (sdk == null) {
                    SdkContext sdkContext = new SdkContext(context, sdkConfig);
                    SdkConfigProvider configProvider = new SdkConfigProvider();
                    SdkRetryPolicy retryPolicy = new SdkRetryPolicy(14);
                    sdk = new InAppSdk(sdkContext, configProvider, retryPolicy);
                }
                InAppSdkHolder.sdk = sdk;
            }
        }
        // Both times are formatted the same way, so the log can compare the last-shown time with
        // the current time directly.
        InAppDelayState delayState = sdk.getDelayState();
        StringBuilder stateLog = android.support.v4.media.c_2.a("InApp_5.2.1_InAppUtils logCurrentInAppState() : Global Delay: ");
        stateLog.append(delayState.globalDelay);
        stateLog.append("\n");
        stateLog.append(" Last campaign shown at: ");
        stateLog.append(BundleLogger.formatTime(delayState.lastShownAt));
        stateLog.append("\n");
        stateLog.append(" Current time: ");
        stateLog.append(BundleLogger.formatTime(delayState.currentTime));
        AppLogger.verbose(stateLog.toString());
    }
}
