/*
 * Runs one deferred action picked by an integer kind: 0, 1 and 2 treat the target as a toast
 * fragment, compose view or web socket, and any other value shuts it down as an ExecutorService.
 */
package app.tasks3

import android.view.MotionEvent

import androidx.compose.ui.platform.AndroidComposeView

import co.dalleno.common.toast.core.view.CommonToastFragment

import io.channel.okhttp3.internal.ws.RealWebSocket

import java.util.concurrent.ExecutorService

/**
 * A target whose runtime type does not match its kind throws ClassCastException when run.
 */
class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as CommonToastFragment).also {
                if (it.isAdded && !it.parentFragmentManager.I) {
                    it.n()
                }
            }
            1 -> (target as AndroidComposeView).also {
                it.K0 = false
                // Throws if no event is stored in E0.
                val event = it.E0!!
                val action = event.actionMasked
                // Any stored action other than ACTION_HOVER_EXIT throws IllegalStateException
                // before M receives the event.
                if (action != MotionEvent.ACTION_HOVER_EXIT) {
                    error("The ACTION_HOVER_EXIT event was not cleared.")
                }
                it.M(event)
            }

            2 -> RealWebSocket.a(target as RealWebSocket)
            else -> (target as ExecutorService).shutdown()
        }
    }
}
