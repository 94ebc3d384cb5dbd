/*
 * Reduces a Paging combined load-state flow to its prepend state alone. Each collection starts a
 * new upstream collection, and a private collector pulls the prepend field out of every value.
 */
package app.common2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMapThirdFlow(
    private val upstream: Flow<CombinedLoadStates>
) : Flow<LoadState> {

    override suspend fun collect(collector: FlowCollector<LoadState>) {
        upstream.collect(MapThirdCollector(collector))
    }

    private class MapThirdCollector(
        private val collector: FlowCollector<LoadState>
    ) : FlowCollector<CombinedLoadStates> {

        override suspend fun emit(value: CombinedLoadStates) {
            // Every prepend value is forwarded, repeats included, because nothing here
            // deduplicates or filters.
            collector.emit(value.prepend)
        }
    }
}
