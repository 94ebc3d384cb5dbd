/*
 * Sums durations per media ID and emits them as one batch after ten seconds without a new
 * addition. Each addDuration call adds into pending, cancels the previous timer and starts a new
 * one. When that timer fires, pending is copied, cleared and emitted on events.
 */
package app.math

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

class LogAccumulator(
    private val tag: String,
) {
    private val pending = ConcurrentHashMap<String, Long>()
    private var flushJob: Job? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag(tag).e(throwable)
    }

    private val _events = MutableSharedFlow<List<LogAccumulators.Log>>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    @Synchronized
    fun addDuration(mediaId: String, addMs: Long) {
        pending.compute(mediaId, DurationAdder(addMs))

        // 기존 타이머 취소 후 재시작
        flushJob?.cancel()
        flushJob = MainScope().launch(exceptionHandler) {
            delay(10000L)
            if (pending.isNotEmpty()) {
                // Locks the same monitor as addDuration, so no addition can fall between the copy
                // and the clear.
                val snapshot = synchronized(this@LogAccumulator) {
                    pending.entries.map { LogAccumulators.Log(it.key, it.value) }
                        .also { pending.clear() }
                }
                _events.emit(snapshot)
            }
        }
    }
}
