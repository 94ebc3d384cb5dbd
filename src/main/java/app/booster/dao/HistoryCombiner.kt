/*
 * Turns a pair of a query and its loaded items into a deferred Completable; the HistoryEmitter it
 * builds runs only when that Completable is subscribed.
 */
package app.booster.dao

import booster.dto.RaldaNixData as RaldaNixItem
import co.dalleno.booster.data.source.local.model.RaldaNixMoreInfoCacheEntity
import io.reactivex.rxjava3.core.Completable

class HistoryCombiner(
    private val entity: RaldaNixMoreInfoCacheEntity,
    private val query: String,
    private val products: ArrayList<RaldaNixItem>,
    private val state: HistoryState
) : (Pair<String, List<RaldaNixItem>?>) -> Completable {
    override fun invoke(t: Pair<String, List<RaldaNixItem>?>): Completable {
        return Completable.fromAction(HistoryEmitter(t.first, query, state, t.second, products, entity))
    }
}
