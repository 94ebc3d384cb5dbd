/*
 * Reads video details from a content URI: extractFrame returns a frame near the start as a Bitmap,
 * and extractMediaInfo builds a MediaInfo with size, dimensions, duration, bitrate, MIME type and
 * rotation. Both first check on the IO dispatcher that the URI's MIME type starts with video/.
 * They then point the shared retriever at the URI while holding the mutex and read from it before
 * releasing the lock. A failed check or a missing value ends the call with
 * InvalidMediaStateException.
 */
package app.mediainfo

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import app.common2.getFileSize
import app.common2.getMimeType
import app.media.MediaInfo
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Holds one MediaMetadataRetriever for every call, so each call resets its data source; calls
 * take a lock so two calls at once do not share that state.
 */
class MediaInfoProvider(private val context: Context) {

    private val retriever: MediaMetadataRetriever = MediaMetadataRetriever()
    /**
     * A coroutine Mutex, so a waiting caller suspends instead of blocking its thread.
     */
    private val retrieverLock = Mutex()

    suspend fun extractFrame(uri: Uri): Bitmap {
        //        isVideo 검증
        val mimeType = withContext(Dispatchers.IO) {
            // Only used to reject a URI whose MIME type is missing or not video/; the value itself
            // is unused here.
            uri.getMimeType(context)?.takeIf { it.startsWith("video/") }
        }.ensureNotNull()

        //        정보 셋팅
        return retrieverLock.withLock {
            // Replaces whatever source the shared retriever had, so the reads below must stay
            // inside this lock.
            retriever.setDataSource(context, uri)
            // Asks for a frame at time zero, which gives a sync frame at or near the start; a null
            // result, meaning no frame could be produced, throws.
            retriever.getFrameAtTime(0.seconds.inWholeMicroseconds).ensureNotNull()
        }
    }

    suspend fun extractMediaInfo(uri: Uri): MediaInfo {
        //        isVideo 검증
        val mimeType = withContext(Dispatchers.IO) {
            uri.getMimeType(context)?.takeIf { it.startsWith("video/") }
        }.ensureNotNull()

        //        정보 셋팅
        return withContext(Dispatchers.IO) {
            // The lock is taken inside the IO context, so the blocking retriever calls run on an
            // IO thread.
            retrieverLock.withLock {
            retriever.setDataSource(context, uri)

            val fileSize = uri.getFileSize(context)
            // Each metadata key that returns null throws InvalidMediaStateException, while a
            // non-numeric value throws NumberFormatException from toInt or toLong.
            val sourceWidth = retriever.extractMetadata(
                METADATA_KEY_VIDEO_WIDTH
            ).ensureNotNull().toInt()
            val sourceHeight = retriever.extractMetadata(
                METADATA_KEY_VIDEO_HEIGHT
            ).ensureNotNull().toInt()
            val mimeDuration = retriever.extractMetadata(
                METADATA_KEY_DURATION
            ).ensureNotNull().toLong()
            val bitRate = retriever.extractMetadata(
                METADATA_KEY_BITRATE
            ).ensureNotNull().toLong()
            val rotation = retriever.extractMetadata(
                METADATA_KEY_VIDEO_ROTATION
            ).ensureNotNull().toInt()

            // Round-trips through Duration and gives back the same count, so 12345 stays 12345
            // milliseconds.
            val duration = mimeDuration.milliseconds.inWholeMilliseconds

            // Rotation 0 or 180 keeps the stored width and height, while 90, 270 or a negative
            // value such as -90 swaps them. A 1920x1080 source with rotation 90 is reported as
            // 1080 wide and 1920 high.
            if (rotation % 180 == 0) {
                MediaInfo(
                    uriString = uri.toString(),
                    originWidth = sourceWidth,
                    originHeight = sourceHeight,
                    durationMillis = duration,
                    mimeType = mimeType,
                    byteSize = fileSize,
                    bitrate = bitRate,
                    rotation = rotation,
                )
            } else {
                MediaInfo(
                    uriString = uri.toString(),
                    originWidth = sourceHeight,
                    originHeight = sourceWidth,
                    durationMillis = duration,
                    mimeType = mimeType,
                    byteSize = fileSize,
                    bitrate = bitRate,
                    rotation = rotation,
                )
            }
            }
        }
    }

    /**
     * Turns every null checked above into InvalidMediaStateException, so callers see one exception
     * type for a non-video URI, a missing frame or absent metadata.
     */
    private fun <T : Any> T?.ensureNotNull(): T = this ?: throw InvalidMediaStateException()
}
