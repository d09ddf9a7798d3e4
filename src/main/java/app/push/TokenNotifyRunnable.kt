/*
 * Logs an available push token once for each entry in the shared MoEFireBaseHelper's b collection,
 * creating the helper first if it is absent; exceptions are caught and logged rather than thrown.
 */
package app.push

import com.moengage.firebase.MoEFireBaseHelper
import logging.AppLogger

class TokenNotifyRunnable(
    private val token: String
) : Runnable {
    override fun run() {
        try {
            // Lazily create the shared helper instance.
            if (MoEFireBaseHelper.c == null) {
                // Same double-checked creation as in NonMoEngagePushRunnable, locking on the
                // helper class.
                synchronized(MoEFireBaseHelper::class.java) {
                    if (MoEFireBaseHelper.c == null) {
                        MoEFireBaseHelper.c = MoEFireBaseHelper(null)
                    }
                }
            }
            val moEFireBaseHelper = MoEFireBaseHelper.c as MoEFireBaseHelper

            // A failure on one entry is caught inside the loop, so later entries are still logged.
            moEFireBaseHelper.b.forEach { _ ->
                try {
                    AppLogger.verbose("FCM_5.1.01_FirebaseEventListener onTokenAvailable() : token: $token")
                } catch (e: Exception) {
                    AppLogger.error("FCM_5.1.01_TokenHandler notifyListeners() : ", e)
                }
            }
        } catch (e: Exception) {
            AppLogger.error("FCM_5.1.01_TokenHandler notifyListeners() : ", e)
        }

    }
}
