/*
 * Relays buffers from a BufferSource into the view's streamer. Each buffer is written as a frame,
 * and a flush ignores its arguments and releases the streamer.
 */
package streamer.view

import audio.BufferSource
import java.nio.ByteBuffer
import co.dalleno.android.streamer.view.GripRtmpStreamerView

class StreamerBufferListener(@JvmField val streamerView: GripRtmpStreamerView) :
    BufferSource.Listener {

    override fun handleBuffer(buffer: ByteBuffer) {
        streamerView.streamer.writeFrame(buffer)
    }

    override fun flush(offset: Int, flags: Int, eventTime: Int) {
        streamerView.streamer.release()
    }
}
