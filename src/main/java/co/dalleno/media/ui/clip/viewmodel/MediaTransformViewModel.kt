/*
 * Keeps the clip screen's current video selection as observable state and reports failures as
 * one-shot toast effects. A picked video launches a coroutine in viewModelScope under a shared
 * exception handler. Overlay picks and cancels edit the state directly. Any exception from that
 * coroutine is logged, turned into a message and sent to eventFlow, which the screen collects
 * alongside uiStateFlow.
 */
package co.dalleno.media.ui.clip.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.effect2.UiEffect
import app.ui.effect2.ThumbnailSelection
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import app.mediainfo.MediaInfoProvider
import app.neterror.ErrorMessageConverter
import app.audio.effect.VideoTransformer

class MediaTransformViewModel(
    context: Context,
    val errorMessageConverter: ErrorMessageConverter
) : ViewModel() {

    val mediaInfoProvider = MediaInfoProvider(context)
    val clipExporter = VideoTransformer(context)

    /**
     * Starts as None, so a collector that subscribes before any pick sees the empty selection.
     */
    val uiState = MutableStateFlow<ThumbnailSelection>(ThumbnailSelection.None)
    val uiStateFlow: StateFlow<ThumbnailSelection> = uiState.asStateFlow()

    /**
     * With no replay and one extra slot that drops the oldest, tryEmit never fails. A newer effect
     * replaces one still undelivered, and an effect sent while nobody collects is lost.
     */
    val events =
        MutableSharedFlow<UiEffect>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val eventFlow: SharedFlow<UiEffect> = events.asSharedFlow()

    val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler()

    /**
     * A picked video replaces the selection with its info and first frame; a cancelled pick
     * (null) changes nothing.
     */
    fun onTransform(media: Uri?) {
        if (media != null) {
            // Passing the handler to launch means a failure inside the update ends as a toast
            // instead of going to the scope's default handling.
            viewModelScope.launch(exceptionHandler) { UpdateMediaCoroutine(this@MediaTransformViewModel, media).run() }
        }
    }

    /**
     * A picked overlay image is kept on the current selection (a cancelled pick stores ""); with
     * no selection nothing changes.
     */
    fun onReplace(media: Uri?) {
        // When no video is selected the cast yields null and the method returns, so an overlay
        // cannot be stored without a video.
        val selected = uiState.value as? ThumbnailSelection.Selected ?: return
        uiState.update { selected.copy(overlayBitmapUri = media?.toString().orEmpty()) }
    }

    /**
     * Removing the video goes back to the empty selection.
     */
    fun onCancel() {
        uiState.value = ThumbnailSelection.None
    }

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.tag("MediaTransformViewModel")
            Logger.e(exception)
            // A null message from the converter becomes an empty string, so a toast is still
            // emitted.
            val errorMessage = errorMessageConverter.getErrorMessage(exception).orEmpty()
            events.tryEmit(UiEffect.ShowToast(errorMessage))
        }
    }
}
