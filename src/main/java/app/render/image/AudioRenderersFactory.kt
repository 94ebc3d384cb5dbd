/*
 * Builds the player's audio path: one MediaCodec audio renderer whose sink may be routed to a
 * preferred output device, with decoded PCM sent through a fixed processor chain. The chain
 * converts samples to float or 16-bit integer PCM, resamples them with Sonic to audioSampleRate,
 * then tees each processed buffer to the supplied AudioBufferSink through ForwardingAudioSink
 * while the audio still goes on to playback.
 */
package app.render.image

import android.content.Context
import android.media.AudioDeviceInfo
import android.os.Handler
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.SonicAudioProcessor
import androidx.media3.common.audio.ToInt16PcmAudioProcessor as IntProcessor
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
import androidx.media3.exoplayer.audio.TeeAudioProcessor
import androidx.media3.exoplayer.audio.ToFloatPcmAudioProcessor as FloatProcessor
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import java.util.ArrayList

class AudioRenderersFactory(
    private val audioSampleRate: Int,
    private val audioBufferSink: TeeAudioProcessor.AudioBufferSink,
    context: Context,
    private val audioDeviceInfo: AudioDeviceInfo?,
    private val enableFloatOutput: Boolean
) : DefaultRenderersFactory(context) {
    override fun buildAudioRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        audioSink: AudioSink,
        eventHandler: Handler,
        eventListener: AudioRendererEventListener,
        out: ArrayList<Renderer>
    ) {
        // Exactly one audio renderer is built. Its sink is the one from buildAudioSink with the
        // preferred device set, so the processor chain there is
        // used by this renderer.
        val audioRenderer = MediaCodecAudioRenderer(
            context, codecAdapterFactory, mediaCodecSelector, enableDecoderFallback,
            eventHandler, eventListener, audioSink.apply {
                // A null device means no preference, which leaves routing to the platform default.
                setPreferredDevice(audioDeviceInfo)
            })
        // extensionRendererMode is not consulted, so no extension audio renderers are added.
        out.add(audioRenderer)
    }

    /**
     * The enableFloatOutput parameter is not read. The first processor follows the constructor's
     * flag of the same name, reached through this.
     */
    override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioTrackPlaybackParams: Boolean
    ): AudioSink = DefaultAudioSink.Builder(context).setAudioProcessors(
        arrayOf<AudioProcessor>(
            if (this.enableFloatOutput) FloatProcessor() else IntProcessor(),
            SonicAudioProcessor().apply {
                // The tee comes after Sonic, so the buffer sink receives resampled data: 44100 Hz
                // input with audioSampleRate 32000 arrives there at 32000 Hz.
                setOutputSampleRateHz(audioSampleRate)
            },
            TeeAudioProcessor(ForwardingAudioSink(audioBufferSink))
        )
    ).build()
}
