/*
 * Holds four event streams of untyped values, each paired with a read-only view for collectors.
 * Every stream is built the same way: it replays nothing to new collectors, has room for one
 * pending value, and overwrites that value when a newer one arrives.
 */
package co.dalleno.feed.ui.recyclerview.viewholder.valnolio.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ValnoLioSharedViewModel : ViewModel() {

    /**
     * With one buffer slot and DROP_OLDEST, tryEmit always succeeds, and a burst leaves only the
     * newest value pending for a slow collector. Because nothing is replayed, a value emitted
     * while no one is collecting is not kept.
     */
    val itemClickEvent = MutableSharedFlow<Any?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events = itemClickEvent.asSharedFlow()

    val itemLongClickEvent = MutableSharedFlow<Any?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val actions = itemLongClickEvent.asSharedFlow()

    private val mutableSignals = MutableSharedFlow<Any?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val signals = mutableSignals.asSharedFlow()

    val mutableRefreshes = MutableSharedFlow<Any?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val refreshes = mutableRefreshes.asSharedFlow()

}
