/*
 * Passes ContentKeyWithCover events to active collectors. One undelivered event is buffered, a
 * newer one drops the older, and later subscribers get nothing earlier.
 */
package co.dalleno.feed.ui.viewmodel

import show.grip.domain.model.ContentKeyWithCover
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FeedListNavigatorViewModel : ViewModel() {

    val events = MutableSharedFlow<ContentKeyWithCover>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val eventsFlow = events.asSharedFlow()
}
