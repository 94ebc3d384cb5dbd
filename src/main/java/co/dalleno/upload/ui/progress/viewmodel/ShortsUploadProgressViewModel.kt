/*
 * Drives the shorts upload progress banner by watching the cached upload job from
 * ShortsController, turning progress numbers into UploadState values in uiState, and sending
 * one-off ZendeTecEvent values through eventFlow. Each non-null cache value becomes the current
 * upload and resets the state to Uploading at 0 percent. In the failed state, retry stores the job
 * again and re-enqueues a unique ShortsUploadWorker, and close asks the UI for the end dialog.
 * Completion dismisses the banner after a delay, and the retry and close buttons also log clicks.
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
import co.dalleno.upload.ui.progress.work.shorts.ShortsUploadWorker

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

import analytics.LogEvent
import app.upload.event.UploadProgressEventReceiver

import app.shorts2.ShortsController

import app.shorts.domain.ShortsUploadCacheDomain

import tracker.UploadTracker

import zendetec.ZendeTecEvent
import zendetec.UploadType as UploadContentType
import zendetec.UploadState

class ShortsUploadProgressViewModel(
    private val context: Context,
    private val uploader: UploadTracker,
    private val shortsRepository: ShortsController,
    private val gripLogger: GripLogger
) : ViewModel(), UploadProgressEventReceiver {

    /**
     * Last job seen on the cache flow; it supplies the thumbnail, and retry does nothing while it
     * is null.
     */
    private var currentUpload: ShortsUploadCacheDomain? = null

    private val uiStateFlow = MutableStateFlow<UploadState>(UploadState.UploadNone)
    val uiState = uiStateFlow.asStateFlow()

    /**
     * One extra buffer slot with DROP_OLDEST makes tryEmit always succeed; a slow collector sees a
     * newer event replace an unconsumed older one, and replay is zero, so nothing is kept for
     * later collectors.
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
     * The upstream cache flow runs only while progressState has a subscriber and stops 5 seconds
     * after the last one leaves; collecting it is what fills currentUpload and resets uiState, and
     * a late subscriber gets no earlier job.
     */
    val progressState = shortsRepository.getUploadCache()
        .filterNotNull()
        .onEach { uploadJob ->
            currentUpload = uploadJob
            updateProgress(INITIAL_PROGRESS)
        }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), 0)

    // -1 marks a failed upload; other values outside 0..100 leave the state as it is
    private fun updateProgress(progress: Int) {
        // For example, 40 yields Uploading with progress 40, the generic shorts text and the
        // current upload's thumbnail, or null if none is held.
        when (progress) {
            in 0..100 -> uiStateFlow.value = UploadState.Uploading(
                text = getStringResource(R.string.shorts_upload_progress_generic),
                progress = progress,
                thumbnailUriString = currentUpload?.thumbnailUriString
            )

            -1 -> uiStateFlow.value = UploadState.UploadFailed(getStringResource(R.string.video_upload_failed_toast))
        }
    }

    /**
     * Reports the current state's isActive flag, which gates onCloseButtonClicked.
     */
    fun isUploadFailed(): Boolean {
        return uiStateFlow.value.isActive
    }

    /**
     * Runs without checking the current state, so it also clears a banner that is still uploading.
     */
    override fun resetUpload() {
        uiStateFlow.value = UploadState.UploadNone
        uploader.clear()
    }

    override fun onRetryButtonClicked() {
        if (uiStateFlow.value !is UploadState.UploadFailed) return
        val shorts = currentUpload ?: return

        // The job is written back to the cache before the work request is built and enqueued.
        viewModelScope.launch {
            shortsRepository.setUploadCache(shorts)
            OneTimeWorkRequestBuilder<ShortsUploadWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build().apply {
                    // REPLACE under this fixed unique name cancels any pending or running request
                    // of the same name, so at most one stays queued; CONNECTED holds it until a
                    // network is available.
                    WorkManager.getInstance(context).enqueueUniqueWork(
                        "ShortsUploadWorkRequester",
                        ExistingWorkPolicy.REPLACE,
                        this
                    )
                }
        }

        // Logged at once, without waiting for the launched enqueue.
        val logEvent = LogEvent(
            section = "shorts_upload_failed_popup",
            page = "home",
            item = "retry"
        )
        gripLogger.logClick(logEvent)
    }

    override fun onCloseButtonClicked() {
        if (!isUploadFailed()) return

        // With no active collector the event is dropped, because the flow keeps no replay.
        eventChannel.tryEmit(ZendeTecEvent.ShowUploadEndDialog(UploadContentType.Shorts))

        val logEvent = LogEvent(
            section = "shorts_upload_failed_popup",
            page = "home",
            item = "close"
        )
        gripLogger.logClick(logEvent)
    }

    override fun onGoToViewButtonClicked() {
    }

    /**
     * Each call launches its own coroutine; five seconds later it sets UploadDismissed whatever
     * state was set meanwhile, unless the ViewModel is cleared first.
     */
    override fun onUploadCompleted() {
        viewModelScope.launch {
            delay(COMPLETION_DELAY)
            val dismissType = UploadContentType.Shorts
            uiStateFlow.value = UploadState.UploadDismissed(dismissType)
        }
    }
}
