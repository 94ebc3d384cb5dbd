/*
 * Turns Transcoder's listener calls into the outcome of a suspended coroutine. Completion resumes
 * it normally, while cancellation or failure resumes it with a TranscodeException. Each path
 * checks isActive first, so a continuation that is already cancelled or resumed is not resumed
 * again.
 */
package app.media.transcoder

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.otaliastudios.transcoder.TranscoderListener
import timber.log.Timber

class TranscodeCallback(
  private val continuation: CancellableContinuation<Unit>
) : TranscoderListener {
  override fun onTranscodeCompleted(try_catch: Int) {
    val logger = Timber
    logger.tag("RotationTranscoder")
    logger.d("Transcode success code = $try_catch")
    if (continuation.isActive) {
      continuation.resume(Unit)
    }
  }

  override fun onTranscodeCanceled() {
    val logger = Timber
    logger.tag("RotationTranscoder")
    logger.e("Transcode cancelled")
    if (continuation.isActive) {
      continuation.resumeWithException(TranscodeException("RotationTranscoder cancelled", null))
    }
  }

  override fun onTranscodeFailed(exception: Throwable) {
    val logger = Timber
    logger.tag("RotationTranscoder")
    logger.e("Transcode failed caused by $exception")
    if (continuation.isActive) {
      // Carries over the failure's message and its cause, but not the failure object itself.
      continuation.resumeWithException(
        TranscodeException(
          exception.message, exception.cause
        )
      )
    }
  }

  /** Progress is not reported. */
  override fun onTranscodeProgress(progress: Double) {}
}
