/*
 * Backs a screen that pairs a paged product timeline with the first cached recording. Construction
 * finds one file name in the cache's gripBroadcastVideo directory and passes it to the timeline
 * paging flow. A coroutine then resolves the same name to a video URI and media info and writes
 * them into the UI state. Any failure there is logged, sent as a toast event and clears loading.
 */
package co.dalleno.media.ui.jaltetix.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.audio.effect.VideoTransformer
import app.mediainfo.MediaInfoProvider
import app.neterror.ErrorMessageConverter
import app.timeline.ProductTimelineRepository
import co.dalleno.media.ui.jaltetix.model.JalteTixEvent
import co.dalleno.media.ui.jaltetix.model.JalteTixUiState
import co.dalleno.media.ui.jaltetix.model.TimelineListItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import recording.RecordFileManager
import timber.log.Timber
import java.io.File

class JalteTixViewModel(
    context: Context,
    productTimeline: ProductTimelineRepository,
    private val errorMessageConverter: ErrorMessageConverter
) : ViewModel() {

    internal val mediaStore = RecordFileManager(context)
    internal val localVideoRepository = VideoTransformer(context)
    internal val cachedFileName: String

    /**
     * Kotlin runs initializers in declaration order, so this runs before timelineFlow and the
     * later init block, and both see the resolved name.
     */
    init {
        // 최대한 첫번째 녹화된 파일명을 가져옴.
        val cachedDirectory = File("${context.cacheDir.path}/gripBroadcastVideo")
        // Falls back to an empty string when the directory is missing, listFiles returns null, or
        // the directory is empty; listFiles gives no ordering, so "first" is whatever it lists
        // first.
        val cachedFirstVideoName = if (cachedDirectory.exists()) {
            (cachedDirectory.listFiles())?.firstOrNull()?.name
        } else {
            null
        } ?: ""
        cachedFileName = cachedFirstVideoName
    }

    internal val uiState: MutableStateFlow<JalteTixUiState> =
        MutableStateFlow(JalteTixUiState())
    val uiStateFlow = uiState.asStateFlow()
    /**
     * With no replay and one extra slot that drops the oldest, tryEmit never fails; a lagging
     * collector keeps only the newest event, and events sent with no collector are lost.
     */
    internal val eventChannel = MutableSharedFlow<JalteTixEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val eventFlow = eventChannel.asSharedFlow()
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("JalteTixViewModel").e(throwable)
        val message = errorMessageConverter.getErrorMessage(throwable)
        eventChannel.tryEmit(JalteTixEvent.ShowToast(message.orEmpty()))
        uiState.update { it.withLoading(false) }
    }

    /**
     * cachedIn keeps loaded pages for the ViewModel's lifetime; the item mapping sits after it, so
     * it runs again on each collection.
     */
    val timelineFlow: Flow<PagingData<TimelineListItem>> = productTimeline.createPagingFlow(0L, cachedFileName)
        .cachedIn(scope = viewModelScope)
        .conflate()
        .map { pagingData -> pagingData.map(TimelineListItem.Companion::of) }

    init {
        viewModelScope.launch(exceptionHandler) {
            val mediaInfoProvider = MediaInfoProvider(context)
            val recordedVideoUri = mediaStore.getVideoUri(cachedFileName)
            val mediaInfo = mediaInfoProvider.extractMediaInfo(recordedVideoUri)

            uiState.update {
                // The arguments are positional, so they fill JalteTixUiState's first three
                // parameters in order.
                it.copy(mediaInfo.uriString, mediaInfo.durationMillis, false)
            }
        }
    }
}
