package app.common2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Bridges lifecycle events into an emitter; attach it to the same lifecycle it reads state from.
 */
class LifecycleStateEmitter(emitter: ObservableEmitter<Lifecycle.State>, val lifecycle: Lifecycle) : LifecycleEventObserver {

    val emitter: ObservableEmitter<Lifecycle.State> = emitter

    // Emits the current state on every lifecycle event while the emitter is still active.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val emitter = emitter
        // After disposal events are dropped rather than pushed into a finished stream.
        if (!emitter.isDisposed) {
            emitter.onNext(lifecycle.currentState)
        }
    }
}
