/*
 * Turns RTMP connection callbacks into updates on the streamer's subjects and logs each one under
 * a single tag. Success marks the stream STREAMING and clears the error, failure publishes the
 * reason as an error and stops the stream, and disconnect returns to IDLE. Bitrate callbacks
 * retune the running encoder from the frame backlog and publish the new range.
 */
package app.streamer

import app.attachment.Bitrate
import app.attachment.LiveStreamerErrorState
import app.attachment.StreamState
import rtmp.RtmpConnectionListener
import android.os.Bundle
import android.util.Log

private const val TAG = "RxRtmpStreamerImpl"

internal class rxRtmpStreamer(@JvmField val rxStreamerImpl: RxStreamer) : RtmpConnectionListener {
    override fun onAuthError() {
        Log.d(TAG, "onAuthErrorRtmp")
    }

    override fun onAuthSuccess() {
        Log.d(TAG, "onAuthSuccessRtmp")
    }

    override fun onConnectionFailed(reason: String) {
        Log.d(TAG, "onConnectionFailedRtmp : $reason")
        rxStreamerImpl.connectionStateSubject.accept(LiveStreamerErrorState.Error(IllegalStateException(reason)))
        rxStreamerImpl.stopStream()
    }

    override fun onConnectionSuccess() {
        Log.d(TAG, "onConnectionSuccessRtmp")
        rxStreamerImpl.stateSubject.accept(StreamState.STREAMING)
        rxStreamerImpl.connectionStateSubject.accept(LiveStreamerErrorState.Empty.EMPTY)
    }

    override fun onDisconnect() {
        Log.d(TAG, "onDisconnectRtmp")
        rxStreamerImpl.stateSubject.accept(StreamState.IDLE)
    }

    override fun onNewBitrate(l: Long) {
        Log.d(TAG, "onNewBitrateRtmp : $l")
        // Nothing happens without a session; the reported value l is only logged, and the new
        // bitrate is computed from the backlog instead.
        rxStreamerImpl.streamSession?.let {
            val oldBitrate = it.encoder.bitrate
            // The backlog is sent plus queued frames, e.g. 12 sent and 3 queued gives 15, and that
            // count is what bitrateSubject receives.
            val stats = it.sender.sentFrames.size + it.sender.queuedFrames.size
            rxStreamerImpl.bitrateSubject.accept(stats)
            val newBitrate = rxStreamerImpl.videoMixer.computeBitrate(oldBitrate, stats)
            val maxBitrate = rxStreamerImpl.videoMixer.maxBitrate
            // The lower bound is a tenth of the mixer maximum: 2,500,000 gives 250,000.
            val minBitrate = maxBitrate / 10
            it.encoder.apply {
                if (running) {
                    bitrate = newBitrate
                    val bundle = Bundle()
                    bundle.putInt("video-bitrate", newBitrate)
                    // A rejected parameter update is only logged, so the stats below are still
                    // published.
                    try {
                        codec.setParameters(bundle)
                    } catch (e: IllegalStateException) {
                        Log.e("VideoEncoder", "encoder need be running", e)
                    }
                }
            }
            rxStreamerImpl.statsSubject.accept(Bitrate(minBitrate, maxBitrate, newBitrate))
        }
    }
}
