/*
 * Turns a Media3 player's analytics callbacks into one-line text records and keeps the latest ones
 * in logBuffer. Each overridden callback renders its arguments into a message. buildLogLine then
 * adds the event name, the seconds since this listener was created and the playback position, and
 * appendLog stores the result. The load callbacks share formatLoadInfo, and onLoadCompleted also
 * reports throughput through the onLoadCompleted constructor callback.
 */
package app.math

import android.os.SystemClock
import android.text.SpannableStringBuilder
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale

class PlaybackEventLogger(
    private val contentId: String,
    private val onLoadCompleted: (Float) -> Unit
) : AnalyticsListener {

    /**
     * Same clock as EventTime.realtimeMs, so buildLogLine subtracts this value to get the time
     * since construction.
     */
    private val createdAtMs: Long = SystemClock.elapsedRealtime()
    private val logBuffer = StringTable()

    /**
     * The parameter named reason carries the new playback state; values outside the four listed
     * states print as ?.
     */
    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
        val reasonStr = when (reason) {
            Player.STATE_IDLE -> "IDLE"
            Player.STATE_BUFFERING -> "BUFFERING"
            Player.STATE_READY -> "READY"
            Player.STATE_ENDED -> "ENDED"
            else -> "?"
        }

        appendLog(
            buildLogLine(
                eventTime = eventTime,
                eventName = "onPlaybackStateChanged",
                message = "state=$reasonStr",
                throwable = null,
            )
        )
    }

    override fun onPlayWhenReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        reason: Int
    ) {
        // Reason codes not listed here print as ?.
        val reasonStr = when (reason) {
            Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> "USER_REQUEST"
            Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS -> "AUDIO_FOCUS_LOSS"
            Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> "AUDIO_BECOMING_NOISY"
            Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> "REMOTE"
            Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> "END_OF_MEDIA_ITEM"
            else -> "?"
        }

        appendLog(
            buildLogLine(
                eventTime = eventTime,
                eventName = "onPlayWhenReadyChanged",
                message = "playWhenReady=$playWhenReady reason:$reasonStr",
                throwable = null,
            )
        )
    }

    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // The same formatter serves completed, canceled and failed loads, so their lines differ
        // only in the event name and, on error, the stack trace.
        val loadEventInfoMessage = formatLoadInfo(loadEventInfo, mediaLoadData)

        appendLog(
            buildLogLine(
                eventTime = eventTime,
                eventName = "onLoadCompleted",
                message = loadEventInfoMessage,
                throwable = null,
            )
        )

        // Bytes become megabytes of 1024 × 1024 bytes; dividing by milliseconds and multiplying by
        // 1000 gives megabytes per second. For example, 5,242,880 bytes over 2000 ms is 5 MB,
        // which is 0.0025 per ms and 2.5 per second.
        val mb = loadEventInfo.bytesLoaded.toFloat() / (1024 * 1024)
        val ms = loadEventInfo.loadDurationMs
        // A zero load duration reports 0 instead of dividing by zero, which for floats would give
        // Infinity or NaN.
        val perSecond = if (ms == 0L) 0f else +(((mb) / ms) * 1000)
        // Called on every completed load, after its line has been stored.
        onLoadCompleted(perSecond)
    }

    override fun onLoadCanceled(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        val loadEventInfoMessage = formatLoadInfo(loadEventInfo, mediaLoadData)

        appendLog(
            buildLogLine(
                eventTime = eventTime,
                eventName = "onLoadCanceled",
                message = loadEventInfoMessage,
                throwable = null,
            )
        )
    }

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // Unlike the other callbacks, this one passes the IOException so that buildLogLine appends
        // its trace; wasCanceled is not logged.
        val loadEventInfoMessage = formatLoadInfo(loadEventInfo, mediaLoadData)

        appendLog(
            buildLogLine(
                eventTime = eventTime,
                eventName = "onLoadError",
                message = loadEventInfoMessage,
                throwable = error,
            )
        )
    }

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        // SpannableStringBuilder is only used to concatenate here; toString yields the plain text.
        val downstreamMessage = SpannableStringBuilder()
            .append("mediaStartTimeMs=${formatTime(mediaLoadData.mediaStartTimeMs)}, ")
            .append("mediaEndTimeMs=${formatTime(mediaLoadData.mediaEndTimeMs)}")
            .toString()

        appendLog(
            buildLogLine(
                eventTime = eventTime,
                eventName = "onDownstreamFormatChanged",
                message = downstreamMessage,
                throwable = null,
            )
        )
    }

    override fun onUpstreamDiscarded(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        // Same format as onDownstreamFormatChanged; unset times print as TIME_UNSET.
        val upstreamDiscardedMessage = SpannableStringBuilder()
            .append("mediaStartTimeMs=${formatTime(mediaLoadData.mediaStartTimeMs)}, ")
            .append("mediaEndTimeMs=${formatTime(mediaLoadData.mediaEndTimeMs)}")
            .toString()

        appendLog(
            buildLogLine(
                eventTime = eventTime,
                eventName = "onUpstreamDiscarded",
                message = upstreamDiscardedMessage,
                throwable = null,
            )
        )
    }

    /**
     * Both values come straight from the player and are written unformatted.
     */
    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
        appendLog(
            buildLogLine(
                eventTime = eventTime,
                eventName = "onDroppedVideoFrames",
                message = "droppedFrames=$droppedFrames, elapsedMs=$elapsedMs",
                throwable = null,
            )
        )
    }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        appendLog(
            buildLogLine(
                eventTime = eventTime,
                eventName = "onIsLoadingChanged",
                message = "isLoading=$isLoading",
                throwable = null,
            )
        )
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        appendLog(
            buildLogLine(
                eventTime = eventTime,
                eventName = "onIsPlayingChanged",
                message = "isPlaying=$isPlaying",
                throwable = null,
            )
        )
    }

    /**
     * Writes at head, then advances head modulo LOG_SIZE, so once the buffer is full the oldest
     * line is overwritten. tail counts stored lines up to LOG_SIZE; after that, count moves along
     * with head and marks the oldest entry. After 100 writes, head is 0 and count is 0; the 101st
     * write overwrites slot 0, leaving head at 1 and count at 1.
     */
    fun appendLog(log: String) {
        val index = logBuffer.head
        logBuffer.entries[index] = log
        logBuffer.head = (logBuffer.head + 1) % LOG_SIZE

        if(logBuffer.tail < LOG_SIZE) { // Not fullfilled
            logBuffer.tail++
        } else { // fullfilled
            logBuffer.count = (logBuffer.count + 1) % LOG_SIZE
        }
    }

    /**
     * An event 3.5 s after construction, at position 12.25 s, produces: onIsPlayingChanged
     * [duration=03.5, mediaPos=12.25, isPlaying=true].
     */
    private fun buildLogLine(
        eventTime: AnalyticsListener.EventTime,
        eventName: String,
        message: String?,
        throwable: Throwable?
    ): String {
        return buildString {
            append("$eventName [")

            val durationMs = eventTime.realtimeMs - createdAtMs
            val durationMsStr = if (durationMs == C.TIME_UNSET) {
                "?"
            } else {
                timeFormat.format(durationMs / 1000f)
            }

            // An unset position prints as ? instead of a number.
            val currentMediaPositionMsStr = if (eventTime.currentPlaybackPositionMs == C.TIME_UNSET) {
                "?"
            } else {
                timeFormat.format(eventTime.currentPlaybackPositionMs / 1000f)
            }
            append("duration=$durationMsStr, mediaPos=$currentMediaPositionMsStr")

            // A null message leaves only the timing fields.
            if (message != null) {
                append(", $message")
            }

            // Only onLoadError supplies a throwable. Its trace follows the message with no
            // separator, and each continuation line is indented by two spaces.
            val stackTrace = Log.getThrowableString(throwable)
            if(!stackTrace.isNullOrEmpty()) {
                append("${stackTrace.replace("\n", "\n  ")}")
            }
            append("]")
        }
    }

    companion object {
        /**
         * Shared by every instance. Locale.US forces a dot as the decimal point, and the minimum
         * of two integer digits pads 3.5 to 03.5. Fractions round to two places, so 3.456 becomes
         * 03.46, and turning grouping off keeps 1234 free of commas.
         */
        private val timeFormat = NumberFormat.getInstance(Locale.US).apply {
            minimumIntegerDigits = 2
            maximumFractionDigits = 2
            isGroupingUsed = false
        }

        /**
         * Prints raw values, replacing only the unset sentinel with TIME_UNSET.
         */
        private fun formatTime(timeUs: Long): String {
            return if (timeUs == C.TIME_UNSET) "TIME_UNSET" else "$timeUs"
        }

        /**
         * Yields, for example, loadEventInfo[loadDurationMs=120, bytesLoaded=4096],
         * mediaLoadData[mediaStartTimeMs=0, mediaEndTimeMs=TIME_UNSET ], with a space before the
         * last bracket.
         */
        private fun formatLoadInfo(loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) =
            "loadEventInfo[" + SpannableStringBuilder()
                .append("loadDurationMs=${loadEventInfo.loadDurationMs}, ")
                .append("bytesLoaded=${loadEventInfo.bytesLoaded}")
                .toString() + "], mediaLoadData[" + SpannableStringBuilder()
                .append("mediaStartTimeMs=${formatTime(mediaLoadData.mediaStartTimeMs)}, ")
                .append("mediaEndTimeMs=${formatTime(mediaLoadData.mediaEndTimeMs)} ")
                .toString() + "]"

        /**
         * Capacity of the log ring; appendLog wraps head and count at this value.
         */
        const val LOG_SIZE = 100
    }
}
