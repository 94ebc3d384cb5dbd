package app.common2

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits true or false from ResumedObserver, one observer per collector.
 */
fun Lifecycle.isResumed(): Flow<Boolean> = callbackFlow {
    val resumedObserver = ResumedObserver(this)
    addObserver(resumedObserver)
    // Keeps the flow open until the collector goes away, then detaches the observer.
    awaitClose { removeObserver(resumedObserver) }
}
