/*
 * Relays tab, tag and index selections to collectors. The tab goes into a shared flow that replays
 * its latest value, while tag and index go into conflated channels that keep only the newest
 * unread value.
 */
package co.dalleno.feed.ui.tab.viewmodel

import androidx.lifecycle.ViewModel
import app.domain.entry.ResourceIds2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FeedTabSharedViewModel : ViewModel() {

    val firstChannel = Channel<Int?>(Channel.CONFLATED)
    val secondChannel = Channel<Int?>(Channel.CONFLATED)

    /**
     * replay = 1 gives a late collector the last selected tab, and DROP_OLDEST lets each new tab
     * replace it, so tryEmit always succeeds.
     */
    private val events = MutableSharedFlow<Any>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val eventsFlow = events.asSharedFlow()

    fun selectTab(tab: String) {
        events.tryEmit(ResourceIds2.from(tab))
    }

    fun selectTagSeq(tagSeq: Int?) {
        firstChannel.trySend(tagSeq)
    }

    fun selectIndex(index: Int?) {
        secondChannel.trySend(index)
    }
}
