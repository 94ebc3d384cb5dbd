/*
 * A Timber tree that writes INFO and higher logs to Crashlytics as "[tag] message" breadcrumbs.
 */
package app.log

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {

    override fun isLoggable(priority: Int): Boolean {
        return priority >= Log.INFO
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val logMessage = "[$tag] $message"
        FirebaseCrashlytics.getInstance().log(logMessage)
        // WARN, ERROR and ASSERT also record a non-fatal exception: the given throwable, or else a
        // new Exception built from the message.
        if (priority == Log.WARN || priority == Log.ERROR || priority == Log.ASSERT) {
            if (t != null) {
                FirebaseCrashlytics.getInstance().recordException(t)
            } else {
                FirebaseCrashlytics.getInstance().recordException(Exception(message))
            }
        }
    }
}
