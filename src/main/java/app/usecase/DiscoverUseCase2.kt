/*
 * Adapts StatsApi to the load-more pattern: observe returns the repository's stats list stream
 * whatever the Param, while fetch starts loading for a category.
 */
package app.usecase

import app.data.StatsApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class DiscoverUseCase2(
    private val discoverRepository: StatsApi
) : LoadMoreUseCase<DiscoverUseCase2.Param, Any>() {
    
    data class Param(
        val categorySeq: Long = 0,
        val isContentLoad: Boolean = false
    )
    
    override fun observe(param: Param): Flowable<List<Any>> {
        return discoverRepository.observeStatsList()
    }
    
    /**
     * isContentLoad (false by default) picks fetchStatsFlag when true and observeStatsFlag
     * otherwise; categorySeq and hasMore pass through unchanged.
     */
    override fun fetch(param: Param, hasMore: Boolean): Completable {
        return if (param.isContentLoad) {
            discoverRepository.fetchStatsFlag(param.categorySeq, hasMore)
        } else {
            discoverRepository.observeStatsFlag(param.categorySeq, hasMore)
        }
    }
}
