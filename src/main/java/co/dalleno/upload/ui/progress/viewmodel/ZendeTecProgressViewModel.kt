/*
 * Drives the story upload progress banner: it watches the cached story job from StoryViewModel,
 * turns progress numbers into UploadState values in uiState, and sends one-off ZendeTecEvent
 * values through eventFlow. Whether the job edits an existing story, which means a non-blank
 * storyId, picks the progress and failure text, the retry worker and the close dialog. Retry
 * stores the job again, then enqueues StoryEditWorker as plain work or ZendeTecWorker as unique
 * work. Go-to-view turns a finished upload into a navigation event and resets the banner, and
 * completion dismisses it after a delay.
 */
package co.dalleno.upload.ui.progress.viewmodel

import android.content.Context

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import app.analytics2.GripLogger

import co.dalleno.upload.R
import co.dalleno.upload.ui.progress.work.story.StoryEditWorker
import co.dalleno.upload.ui.progress.work.story.ZendeTecWorker

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.seconds

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.upload.event.UploadProgressEventReceiver

import app.story.StoryViewModel

import tracker.UploadTracker

import app.upload2.ZendeTecCacheDomain

import zendetec.ZendeTecEvent
import zendetec.UploadType as UploadContentType
import zendetec.UploadState

class ZendeTecProgressViewModel(
    private val context: Context,
    private val uploader: UploadTracker,
    private val storyRepository: StoryViewModel,
    private val gripLogger: GripLogger
) : ViewModel(), UploadProgressEventReceiver {

    /**
     * Last story job from the cache flow; its storyId decides edit versus upload, and its first
     * image source gives the thumbnail.
     */
    private var currentStory: ZendeTecCacheDomain? = null

    private val uiStateFlow = MutableStateFlow<UploadState>(UploadState.UploadNone)
    val uiState = uiStateFlow.asStateFlow()

    /**
     * DROP_OLDEST with one extra slot lets tryEmit always succeed; without replay, events sent
     * while nothing collects are lost.
     */
    private val eventChannel = MutableSharedFlow<ZendeTecEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow = eventChannel.asSharedFlow()

    private fun getStringResource(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    companion object {
        private const val INITIAL_PROGRESS = 0
        private val COMPLETION_DELAY = 5.seconds
    }

    /**
     * Runs upstream only while subscribed, stopping 5 seconds after the last subscriber; each
     * non-null story replaces currentStory and resets the banner to 0 percent.
     */
    val progressState = storyRepository.getUploadCache()
        .filterNotNull()
        .onEach { uploadJob ->
            currentStory = uploadJob
            updateProgress(INITIAL_PROGRESS)
        }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), 0)

    // -1 marks a failed upload; other values outside 0..100 leave the state as it is
    private fun updateProgress(progress: Int) {
        when (progress) {
            in 0..100 -> {
                // For example, progress 30 on a story with a non-blank storyId shows the edit text
                // at 30, and a null or blank storyId shows the upload text; the thumbnail is the
                // first image source's path, or null when the list is null or empty.
                uiStateFlow.value = UploadState.Uploading(
                    text =
                    if (hasUploadPath()) getStringResource(R.string.story_edit_progress_generic)
                    else getStringResource(R.string.story_upload_progress_generic),
                    progress = progress,
                    thumbnailUriString = currentStory?.imageSources?.takeIf { it.isNotEmpty() }
                        ?.get(0)?.path
                )
            }

            -1 -> {
                // The failure text follows the same edit-or-upload choice as the progress text.
                val msg = if (hasUploadPath()) getStringResource(R.string.story_edit_failed_toast)
                else getStringResource(R.string.story_upload_failed_toast)

                uiStateFlow.value = UploadState.UploadFailed(msg)
            }
        }
    }

    /**
     * A null currentStory gives false, since isNullOrBlank treats null as blank; whitespace-only
     * ids also count as blank.
     */
    private fun hasUploadPath(): Boolean {
        return !currentStory?.storyId.isNullOrBlank()
    }

    /**
     * Reports the current state's isActive flag, which gates onCloseButtonClicked.
     */
    fun isUploadFailed(): Boolean {
        return uiStateFlow.value.isActive
    }

    /**
     * Runs without checking the current state.
     */
    override fun resetUpload() {
        uiStateFlow.value = UploadState.UploadNone
        uploader.clear()
    }

    override fun onRetryButtonClicked() {
        if (uiStateFlow.value !is UploadState.UploadFailed) return
        val story = currentStory ?: return

        viewModelScope.launch {
            storyRepository.setUploadCache(story)

            // Evaluated inside the coroutine after the cache write, reading currentStory, which
            // stays the same object unless the cache flow emits meanwhile.
            if (hasUploadPath()) {
                OneTimeWorkRequestBuilder<StoryEditWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build().apply {
                        // Plain enqueue carries no unique name, so each edit retry is a separate
                        // request.
                        WorkManager.getInstance(context).enqueue(this)
                    }
            } else {
                OneTimeWorkRequestBuilder<ZendeTecWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build().apply {
                        // REPLACE under this fixed name cancels any earlier pending or running
                        // new-upload request, leaving at most one.
                        WorkManager.getInstance(context).enqueueUniqueWork(
                            "ZendeTecWorkRequester",
                            ExistingWorkPolicy.REPLACE,
                            this
                        )
                    }
            }
        }

        // Logged at once, without waiting for the launched enqueue.
        val logEvent = LogEvent(
            section = "story_upload_failed_popup",
                        page = "home",
            item = "retry"
        )
        gripLogger.logClick(logEvent)
    }

    override fun onCloseButtonClicked() {
        if (!isUploadFailed()) return

        // Uses the same hasUploadPath choice as the failure text, so the dialog matches the
        // message the user saw.
        val event = if (hasUploadPath()) {
            ZendeTecEvent.ShowEditEndDialog(
                UploadContentType.Story
            )
        } else {
            ZendeTecEvent.ShowUploadEndDialog(
                UploadContentType.Story
            )
        }
        eventChannel.tryEmit(event)

        val logEvent = LogEvent(
            section = "story_upload_failed_popup",
                        page = "home",
            item = "close"
        )
        gripLogger.logClick(logEvent)
    }

    override fun onGoToViewButtonClicked() {
        val currentState = uiStateFlow.value
        // Only UploadDone carries the contentId needed for navigation.
        if (currentState !is UploadState.UploadDone) return

        // contentId comes from the state captured above, so the reset below does not lose it.
        eventChannel.tryEmit(ZendeTecEvent.NavigateToStoryDetail(currentState.contentId))

        // Repeats resetUpload inline, after the event is sent.
        uiStateFlow.value = UploadState.UploadNone
        uploader.clear()

        val logEvent = LogEvent(
            section = "story_uploaded_popup",
            eventLog = AnalyticsEvent(contentId = currentState.contentId),
            page = "home",
            item = "go_to_view"
        )
        gripLogger.logClick(logEvent)
    }

    /**
     * Each call launches a separate coroutine that sets UploadDismissed five seconds later,
     * overriding any state set in between unless the ViewModel is cleared first.
     */
    override fun onUploadCompleted() {
        viewModelScope.launch {
            delay(COMPLETION_DELAY)
            val dismissType = UploadContentType.Story
            uiStateFlow.value = UploadState.UploadDismissed(dismissType)
        }
    }
}
