/*
 * Holds two hot event streams, one for navigation targets and one for string shorts events, each
 * exposed only as a read-only SharedFlow.
 */
package co.dalleno.shorts.ui.play.viewmodel

import show.grip.domain.model.ContentKeyWithCover
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ShortsNavigatorViewModel : ViewModel() {
    /**
     * With no replay, a value emitted while nothing collects is lost. The single buffered slot
     * with DROP_OLDEST keeps tryEmit from failing, and the newest value wins.
     */
    val navigationRequests =
        MutableSharedFlow<ContentKeyWithCover>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    val navigationRequestFlow = navigationRequests.asSharedFlow()

    val shortsEvents =
        MutableSharedFlow<String>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    val shortsEventFlow = shortsEvents.asSharedFlow()
}
