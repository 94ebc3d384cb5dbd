/*
 * Turns each navigateToModifyPhoneNumber call into a Unit event on eventsState for whoever
 * collects it. There is no replay, so a collector that subscribes later misses earlier events.
 */
package co.dalleno.booster.ui.history.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.dispatch5.Refreshable

class RaldaNixSharedViewModel : ViewModel(), Refreshable {
    /**
     * Holds one extra buffered event and drops the oldest when full, so emit never suspends.
     */
    private val events = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val eventsState = events.asSharedFlow()

    override fun navigateToModifyPhoneNumber() {
        viewModelScope.launch {
            events.emit(Unit)
        }
    }
}
