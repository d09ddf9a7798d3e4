/*
 * Handles a push message not meant for MoEngage by lazily creating the shared MoEFireBaseHelper,
 * then writing one verbose log line for each entry in its b collection. Exceptions from each entry
 * and from the whole run are caught and logged with the listener's tag, so they do not escape run.
 */
package app.push

import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.firebase.internal.MessageHandler
import logging.AppLogger

class NonMoEngagePushRunnable(
    private val listener: MessageHandler,
    private val remoteMessage: RemoteMessage,
) : Runnable {

    override fun run() {
        try {
            // Lazily create the shared helper instance.
            if (MoEFireBaseHelper.c == null) {
                // Locking on the class object and checking c again keeps two threads from each
                // creating a helper.
                synchronized(MoEFireBaseHelper::class.java) {
                    if (MoEFireBaseHelper.c == null) {
                        MoEFireBaseHelper.c = MoEFireBaseHelper(null)
                    }
                }
            }
            val moEFireBaseHelper = MoEFireBaseHelper.c as MoEFireBaseHelper
            // The entries themselves are unused; an empty b writes no log line at all.
            moEFireBaseHelper.b.forEach { _ ->
                try {
                    AppLogger.verbose("FCM_5.1.01_FirebaseEventListener onNonMoEngageMessageReceived() : remoteMessage: $remoteMessage")
                } catch (e: Exception) {
                    AppLogger.error("${listener.tag} onNonMoEngagePushReceived() : ", e)
                }
            }
        } catch (e: Exception) {
            AppLogger.error("${listener.tag} onNonMoEngagePushReceived() : ", e)
        }
    }
}
