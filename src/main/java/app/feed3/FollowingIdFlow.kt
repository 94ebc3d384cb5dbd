/*
 * Wraps a flow of following-entity lists so that collectors receive each list reduced to its user
 * ids. Collecting wraps the downstream collector in FollowingIdCollector and collects the source
 * with it, so each upstream emission is mapped and passed on in order.
 */
package app.feed3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.data.database.entities.FollowingEntity

class FollowingIdFlow(
    val source: Flow<List<FollowingEntity>>,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        val mappingCollector = FollowingIdCollector<List<FollowingEntity>>(collector)
        source.collect(mappingCollector)
    }

    class FollowingIdCollector<T>(val downstream: FlowCollector<List<String>>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            val entries = value as List<FollowingEntity>
            val ids = ArrayList<String>(entries.size)
            for (entry in entries) {
                ids.add(entry.userId)
            }
            downstream.emit(ids)
        }
    }
}
