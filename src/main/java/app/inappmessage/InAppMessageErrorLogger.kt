/*
 * Logs a failed in-app message fetch at debug level under a fixed tag, with the throwable
 * attached.
 */
package app.inappmessage

import com.zenvitec.booster.internal.library.logger.BuzzLog

internal object InAppMessageErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        BuzzLog.d(
            "InAppMessageNavigator",
            "Failed to fetch in-app messages",
            throwable
        )
    }
}
