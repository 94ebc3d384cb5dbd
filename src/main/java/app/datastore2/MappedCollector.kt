/*
 * Adapts a collector of plain values so that it accepts ReadState: data values go downstream,
 * either failure rethrows its stored cause, and an unset state throws IllegalStateException.
 */
package app.datastore2

import kotlinx.coroutines.flow.FlowCollector

class MappedCollector<T>(val downstream: FlowCollector<T>) :
    FlowCollector<ReadState<T>> {

    override suspend fun emit(
        value: ReadState<T>,
    ) = when (value) {
        is ReadFailure -> throw value.cause
        is WriteFailure -> throw value.cause
        is DataState -> downstream.emit(value.value)
        is UnsetState -> throw IllegalStateException(
            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
        )
    }
}
