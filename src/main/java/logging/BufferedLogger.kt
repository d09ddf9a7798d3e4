/*
 * Buffers log entries in memory and sends them in batches. Each log call is queued on a
 * single-thread executor, which appends a LogEntry under a lock and calls flush once ten entries
 * have built up since the last flush. flush snapshots and clears the buffer, lazily creates the
 * shared LogManager, and submits an SdkInitTask with the snapshot to that manager's executor.
 */
package logging

import android.content.Context
import android.util.Log
import logging.model.LogEntry
import logging.model.LogMessage
import utils.BundleLogger
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class BufferedLogger(val context: Context, val enabled: Boolean, val logLevel: Int) : Logger {
    
    private val logs = Collections.synchronizedList(ArrayList<LogEntry>())
    private val lock = Any()
    private var pendingCount = 0
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    
    /**
     * A level passes when it is at or below logLevel; for example, logLevel 3 admits levels up to
     * 3.
     */
    override fun isLoggable(level: Int, tag: String): Boolean = enabled && logLevel >= level
    
    /**
     * log does not call isLoggable, so every non-empty message is buffered whatever its level.
     */
    override fun log(level: Int, tag: String?, message: String, throwable: Throwable?) {
        executor.submit(Runnable {
            synchronized(lock) {
                try {
                    if (BundleLogger.isEmptyString(message)) return@Runnable
                    // A level missing from levelToName is recorded as "verbose".
                    logs.add(
                        LogEntry(
                            LogLevels.levelToName[level] ?: "verbose",
                            BundleLogger.currentIsoTime(),
                            LogMessage(message, Log.getStackTraceString(throwable))
                        )
                    )
                    
                    // The counter restarts at 0 in flush, so every tenth entry after a flush
                    // triggers a send.
                    pendingCount++
                    if (pendingCount == 10) flush()
                } catch (ignored: Exception) {
                }
            }
        })
    }
    
    /**
     * Called from log, this runs on the executor thread while holding lock. The copy is taken
     * before clear, so the batch being sent is not affected by later adds.
     */
    fun flush() {
        val list: List<LogEntry> = ArrayList(logs)
        pendingCount = 0
        logs.clear()
        
        // Lazily create the shared log manager
        if (LogManager.instance == null) {
            synchronized(LogManager::class.java) {
                if (LogManager.instance == null) {
                    LogManager.instance = LogManager()
                }
            }
        }
        val logManager = LogManager.instance as LogManager
        // The manager is still created when the snapshot is empty; nothing is submitted in that
        // case.
        if (list.isEmpty()) return
        try {
            logManager.executor.submit(SdkInitTask(context, list))
        } catch (e: Exception) {
            AppLogger.error(logManager.tag + " sendLog() : ", e)
        }
    }
}
