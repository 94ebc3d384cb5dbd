/*
 * Adapts a Room invalidation observer for the given tables so that any invalidation runs
 * onInvalidated, ignoring which tables changed.
 */
package app.paging

import androidx.room.InvalidationTracker
import java.util.concurrent.atomic.AtomicBoolean

class InvalidationObserver(tables: Array<String>, val onInvalidated: () -> Unit) :
    InvalidationTracker.Observer(tables) {
    val invalidated = AtomicBoolean(false)

    override fun onInvalidated(tables: Set<String>) {
        onInvalidated.invoke()
    }
}
