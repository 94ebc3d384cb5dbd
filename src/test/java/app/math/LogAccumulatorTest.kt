/*
 * Drives LogAccumulator on Robolectric's paused main looper. Durations added per media id are
 * summed. One batch is emitted on events only once ten seconds pass with no new duration, and each
 * add restarts that wait.
 */
package app.math

import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LogAccumulatorTest {

    @Test
    fun durationsAddUpPerMediaAndFlushTenSecondsAfterTheLastOne() {
        val accumulator = LogAccumulator("test")
        val batches = mutableListOf<List<LogAccumulators.Log>>()
        val scope = MainScope()
        scope.launch { accumulator.events.collect { batches += it } }
        val looper = shadowOf(Looper.getMainLooper())
        // This runs the launched collector to its suspension point, so it is subscribed before any
        // duration is added.
        looper.idle()

        accumulator.addDuration("a", 3000)
        looper.idleFor(Duration.ofSeconds(9))
        accumulator.addDuration("a", 2000)
        accumulator.addDuration("b", 1000)
        // 9 s after the last duration: the flush was pushed back, nothing is sent yet.
        looper.idleFor(Duration.ofSeconds(9))
        assertEquals(0, batches.size)

        // Two more seconds make eleven since the last add. One batch follows: a at 3000 + 2000 =
        // 5000, b at 1000.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(1, batches.size)
        assertEquals(
            setOf(LogAccumulators.Log("a", 5000), LogAccumulators.Log("b", 1000)),
            batches[0].toSet()
        )
        scope.cancel()
    }
}
