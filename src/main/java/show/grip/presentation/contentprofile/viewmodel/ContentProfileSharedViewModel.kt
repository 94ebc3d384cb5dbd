/*
 * Shares two flows between content profile screens: a Unit event stream that carries no payload,
 * and a Long state that starts at 0 and always holds its latest value.
 */
package show.grip.presentation.contentprofile.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ContentProfileSharedViewModel : ViewModel() {

    /**
     * With one extra buffer slot and DROP_OLDEST, emitting never suspends, and a burst nobody has
     * collected yet shrinks to the newest event.
     */
    val _events = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventFlow: SharedFlow<Unit> = _events.asSharedFlow()

    val _state = MutableStateFlow(0L)
    val stateFlow: StateFlow<Long> = _state.asStateFlow()
}
