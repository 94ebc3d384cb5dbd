/*
 * Picks the job from kind: 0 calls payload as a function, 1 saves the current time with the
 * source's current value under the recorder's lock, and any other kind returns payload as a list.
 */
package app.cache.convert

import java.util.concurrent.Callable
import recorder.TimeRecorder

/** kind 값에 따라 payload 로 수행할 작업을 고르는 Callable. */
class TaskCallable(val payload: Any, val kind: Int) : Callable<Any?> {
    override fun call(): Any? =
        when (kind) {
            0 -> (payload as () -> Any?)()
            1 -> {
                val recorder = payload as TimeRecorder
                synchronized(recorder) {
                    recorder.store.get().saveTime(System.currentTimeMillis(), recorder.source.get().currentValue())
                }
                null
            }
            else -> payload as List<*>
        }
}
