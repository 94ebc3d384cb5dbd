/*
 * Logs the outcome carried by a (token, userId) pair: a warning when the user id is null,
 * otherwise a debug line with the token and the id.
 */
package app.dispatch7

import com.zenvitec.booster.internal.library.logger.BuzzLog
import kotlin.jvm.internal.Lambda

/** Logs the result of sending the FCM token. */
@Suppress("UNCHECKED_CAST")
object TokenSentLogger : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        val (token, userId) = t as Pair<String, String?>
        if (userId == null) {
            BuzzLog.w("FCMNotificationHandler", "FCM token sending failed: userId is null")
        } else {
            BuzzLog.d("FCMNotificationHandler", "FCM token sent. token: $token, userId: $userId")
        }
        return Unit
    }
}
