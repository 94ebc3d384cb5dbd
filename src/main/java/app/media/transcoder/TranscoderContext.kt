package app.media.transcoder

import android.content.Context

/**
 * Holds the Android context used to resolve the source uri and find the cache directory.
 */
class TranscoderContext(
  val context: Context
)

/** The media re-encoded upright: its rotation baked into the frames (rotateVideo), as the shorts upload sends rotated media. */
suspend fun TranscoderContext.straighten(media: app.media.MediaInfo): app.media.MediaInfo = rotateVideo(media, this)
