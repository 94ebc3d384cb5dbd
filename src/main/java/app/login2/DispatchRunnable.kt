/*
 * Runs one of two deferred jobs picked by type: 0 passes a pending result to the holder's
 * dispatcher, and any other value logs a login heartbeat event from a bundle. Receiver and param
 * must fit the casts for that type, or run throws ClassCastException.
 */
package app.login2

import adapter.CommentEntryListInfoInsertAdapter
import app.plugin.PendingResult
import login.LoginHeartbeatLogger
import android.os.Bundle

internal class DispatchRunnable(@JvmField val type: Int, @JvmField val receiver: Any?, @JvmField val param: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val holder = receiver as ResultDispatcher.AppComponentHolder
                val result = param as PendingResult
                synchronized(result) {}
                val dispatcher = holder.dispatcher
                CommentEntryListInfoInsertAdapter.constant
                dispatcher.dispatch(result)
                return
            }
            else -> {
                receiver as LoginHeartbeatLogger
                param as Bundle
                receiver.logger.log(param, "fb_mobile_login_heartbeat")
                return
            }
        }
    }
}
