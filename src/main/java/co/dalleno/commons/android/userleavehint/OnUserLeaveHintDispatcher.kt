/*
 * Keeps a deque of user-leave-hint callbacks and registers each one either at once or only between
 * ON_START and ON_STOP of a given lifecycle. addCallback wraps the lambda and then stores, in the
 * callback's listeners, the object that can unregister it. In the immediate case that is a
 * CallbackCancellable. Otherwise it is a LifecycleOnUserLeaveHintCancellable, which adds a fresh
 * CallbackCancellable on each start, cancels it on stop and detaches everything on destroy.
 */
package co.dalleno.commons.android.userleavehint

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.ArrayDeque

class OnUserLeaveHintDispatcher {
    val callbacks: ArrayDeque<UserLeaveHintCallback> = ArrayDeque()

    fun addCallback(
        owner: LifecycleOwner?,
        enabledByDefault: Boolean,
        onUserLeave: UserLeaveHintCallback.() -> Unit
    ): FunctionUserLeaveHintCallback {
        val functionUserLeaveHintCallback =
            FunctionUserLeaveHintCallback(enabledByDefault, onUserLeave)
        val listeners = functionUserLeaveHintCallback.listeners
        // Without an owner the callback is registered right away
        val lifecycle = owner?.lifecycle ?: return functionUserLeaveHintCallback.also {
            callbacks.add(functionUserLeaveHintCallback)
            listeners.add(CallbackCancellable(functionUserLeaveHintCallback))
        }
        // An owner that is already destroyed gets the callback back unregistered and unobserved.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return functionUserLeaveHintCallback
        listeners.add(
            LifecycleOnUserLeaveHintCancellable(lifecycle, functionUserLeaveHintCallback)
        )
        return functionUserLeaveHintCallback
    }

    inner class CallbackCancellable(
        val callback: UserLeaveHintCallback
    ) {
        fun cancel() {
            callbacks.remove(callback)
            callback.listeners.remove(this)
        }
    }

    /** Keeps the callback registered only while the lifecycle is started. */
    inner class LifecycleOnUserLeaveHintCancellable(
        val lifecycle: Lifecycle,
        val callback: UserLeaveHintCallback
    ) : LifecycleEventObserver {
        var cancellable: CallbackCancellable? = null

        init {
            // addObserver replays events up to the current state, so an owner that is already
            // started registers the callback at once.
            lifecycle.addObserver(this)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_START) {
                // Stop cancels what start added, so each started period holds one entry in the
                // deque.
                callbacks.add(callback)
                val callbackCancellable = CallbackCancellable(callback)
                callback.listeners.add(callbackCancellable)
                cancellable = callbackCancellable
            } else if (event == Lifecycle.Event.ON_STOP) {
                cancellable?.cancel()
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                cancel()
            }
        }

        fun cancel() {
            lifecycle.removeObserver(this)
            callback.listeners.remove(this)
            cancellable?.cancel()
            cancellable = null
        }
    }
}
