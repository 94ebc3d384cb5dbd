/*
 * Takes the current value of every export setting as one seventeen-argument callback and, if media
 * is selected in the view model's UI state, starts an export with them. The export runs as an
 * ExportClickedCoroutine launched in the view model's scope, so it is cancelled when the view
 * model is cleared and its uncaught errors go to the view model's exception handler.
 */
package media.transform

import androidx.lifecycle.viewModelScope
import app.audio.effect.DataState
import app.audio.effect.VideoEffect
import app.audio.effect.ViewState
import app.model7.TimePeriod
import app.ui.effect2.ThumbnailSelection
import co.dalleno.media.ui.clip.viewmodel.MediaTransformViewModel
import co.dalleno.media.ui.clip.viewmodel.ExportClickedCoroutine
import kotlinx.coroutines.launch

class MediaTransformCombiner(
    private val viewModel: MediaTransformViewModel
) : (
    Boolean,
    Boolean,
    TimePeriod?,
    DataState,
    ViewState,
    Float?,
    Int?,
    Boolean,
    Float?,
    VideoEffect.Scale?,
    Float,
    VideoEffect.ColorFilter?,
    VideoEffect.RGBAdjustments?,
    VideoEffect.HSLAdjustments?,
    Float?,
    VideoEffect.CustomTextOverlay?,
    VideoEffect.CustomBitmapOverlay?
) -> Unit {
    override fun invoke(
        isMuted: Boolean,
        generateAudio: Boolean,
        cutPeriod: TimePeriod?,
        audioMimeType: DataState,
        videoMimeType: ViewState,
        speed: Float?,
        fps: Int?,
        maintainPitch: Boolean,
        volume: Float?,
        scale: VideoEffect.Scale?,
        blur: Float,
        colorFilter: VideoEffect.ColorFilter?,
        rgbAdjustments: VideoEffect.RGBAdjustments?,
        hslAdjustments: VideoEffect.HSLAdjustments?,
        rotationDegree: Float?,
        textOverlay: VideoEffect.CustomTextOverlay?,
        bitmapOverlay: VideoEffect.CustomBitmapOverlay?
    ) {
        // Only runs when media has been selected.
        val selected = viewModel.uiState.value as? ThumbnailSelection.Selected
        // With nothing selected the call does nothing: no job starts and the given settings are
        // dropped.
        if (selected != null) {
            // The selection is read before launching, so the job exports what was selected at call
            // time even if the UI state changes afterwards.
            viewModel.viewModelScope.launch(
                viewModel.exceptionHandler,
            ) {
                // Arguments are positional and in a different order than invoke receives them: the
                // selection is inserted second and maintainPitch moves to the end, so any change
                // must follow this constructor's order, not invoke's.
                ExportClickedCoroutine(
                    viewModel,
                    selected,
                    isMuted,
                    generateAudio,
                    cutPeriod,
                    audioMimeType,
                    videoMimeType,
                    speed,
                    fps,
                    volume,
                    scale,
                    blur,
                    colorFilter,
                    rgbAdjustments,
                    hslAdjustments,
                    rotationDegree,
                    textOverlay,
                    bitmapOverlay,
                    maintainPitch
                ).run()
            }
        }
    }
}
