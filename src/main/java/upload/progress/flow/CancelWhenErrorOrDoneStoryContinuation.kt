package upload.progress.flow

import kotlinx.coroutines.flow.FlowCollector

// Emits the progress and keeps collecting until it reports an error (-1) or completion (100).
suspend inline fun CancelWhenErrorOrDoneStoryContinuation(
    collector: FlowCollector<Int>,
    value: Int
): Boolean {
    // The value is emitted before the check, so the final -1 or 100 still reaches the collector.
    collector.emit(value)
    val isDone = value == -1 || value == 100
    return !isDone
}
