/*
 * Passes play requests from one screen to another through a shared flow. The flow has no replay
 * and one slot that drops the oldest, so play never suspends and only the newest request waiting
 * for a collector is kept.
 */
package co.dalleno.feed.ui.live.viewmodel

import app.ui.popular.PopularContentPlayModel
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PopularContentSharedViewModel : ViewModel() {

    private val events = MutableSharedFlow<PopularContentPlayModel>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val eventFlow = events.asSharedFlow()

    /** Asks the main screen to open the player on the content. */
    fun play(model: PopularContentPlayModel) {
        events.tryEmit(model)
    }
}
