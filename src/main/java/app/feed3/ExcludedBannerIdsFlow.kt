/*
 * Turns every list of excluded bottom-banner entities from the upstream flow into a set of their
 * banner ids, and emits one set per list. The flow is cold, so each collect starts a new upstream
 * collection through a new ExcludedIdCollector.
 */
package app.feed3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.data.database.entities.ExcludedBottomBannerEntity

class ExcludedBannerIdsFlow(
    private val upstream: Flow<List<ExcludedBottomBannerEntity>>,
) : Flow<HashSet<String>> {
    override suspend fun collect(collector: FlowCollector<HashSet<String>>) {
        upstream.collect(
            ExcludedIdCollector(collector)
        )
    }

    class ExcludedIdCollector(
        private val collector: FlowCollector<HashSet<String>>,
    ) : FlowCollector<List<ExcludedBottomBannerEntity>> {
        override suspend fun emit(value: List<ExcludedBottomBannerEntity>) {
            // Duplicate banner ids collapse into one entry. An empty list emits an empty set
            // instead of being skipped.
            collector.emit(
                value.map(ExcludedBottomBannerEntity::bannerId).toHashSet()
            )
        }
    }
}
