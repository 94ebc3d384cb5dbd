/*
 * Turns one page of the history list response into a Completable that updates the local cache for
 * a content id. The page's paging totals become a more-info cache entity, and each item becomes
 * RaldaNixData, with its product mapped to BoosterProductData. With refresh set,
 * CacheUpdateRunnable writes the cache directly. Otherwise the cached query and items are read
 * once and combined with the new page by HistoryCombiner. Nothing runs until subscription, and
 * then it runs on the io scheduler.
 */
package app.booster.repository

import app.booster.dao.CacheUpdateRunnable
import app.booster.dao.HistoryCombiner
import booster.dto.RaldaNixData
import co.dalleno.booster.data.model.BoosterProductData
import co.dalleno.booster.data.model.BoosterTypeData
import co.dalleno.booster.data.source.local.model.RaldaNixMoreInfoCacheEntity
import co.dalleno.booster.data.source.remote.model.response.RaldaNixListResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** Maps history list response to cache update completable. */
internal class RaldaNixFetchMapper(
    private val repository: BoosterRepositoryImpl,
    private val contentId: String,
    private val refresh: Boolean,
) : (Any?) -> Any? {

    override fun invoke(response: Any?): Any? {
        response as RaldaNixListResponse
        val actions = repository.raldaNixCacheDao

        // The cursor, the more flag and both totals are copied as given from this page's response.
        val moreInfo = RaldaNixMoreInfoCacheEntity(
            cursor = response.cursor,
            more = response.more,
            totalBoosterCount = response.totalBoosterCount,
            totalBoosterPrice = response.totalBoosterPrice,
        )

        val list = response.list.map { historyItem ->
            RaldaNixData(
                sponsorshipSeq = historyItem.sponsorshipSeq,
                userId = historyItem.userId,
                userName = historyItem.userName,
                profilePath = historyItem.profilePath,
                chatSeq = historyItem.chatSeq,
                message = historyItem.message,
                createdAt = historyItem.createdAt,
                dateStr = historyItem.dateStr,
                boosterProduct = historyItem.boosterProduct.let { p ->
                    BoosterProductData(
                        storeProductId = p.storeProductId,
                        type = BoosterTypeData.fromCode(p.type),
                        name = p.name,
                        price = p.price,
                        description = p.description,
                        imagePath = p.imagePath,
                    )
                },
            )
        }

        val completable: Completable = if (refresh) {
            // The runnable gets its own ArrayList copy of the mapped items.
            val cacheUpdate = CacheUpdateRunnable(moreInfo, contentId, ArrayList(list), actions)
            Completable.fromAction(cacheUpdate)
        } else {
            // combineLatest emits only after both query and items have emitted. firstOrError takes
            // that first pair and fails if the combination completes without one.
            val combined = Observable.combineLatest(actions.query, actions.items) { query, items -> Pair(query, items) }.firstOrError()
            val combiner = HistoryCombiner(moreInfo, contentId, ArrayList(list), actions)
            // The pair is passed to the combiner, and the Completable it returns becomes the
            // result.
            combined.flatMapCompletable { combiner(it) }
        }
        // subscribeOn moves the subscription to the io scheduler, and with it the cache reads and
        // writes of either branch.
        return completable.subscribeOn(Schedulers.io())
    }
}
