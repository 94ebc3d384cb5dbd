/*
 * Collects a Flow into an RxJava ObservableEmitter and completes it when collection ends. Failures
 * go to the emitter or, if it refuses them, to the coroutine exception handler.
 */
package app.rx.convert

import io.reactivex.ObservableEmitter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.flow.Flow

@OptIn(InternalCoroutinesApi::class)
suspend fun <T : Any>CoroutineScope.asObservableJob(source: Flow<T>, emitter: ObservableEmitter<T>) {
  try {
    source.collect(EmitterCollector(emitter))
    emitter.onComplete()
  } catch (t: Throwable) {
    when {
      // Cancellation completes the emitter instead of signalling an error.
      t !is CancellationException -> {
        // tryOnError returns false when the downstream is already disposed or terminated.
        if (!emitter.tryOnError(t)) {
          handleCoroutineException(coroutineContext, t)
        }
      }
      else -> emitter.onComplete()
    }
  }
}
