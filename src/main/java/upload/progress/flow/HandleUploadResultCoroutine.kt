/*
 * Waits for the uploader's first result and turns it into UI state. Success logs an event, shows a
 * done message, then dismisses it after a delay. Failure logs an event, shows a failed message and
 * a toast with the error, then resets the uploader. Idle changes nothing.
 */
package upload.progress.flow

import analytics.LogEvent
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import zendetec.ZendeTecEvent
import zendetec.UploadState
import progressui.UploadType
import uploadresult.UploadOutcome

internal suspend fun ZendeTecProgressViewModel.handleUploadResult() {
    // first() suspends until the result flow emits once and takes only that value, so later
    // results are not handled by this call.
    val result = uploader.getUploadResult.resultState().asFlow().first()

    when (result) {
        is UploadOutcome.Success -> {
            gripLogger.log(
                LogEvent(
                    "home",
                    "story_uploaded_popup"
                )
            )

            // The message resource id depends only on whether hasUploadPath() is true.
            val successText = getStringResource(
                if (hasUploadPath()) 2132019439
                else 2132019461
            )

            uiStateFlow.value = UploadState.UploadDone(successText, UploadType.Default, result.text)
            // The done state stays visible for COMPLETION_DELAY before the dismissed state
            // replaces it.
            delay(ZendeTecProgressViewModel.COMPLETION_DELAY)
            uiStateFlow.value = UploadState.UploadDismissed(UploadType.Default)
        }

        is UploadOutcome.Failure -> {
            gripLogger.log(
                LogEvent(
                    "home",
                    "story_upload_failed_popup"
                )
            )

            val failTextId = if (hasUploadPath()) {
                2132019438
            } else {
                2132019456
            }

            uiStateFlow.value = UploadState.UploadFailed(
                getStringResource(failTextId)
            )
            eventChannel.send(ZendeTecEvent.ShowNegativeToast(result.message))
            uploader.reset()
        }

        UploadOutcome.Idle -> {
        }
    }
}
