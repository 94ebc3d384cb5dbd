package app.common2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.SendChannel

/** Sends, on every lifecycle event, whether the lifecycle is now at least resumed. */
class ResumedObserver(private val channel: SendChannel<Boolean>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        channel.trySend(source.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }
}
