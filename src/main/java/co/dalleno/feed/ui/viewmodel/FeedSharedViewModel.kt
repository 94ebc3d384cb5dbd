/*
 * Holds two separate event streams, play models and strings. Neither replays to later subscribers,
 * and each buffers one pending event that a newer one replaces, so emitters never suspend.
 */
package co.dalleno.feed.ui.viewmodel

import app.navigation2.FeedContentPlayModel
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FeedSharedViewModel() : ViewModel() {

    val events = MutableSharedFlow<FeedContentPlayModel>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val eventsFlow = events.asSharedFlow()

    val secondEvents = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val secondFlow = secondEvents.asSharedFlow()
}
