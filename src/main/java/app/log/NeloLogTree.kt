/*
 * Forwards Timber logs to the NeloLog instance named NELO_Default. It maps INFO, WARN and ERROR to
 * the matching levels, ASSERT to FATAL, and DEBUG or VERBOSE to DEBUG. The two outer branches
 * differ only in whether the throwable or null is sent.
 */
package app.log

import android.util.Log
import nelo.LogLevel
import nelo.NeloLog
import timber.log.Timber

class NeloLogTree : Timber.Tree() {

    /**
     * Timber checks this before calling log, so calls below INFO never reach log.
     */
    override fun isLoggable(priority: Int): Boolean {
        return priority >= Log.INFO
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // The levels are read into locals up front and shared by both branches.
        val logLevelInfo = LogLevel.INFO
        val logLevelWarn = LogLevel.WARN
        val logLevelError = LogLevel.ERROR
        val logLevelFatal = LogLevel.FATAL
        val logLevelDebug = LogLevel.DEBUG
        if (t != null) {
            when (priority) {
                // Every send checks initialization first, so logs made before NeloLog is set up
                // are dropped silently.
                Log.INFO -> if (NeloLog.isInitialized("NELO_Default")) {
                    NeloLog.getInstance("NELO_Default").sendInternal(
                        logLevelInfo, tag, message, t
                    )
                }

                Log.WARN -> if (NeloLog.isInitialized("NELO_Default")) {
                    NeloLog.getInstance("NELO_Default").sendInternal(
                        logLevelWarn, tag, message, t
                    )
                }

                Log.ERROR -> if (NeloLog.isInitialized("NELO_Default")) {
                    NeloLog.getInstance("NELO_Default").sendInternal(
                        logLevelError, tag, message, t
                    )
                }

                // ASSERT has no same-named NeloLog level here and is sent as FATAL.
                Log.ASSERT -> if (NeloLog.isInitialized("NELO_Default")) {
                    NeloLog.getInstance("NELO_Default").sendInternal(
                        logLevelFatal,
                        tag,
                        message,
                        t
                    )
                }

                // DEBUG and VERBOSE share one level, so they cannot be told apart once sent.
                Log.DEBUG, Log.VERBOSE -> if (NeloLog.isInitialized("NELO_Default")) {
                    NeloLog.getInstance("NELO_Default").sendInternal(
                        logLevelDebug, tag, message, t
                    )
                }

                else -> {}
            }
        } else {
            // Without a throwable the same mapping applies, and null is sent as the exception.
            when (priority) {
                Log.INFO -> if (NeloLog.isInitialized("NELO_Default")) {
                    NeloLog.getInstance("NELO_Default").sendInternal(
                        logLevelInfo, tag, message, null
                    )
                }

                Log.WARN -> if (NeloLog.isInitialized("NELO_Default")) {
                    NeloLog.getInstance("NELO_Default").sendInternal(
                        logLevelWarn, tag, message, null
                    )
                }

                Log.ERROR -> if (NeloLog.isInitialized("NELO_Default")) {
                    NeloLog.getInstance("NELO_Default").sendInternal(
                        logLevelError, tag, message, null
                    )
                }

                Log.ASSERT -> if (NeloLog.isInitialized("NELO_Default")) {
                    NeloLog.getInstance("NELO_Default").sendInternal(
                        logLevelFatal,
                        tag,
                        message,
                        null
                    )
                }

                Log.DEBUG, Log.VERBOSE -> if (NeloLog.isInitialized("NELO_Default")) {
                    NeloLog.getInstance("NELO_Default").sendInternal(
                        logLevelDebug, tag, message, null
                    )
                }

                else -> {}
            }
        }
    }
}
