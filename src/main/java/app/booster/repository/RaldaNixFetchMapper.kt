package app.booster.repository

import app.booster.dao.CacheUpdateRunnable
import app.booster.dao.HistoryCombiner
import app.feed3.SwitchConsumerAdapter
import booster.dto.RaldaNixData
import co.dalleno.booster.data.model.BoosterProductData
import co.dalleno.booster.data.model.BoosterTypeData
import co.dalleno.booster.data.source.local.model.RaldaNixMoreInfoCacheEntity
import co.dalleno.booster.data.source.remote.model.response.RaldaNixListResponse

/** Maps history list response to cache update completable. */
internal class RaldaNixFetchMapper(
    private val repository: BoosterRepositoryImpl,
    private val contentId: String,
    private val refresh: Boolean,
) : (Any?) -> Any? {

    override fun invoke(response: Any?): Any? {
        // Any response of another type fails here with a ClassCastException.
        response as RaldaNixListResponse
        val actions = repository.historyCache

        // Paging state and totals are cached apart from the mapped list.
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

        // A refresh writes the cache straight away; a later page first reads the current search
        // query and tags once, so the combiner can merge the new items with the matching cached
        // state.
        val completable: Jy.b_2 = if (refresh) {
            val cacheUpdate = CacheUpdateRunnable(moreInfo, contentId, list, actions)
            Uy.i_2(cacheUpdate)
        } else {
            // firstOrError takes only the first combined value and fails if the source completes
            // empty.
            val combined = jz.l_2.a(actions.searchQuery, actions.tags).firstOrError()
            val combiner = HistoryCombiner(moreInfo, contentId, list, actions)
            Zy.n_2(combined, SwitchConsumerAdapter(20, combiner))
        }
        // The whole write is scheduled on the scheduler given here rather than on the caller's
        // thread.
        return completable.q(kz.a_2.c)
    }
}
