package co.dalleno.feed.ui.tab.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FeedTabNavigatorViewModel : ViewModel() {

    /**
     * Each flow holds at most one pending event for slow collectors; when a second arrives before
     * the first is taken, the older one is dropped, so emitters never suspend.
     */
    private val firstEvents = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val firstFlow = firstEvents.asSharedFlow()

    private val secondEvents = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val secondFlow = secondEvents.asSharedFlow()

    private val thirdEvents = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val thirdFlow = thirdEvents.asSharedFlow()
}
