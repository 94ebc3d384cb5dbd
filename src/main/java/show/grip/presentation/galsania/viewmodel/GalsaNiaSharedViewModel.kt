package show.grip.presentation.galsania.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class GalsaNiaSharedViewModel : ViewModel() {
    /**
     * With no replay and one extra buffer slot, an emit never suspends; if a second event arrives
     * before a collector takes the first, the older one is dropped.
     */
    private val events = MutableSharedFlow<Any>(
        replay = 0, // SharedFlow에 저장되어있는 이전 이벤트의 크기
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val publicEvents = events.asSharedFlow()

    // MainNavFragment.showPlayer sends a play argument here when a player is already shown.
    val argumentEvent: MutableSharedFlow<Any> get() = events
}
