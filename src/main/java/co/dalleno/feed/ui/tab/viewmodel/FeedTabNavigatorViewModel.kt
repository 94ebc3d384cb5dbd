package co.dalleno.feed.ui.tab.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import show.grip.domain.model.Referrer
import show.grip.domain.model.SearchType

class FeedTabNavigatorViewModel : ViewModel() {

    /**
     * Each flow holds at most one pending event for slow collectors; when a second arrives before
     * the first is taken, the older one is dropped, so emitters never suspend. The feed tab's
     * cart, search and notification requests (the referrer, the search type, nothing).
     */
    val firstEvents = MutableSharedFlow<Referrer>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val firstFlow = firstEvents.asSharedFlow()

    val secondEvents = MutableSharedFlow<SearchType>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val secondFlow = secondEvents.asSharedFlow()

    val thirdEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val thirdFlow = thirdEvents.asSharedFlow()
}
