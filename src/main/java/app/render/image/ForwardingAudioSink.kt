/*
 * Passes every flush and handleBuffer call unchanged to the wrapped AudioBufferSink, so a
 * TeeAudioProcessor can feed a sink supplied from outside.
 */
package app.render.image

import androidx.media3.exoplayer.audio.TeeAudioProcessor
import java.nio.ByteBuffer

class ForwardingAudioSink(
    private val sink: TeeAudioProcessor.AudioBufferSink,
) : TeeAudioProcessor.AudioBufferSink {
    override fun flush(sampleRate: Int, channelCount: Int, encoding: Int) {
        sink.flush(sampleRate, channelCount, encoding)
    }

    override fun handleBuffer(buffer: ByteBuffer) {
        sink.handleBuffer(buffer)
    }
}
