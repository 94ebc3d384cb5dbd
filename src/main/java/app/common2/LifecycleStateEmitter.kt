package app.common2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Bridges lifecycle events into an emitter; attach it to the same lifecycle it reads state from.
 */
class LifecycleStateEmitter(emitter: Yy.A_2.a_2<Lifecycle.State>, val lifecycle: Lifecycle) : LifecycleEventObserver {

    val emitter: Jy.t_2<Lifecycle.State> = emitter

    // Emits the current state on every lifecycle event while the emitter is still active.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val emitter = emitter
        // After disposal events are dropped rather than pushed into a finished stream.
        if (!emitter.isDisposed) {
            emitter.onNext(lifecycle.currentState)
        }
    }
}
