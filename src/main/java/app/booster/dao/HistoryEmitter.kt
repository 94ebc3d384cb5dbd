/*
 * Publishes results into HistoryState: if current equals previous, newItems extend oldItems;
 * otherwise previous becomes the stored query and the list restarts with newItems. The entity is
 * published on both paths.
 */
package app.booster.dao

import booster.dto.RaldaNixData as RaldaNixItem
import co.dalleno.booster.data.source.local.model.RaldaNixMoreInfoCacheEntity
import io.reactivex.rxjava3.functions.Action

class HistoryEmitter(
    private val current: String,
    private val previous: String,
    private val state: HistoryState,
    private val oldItems: List<RaldaNixItem>?,
    private val newItems: List<RaldaNixItem>,
    private val entity: RaldaNixMoreInfoCacheEntity
) : Action {
    override fun run() {
        val query = previous
        // On this path oldItems must be non-null, since !! throws otherwise; for example [a] and
        // [b, c] give [a, b, c].
        if (current == query) {
            // Same query: append the new items to the loaded ones
            state.items.accept(oldItems!! + newItems)
        } else {
            state.query.accept(query)
            state.items.accept(newItems)
        }
        state.entity.accept(entity)
    }
}
