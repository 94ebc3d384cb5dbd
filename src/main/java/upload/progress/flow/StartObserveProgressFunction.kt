/*
 * Starts two separate coroutines in viewModelScope for one upload. The first turns the
 * repository's progress for the given URI into Ints and passes each one to handleProgress. The
 * second waits for the first non-idle upload result. It then updates uiStateFlow and logs
 * analytics, and on failure it also sends a toast event and clears the uploader. Both coroutines
 * are cancelled when the view model's scope is cleared.
 */
package upload.progress.flow

import analytics.LogEvent
import analytics.LogParams
import androidx.lifecycle.viewModelScope
import co.dalleno.upload.R
import co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel
import io.UploadResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import zendetec.ZendeTecEvent
import zendetec.UploadState
import uploadui.UploadType
import usecase.RepositoryUploadResultFlow

fun ShortsUploadProgressViewModel.startObserveProgress(uriString: String) {

    val tusObserveProgress = uploader.tusObserveProgress

    // Progress -1 means the upload failed, 100 means it is done; collection stops after either.
    val progressContinuation = ProgressValueFlow(upstream = tusObserveProgress.repository.observeProgress(uriString)).transformWhile { value: Int ->
        emit(value)
        value != -1 && value != 100
    }
    progressContinuation.onEach(this::handleProgress).launchIn(viewModelScope)

    viewModelScope.launch {
        val repository = uploader.getUploadResult.repository
        val uploadResultFlow = UploadResultFlow(upstream = RepositoryUploadResultFlow(repository.observeUploadResult()))
        // UploadResultFlow drops Idle, so first() suspends until a success or error arrives and
        // then cancels the upstream. If the upstream completes without one, first() throws
        // NoSuchElementException.
        when (val result = uploadResultFlow.first()) {
            is UploadResult.Success -> {
                uiStateFlow.value = UploadState.UploadingDone(
                    message = getStringResource(resId = R.string.text_shorts_upload_complete_normal)
                )
                // The completion message stays in uiStateFlow for COMPLETION_DELAY before the
                // dismissed state replaces it.
                delay(ShortsUploadProgressViewModel.COMPLETION_DELAY)
                uiStateFlow.value = UploadState.UploadDismissed(uploadType = UploadType.Default)
                // Comparing to true makes a null currentUpload count as not from JalteTix.
                if (currentUpload?.isFromJalteTix == true) {
                    val logEvent = LogEvent(category = "home", label = "live_shorts", params = LogParams(contentId = result.shortsId))

                    logger.logEvent(event = logEvent)
                }
            }
            is UploadResult.Error -> {
                val logEvent = LogEvent(category = "home", action = "shorts_upload_failed_popup")

                logger.logView(event = logEvent)
                val string = getStringResource(resId = R.string.failed_to_upload)
                uiStateFlow.value = UploadState.UploadFailed(message = string)
                // trySend does not suspend. If the channel cannot take the event, the event is
                // dropped, and the failure state set above still stands.
                eventChannel.trySend(element = ZendeTecEvent.ShowNegativeToast(text = result.message))
                uploader.clear()
            }
            UploadResult.Idle -> {
                // No action.
            }
        }
    }
}
