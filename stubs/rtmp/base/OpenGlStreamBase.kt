package rtmp.base

import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView

/**
 * Stand-in for the streaming library's camera stream base over an [OpenGlView]: camera capture, the GL
 * filter chain and the video/audio encoders. No camera, renderer or encoder is here, so no frames reach
 * the stream; starting and stopping the stream hand the address to the subclass's stream client
 * ([startStreamImpl], [stopStreamImpl]), which runs for real.
 */
abstract class OpenGlStreamBase(val openGlView: OpenGlView) {

    var isStreaming = false
        private set

    protected abstract fun startStreamImpl(url: String)

    protected abstract fun stopStreamImpl()

    fun startStream(url: String) {
        isStreaming = true
        startStreamImpl(url)
    }

    fun stopStream() {
        if (!isStreaming) return
        isStreaming = false
        stopStreamImpl()
    }
}
