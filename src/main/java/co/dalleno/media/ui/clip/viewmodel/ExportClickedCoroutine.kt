/*
 * Runs one media export. It marks the captured clip selection as loading, collects the optional
 * audio and video effects, and asks the view model's clip exporter to transform the media. It then
 * reads the exported file's media info and moves the UI state to Done. Every input is fixed at
 * construction, so run reads only its fields and the view model. If the transform or the
 * extraction throws, Done is never set and the loading state remains.
 */
package co.dalleno.media.ui.clip.viewmodel

import android.net.Uri
import app.audio.effect.AudioEffectParam
import app.audio.effect.DataState
import app.audio.effect.ViewState
import app.audio.effect.VideoEffect
import app.audio.effect.AudioEffectParam.SkipSilenceParam
import app.model7.TimePeriod
import kotlinx.coroutines.flow.update
import app.ui.effect2.ThumbnailSelection.Selected
import app.ui.effect2.ThumbnailSelection.Done

internal class ExportClickedCoroutine(
    private val viewModel: MediaTransformViewModel,
    private val clipParams: Selected,
    private val muted: Boolean,
    private val reversed: Boolean,
    private val source: TimePeriod?,
    private val options: DataState,
    private val exportSettings: ViewState,
    private val pitch: Float?,
    private val sampleRate: Int?,
    private val startTime: Float?,
    private val filter: VideoEffect.Scale?,
    private val scale: Float,
    private val crop: VideoEffect.ColorFilter?,
    private val rotation: VideoEffect.RGBAdjustments?,
    private val colorAdjust: VideoEffect.HSLAdjustments?,
    private val opacity: Float?,
    private val overlay: VideoEffect.CustomTextOverlay?,
    private val transition: VideoEffect.CustomBitmapOverlay?,
    private val hasAudio: Boolean,
) {
    suspend fun run() {
        // The update ignores the current value and writes a copy of the captured selection. Any
        // state change made since construction is therefore replaced.
        viewModel.uiState.update { clipParams.copy(showLoading = true) }
        val videoUri = clipParams.mediaInfo.uriString

        // Null inputs are dropped and order is kept. For example, pitch 1.2, sampleRate null,
        // hasAudio true and startTime null give [PitchParam(1.2), SkipSilenceParam].
        val audioEffects = listOfNotNull(
            pitch?.let { AudioEffectParam.PitchParam(it) },
            sampleRate?.let { AudioEffectParam.SampleRateParam(it) },
            if (hasAudio) SkipSilenceParam.INSTANCE else null,
            startTime?.let { AudioEffectParam.ScaleVolumeParam(it) }
        )

        // Rotation built from scale is always present. The other entries appear only when
        // non-null, in this order.
        val videoEffects = listOfNotNull(
            filter,
            VideoEffect.Rotation(scale),
            crop,
            rotation,
            colorAdjust,
            opacity?.let { VideoEffect.Contrast(it) },
            overlay,
            transition
        )

        // Returns the output as a URI string, which is parsed below.
        val exportedUri = viewModel.clipExporter.transformMedia(
            videoUri,
            muted,
            reversed,
            source,
            options,
            exportSettings,
            audioEffects,
            videoEffects
        )

        // Media info is extracted again from the exported output, so Done describes the new file,
        // not the source.
        val newMediaInfo = viewModel.mediaInfoProvider.extractMediaInfo(Uri.parse(exportedUri))

        viewModel.uiState.update { Done(newMediaInfo) }
    }
}
