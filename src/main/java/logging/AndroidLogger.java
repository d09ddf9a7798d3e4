/*
 * Writes messages to android.util.Log according to a numeric level. Level 1 goes to Log.e, with
 * the throwable when one is given, and level 2 goes to Log.w. Null or empty messages are skipped,
 * and any exception inside log is swallowed so it never reaches the caller. For levels 4 and 5,
 * messages longer than 4000 characters are split into 4000-character pieces by recursion.
 */
package logging;

import android.util.Log;

import app.sdkconfig.SdkConfig;
import com.moengage.core.MoEngage;
import utils.BundleLogger;

public class AndroidLogger implements Logger {

    @Override
    public void log(int level, String tag, String message, Throwable t) {
        try {
            if (!BundleLogger.isNullOrEmpty(message)) {
                if (level != 1) {
                    if (level != 2) {
                        if (level != 4) {
                            if (level == 5 && message.length() > 4000) {
                                String part = message.substring(0, 4000);
                                logVerboseChunks(tag, message.substring(4000));
                            }
                        } else {
                            // debug
                            if (message.length() > 4000) {
                                String part = message.substring(0, 4000);
                                logDebugChunks(tag, message.substring(4000));
                            }
                        }
                    } else {
                        // warn branch
                        Log.w(tag, message);
                    }
                } else if (t != null) {
                    // error with exception
                    Log.e(tag, message, t);
                } else {
                    // error without exception
                    Log.e(tag, message);
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        // Logging is allowed when release-build logging is enabled or MoEngage.b is set, and the
        // configured level is at least the requested one. With level 3 configured, levels 1 to 3
        // pass and level 5 fails.
        return (SdkConfig.getInstance().logConfig.isEnabledForReleaseBuild || MoEngage.b)
                && SdkConfig.getInstance().logConfig.level >= level;
    }

    /**
     * Each call takes off the first 4000 characters and recurses on the rest while that remainder
     * is longer than 4000. A 9500-character message passes 5500 here, which recurses on 1500 and
     * stops.
     */
    public final void logDebugChunks(String tag, String message) {
        // recursive
        if (message.length() > 4000) {
            String part = message.substring(0, 4000);
            logDebugChunks(tag, message.substring(4000));
        }
    }

    public final void logVerboseChunks(String tag, String message) {
        if (message.length() > 4000) {
            String part = message.substring(0, 4000);
            logVerboseChunks(tag, message.substring(4000));
        }
    }
}
