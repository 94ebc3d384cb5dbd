/*
 * Turns one media source into a new MP4 in the app's external cache by configuring a media3
 * Transformer and suspending until the export finishes. transformMedia creates the output file and
 * builds a Transformer whose listener resumes the coroutine. It then clips the input if asked,
 * translates the requested audio and video effects into processor and effect lists, and starts the
 * export. The result is the output file's URI string, and an export error resumes the caller with
 * that exception. Cancelling the coroutine cancels the export and deletes the file on the
 * Transformer's looper.
 */
package app.audio.effect

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.net.toUri
import androidx.media3.common.Effect
import androidx.media3.common.MediaItem
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.ChannelMixingAudioProcessor
import androidx.media3.common.audio.ChannelMixingMatrix
import androidx.media3.common.audio.SonicAudioProcessor
import androidx.media3.effect.BitmapOverlay
import androidx.media3.effect.HslAdjustment
import androidx.media3.effect.OverlayEffect
import androidx.media3.effect.RgbAdjustment
import androidx.media3.effect.RgbFilter
import androidx.media3.effect.ScaleAndRotateTransformation
import androidx.media3.effect.StaticOverlaySettings
import androidx.media3.effect.TextOverlay
import androidx.media3.effect.TextureOverlay
import androidx.media3.exoplayer.audio.SilenceSkippingAudioProcessor
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.Transformer
import app.model7.TimePeriod
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File

class VideoTransformer(private val context: Context) {
    /**
     * Suspends until the listener resumes it. A failed check while preparing the output file
     * throws straight to the caller before any export starts.
     */
    suspend fun transformMedia(
        uri: String?,
        removeAudio: Boolean,
        removeVideo: Boolean,
        clippingPeriod: TimePeriod?,
        audioFormat: DataState,
        videoFormat: ViewState,
        audioEffects: List<AudioEffectParam>,
        videoEffects: List<VideoEffect>
    ): String = suspendCancellableCoroutine {
        // The millisecond timestamp keeps successive exports apart, and an existing file with the
        // same name is deleted and recreated empty.
        val outputFile = File(context.externalCacheDir, "grip-transformed-media-${System.currentTimeMillis()}.mp4")
        if (outputFile.exists()) {
            val fileDeleted = outputFile.delete()
            check(fileDeleted) { "Could not delete the previous transformer output file" }
        }
        check(outputFile.createNewFile()) { "Could not create the transformer output file" }

        val transformer = Transformer.Builder(context.applicationContext)
            .run {
                // takeUnless yields null for SAME_AS_INPUT, so no MIME type is set for that track
                // and the builder's default applies. Any other value sets its mimeType.
                val resolvedAudioFormat = audioFormat.takeUnless { _ -> audioFormat == DataState.SAME_AS_INPUT }?.mimeType
                val resolvedVideoFormat = videoFormat.takeUnless { _ -> videoFormat == ViewState.SAME_AS_INPUT }?.mimeType

                resolvedAudioFormat?.run { setAudioMimeType(this) }
                resolvedVideoFormat?.run { setVideoMimeType(this) }
                // it is the cancellable continuation, which the listener resumes when the export
                // ends.
                addListener(FileExportCallback(it, outputFile))

                build()
            }

        // Example: startAt 2000 and endAt 5000 export only seconds two to five of the source. With
        // no period the whole item is used.
        val mediaItem = if (clippingPeriod != null) {
            MediaItem.Builder()
                .setUri(uri)
                .setClippingConfiguration(
                    MediaItem.ClippingConfiguration.Builder()
                        .setStartPositionMs(clippingPeriod.startAt)
                        .setEndPositionMs(clippingPeriod.endAt)
                        .build()
                )
                .build()
        } else {
            MediaItem.Builder().setUri(uri).build()
        }

        // Processors run in list order: silence skipping and volume mixing in the order requested,
        // then the single Sonic processor last.
        val audioProcessors = ImmutableList.builder<AudioProcessor>()
        // Pitch and sample rate share this one processor, so a later param of the same kind
        // overrides an earlier one.
        val sonicAudioProcessor = SonicAudioProcessor()
        audioEffects.forEach {
            when (it) {
                is AudioEffectParam.PitchParam -> sonicAudioProcessor.setPitch(it.value)
                is AudioEffectParam.SkipSilenceParam -> audioProcessors.add(
                    SilenceSkippingAudioProcessor().apply { setEnabled(true) }
                )
                is AudioEffectParam.SampleRateParam -> sonicAudioProcessor.setOutputSampleRateHz(it.value)
                is AudioEffectParam.ScaleVolumeParam -> {
                    // Scales the identity mix for one up to six channels by the volume factor.
                    val channelMixingProcessor = ChannelMixingAudioProcessor()
                    // Example: a value of 0.5 puts 0.5 on each identity matrix's diagonal, halving
                    // every sample. Each channel count needs its own matrix because the processor
                    // picks a matrix by the input's count.
                    for (channelCount in 1 until 7) {
                        channelMixingProcessor.putChannelMixingMatrix(
                            ChannelMixingMatrix.createForConstantGain(channelCount, channelCount).scaleBy(it.value)
                        )
                    }
                    audioProcessors.add(channelMixingProcessor)
                }
            }
        }
        // Added even when no pitch or sample rate param was given, leaving it at its defaults.
        audioProcessors.add(sonicAudioProcessor)

        // Colour effects keep the request order, and one scale-and-rotate step and one overlay
        // effect follow them.
        val videoEffectList = ImmutableList.builder<Effect>()
        val scaleAndRotateBuilder = ScaleAndRotateTransformation.Builder()
        val overlays = ImmutableList.builder<TextureOverlay>()
        videoEffects.forEach {
            when (it) {
                is VideoEffect.ColorFilter -> videoEffectList.add(
                    // Filter types in declaration order: grayscale, inverted, custom.
                    when (it.filter.ordinal) {
                        0 -> RgbFilter.createGrayscaleFilter()
                        1 -> RgbFilter.createInvertedFilter()
                        2 -> SepiaMatrixProvider()
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                is VideoEffect.RGBAdjustments -> videoEffectList.add(
                    RgbAdjustment.Builder()
                        .setRedScale(it.red)
                        .setGreenScale(it.green)
                        .setBlueScale(it.blue)
                        .build()
                )
                is VideoEffect.Contrast -> videoEffectList.add(androidx.media3.effect.Contrast(it.value))
                is VideoEffect.Rotation -> {
                    // A zero is skipped so it cannot reset a rotation set earlier. Otherwise the
                    // last entry wins: 90 then 0 keeps 90, and 90 then 45 gives 45.
                    if (it.degree != 0f) {
                        scaleAndRotateBuilder.setRotationDegrees(it.degree)
                    }
                }
                is VideoEffect.HSLAdjustments -> videoEffectList.add(
                    HslAdjustment.Builder()
                        .adjustHue(it.hue)
                        .adjustSaturation(it.saturation)
                        .adjustLightness(it.lightness)
                        .build()
                )
                is VideoEffect.Scale -> scaleAndRotateBuilder.setScale(it.x, it.y)
                is VideoEffect.CustomBitmapOverlay -> overlays.add(
                    BitmapOverlay.createStaticBitmapOverlay(
                        context,
                        it.uri.toUri(),
                        createOverlaySettings(it.alphaScale)
                    )
                )
                is VideoEffect.CustomTextOverlay -> {
                    // Both spans cover the whole text, from index 0 to its length. The size
                    // changes only when textScale is given; for example, 2 doubles it.
                    val text = SpannableStringBuilder(it.text)
                    text.setSpan(ForegroundColorSpan(it.color ?: Color.RED), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    it.textScale?.let { scale ->
                        text.setSpan(RelativeSizeSpan(scale), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    val transformedText = SpannableString.valueOf(text)
                    val alpha = it.alpha
                    overlays.add(
                        if (alpha == null) {
                            // Without an alpha, the overlay uses media3's default static settings.
                            TextOverlay.createStaticTextOverlay(transformedText)
                        } else {
                            TextOverlay.createStaticTextOverlay(transformedText, createOverlaySettings(alpha))
                        }
                    )
                }
            }
        }
        // Always added, even with no Scale or Rotation entry, in which case the builder's defaults
        // leave frames unchanged.
        videoEffectList.add(scaleAndRotateBuilder.build())
        // Also always added, with an empty list when no overlays were requested.
        videoEffectList.add(OverlayEffect(overlays.build()))

        val editedMediaItem = EditedMediaItem.Builder(mediaItem)
            .setRemoveAudio(removeAudio)
            .setRemoveVideo(removeVideo)
            .setEffects(Effects(audioProcessors.build(), videoEffectList.build()))
            .build()

        // start returns at once, and the coroutine stays suspended until the listener fires or the
        // coroutine is cancelled.
        transformer.start(editedMediaItem, outputFile.absolutePath)
        // The Transformer is driven from the looper it was built on, so cancellation is posted there.
        val transformerLooper = Looper.myLooper() ?: Looper.getMainLooper()
        // The cancellation handler can run on any thread, hence the post to the looper.
        it.invokeOnCancellation {
            Handler(transformerLooper).post {
                transformer.cancel()
                outputFile.delete()
            }
        }
    }

    private companion object {
        /**
         * Shared by bitmap and text overlays, and only the alpha is set; for example, 0.5 draws
         * the overlay half transparent.
         */
        private fun createOverlaySettings(alphaScale: Float): StaticOverlaySettings {
            return StaticOverlaySettings.Builder()
                .setAlphaScale(alphaScale)
                .build()
        }
    }
}
