package app.media.transcoder

import android.content.Context

/**
 * Holds the Android context used to resolve the source uri and find the cache directory.
 */
class TranscoderContext(
  val context: Context
)
