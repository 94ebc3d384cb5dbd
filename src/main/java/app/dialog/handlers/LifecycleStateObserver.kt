/*
 * Copies the owner's current lifecycle state into a Compose MutableState on every lifecycle event,
 * so Compose readers see each change.
 */
package app.dialog.handlers

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStateObserver(val state: MutableState<Lifecycle.State>) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        state.value = source.lifecycle.currentState
    }
}
