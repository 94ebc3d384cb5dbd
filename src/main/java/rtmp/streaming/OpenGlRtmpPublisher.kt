package rtmp.streaming

import app.rtmp.RtmpStreamInfo
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView
import media2.BitrateChecker
import rtmp.ConnectListener
import rtmp.RtmpClientHolder
import rtmp.base.OpenGlStreamBase
import rtmp.connection.ConnectionHolder

class OpenGlRtmpPublisher(
    openGlView: OpenGlView,
    connectChecker: BitrateChecker,
) : OpenGlStreamBase(
    openGlView
) {

    /**
     * Must be declared before streamer, which reads it while initializing.
     */
    private val connection = ConnectionHolder(connectChecker)
    /**
     * The listener overrides nothing, so every callback uses the interface defaults.
     */
    private val streamer = RtmpClientHolder(connection, object : ConnectListener {})

    /**
     * The live's stream info (`LiveRepository.fetchLiveStream`): while not streaming, publishing starts on its
     * ingest address, the stream url and the stream name joined by "/"; no info stops the stream.
     */
    fun bind(streamInfo: RtmpStreamInfo?) {
        if (streamInfo == null) stopStream()
        else if (!isStreaming) startStream(streamInfo.streamUrl + "/" + streamInfo.streamName)
    }

    override fun startStreamImpl(url: String) {
        streamer.connection.connect(url)
    }

    override fun stopStreamImpl() {
        streamer.connection.disconnect()
    }
}
