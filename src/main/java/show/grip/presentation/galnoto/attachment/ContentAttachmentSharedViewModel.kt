/*
 * Holds three private hot streams of Any. None has a replay cache, and each has a one-slot extra
 * buffer that drops the oldest value.
 */
package show.grip.presentation.galnoto.attachment

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class ContentAttachmentSharedViewModel @Inject constructor() :
    ViewModel() {

    /**
     * A busy collector sees the newest value while an older unread one is dropped, so emitting
     * never suspends. Values emitted while no collector is present are lost.
     */
    private val sharedContentLayout =
        MutableSharedFlow<Any>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    private val contentImageList =
        MutableSharedFlow<Any>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    private val contentVideoList =
        MutableSharedFlow<Any>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
}
