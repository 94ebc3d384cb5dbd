package recording

/**
 * Recording setting of a stream: when [enabled], the stream is also written to the local file
 * [fileName].
 */
data class StreamKey2(
    val fileName: String,
    val enabled: Boolean,
)
