package app.media.transcoder

/** A straightening transcode that failed or was cancelled (TranscodeCallback), with the transcoder's message and cause. */
class TranscodeException(message: String?, cause: Throwable?) : Exception(message, cause)
