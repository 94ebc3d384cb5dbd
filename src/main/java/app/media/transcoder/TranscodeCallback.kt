package app.media.transcoder

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TranscodeCallback(
  private val continuation: CancellableContinuation<Unit>
) : ww.b_2 {
  /**
   * Resumes only while the coroutine is active, so a callback after cancellation is ignored rather
   * than resuming twice.
   */
  override fun a(try_catch: Int) {
    val logger = kN.a_2.a
    logger.k("RotationTranscoder")
    logger.a("Transcode success code = $try_catch")
    if (continuation.isActive) {
      continuation.resume(Unit)
    }
  }

  override fun b() {
    val logger = kN.a_2.a
    logger.k("RotationTranscoder")
    logger.b("Transcode cancelled")
    if (continuation.isActive) {
      // Cancellation from the transcoder surfaces as a failure, so callers never receive a
      // half-written file as success.
      continuation.resumeWithException(TranscodeException("RotationTranscoder cancelled", null))
    }
  }

  override fun c(exception: Exception) {
    val logger = kN.a_2.a
    logger.k("RotationTranscoder")
    logger.b("Transcode failed caused by $exception")
    if (continuation.isActive) {
      // The failure message and cause are carried over, but the original exception type is not.
      continuation.resumeWithException(
        TranscodeException(
          exception.message, exception.cause
        )
      )
    }
  }
}
