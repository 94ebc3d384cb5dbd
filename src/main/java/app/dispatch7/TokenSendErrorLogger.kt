package app.dispatch7

import com.zenvitec.booster.internal.library.logger.BuzzLog
import kotlin.jvm.internal.Lambda

/** Logs an error that ended the token stream. */
object TokenSendErrorLogger : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        // The argument must be a Throwable. Anything else throws inside the error handler itself.
        BuzzLog.e("FCMNotificationHandler", "FCM token sending failed: tokenStream finished", t as Throwable)
        return Unit
    }
}
