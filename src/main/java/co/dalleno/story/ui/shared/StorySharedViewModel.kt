/*
 * Carries one-off events between screens through two hot streams, one for page selections and one
 * for string signals. Each stream has no replay and a one-slot buffer that drops the oldest value.
 * Because of this, tryEmit never suspends, but values emitted while no collector is subscribed are
 * lost. A newer value also replaces one that a slow collector has not yet taken.
 */
package co.dalleno.story.ui.shared

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import show.grip.domain.model.ContentKeyWithCover

class StorySharedViewModel : ViewModel() {
    /**
     * Pair order is content first, then page id.
     */
    private val _pageSelections: MutableSharedFlow<Pair<ContentKeyWithCover, String>> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val pageSelections: SharedFlow<Pair<ContentKeyWithCover, String>> = _pageSelections.asSharedFlow()

    private val _signals: MutableSharedFlow<String> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val signals: SharedFlow<String> = _signals.asSharedFlow()

    fun selectPage(pageId: String, content: ContentKeyWithCover) {
        // The arguments are flipped, so selectPage("p1", c) emits (c, "p1").
        _pageSelections.tryEmit(content to pageId)
    }

    /** Sends a value (a reservation id from the story lists) to the signals' collector. */
    fun sendSignal(value: String) {
        _signals.tryEmit(value)
    }
}
