/*
 * Adapts a Flow<Long> into a Flow<Duration>: collecting it collects the upstream through a
 * wrapping collector that converts each value before passing it on.
 */
package app.token

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the stored expiry in milliseconds to a Duration.
class ExpireTimeFlow(
    private val upstream: Flow<Long>
) : Flow<Duration> {

    override suspend fun collect(collector: FlowCollector<Duration>) {
        upstream.collect(ExpireTimeCollector(collector))
    }

    class ExpireTimeCollector<T>(
        private val collector: FlowCollector<Duration>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The cast throws ClassCastException if upstream emits a non-Long; for example, 1500
            // becomes a 1.5-second Duration.
            val long: Long = value as Long
            collector.emit(long.milliseconds)
        }
    }
}
