/*
 * Serves shorts history from one shared cache store. It offers a flow over the cache's entries,
 * plus a Paging flow whose sources fetch from the API and append into that same cache. Manual
 * loading, deletion and clearing also update the cache.
 */
package app.shorts.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.shorts.cache.ShortsHistoryFlow
import app.shorts.cache.ShortsHistoryStore
import app.shorts.history.ShortsHistoryData
import app.shorts.remote.ShortsApi
import kotlinx.coroutines.flow.Flow

/**
 * 숏폼 히스토리 목록 레포지토리 구현체
 * 인메모리 캐시와 Paging 연동
 */
class ShortsHistoryRepositoryImpl(
    val api: ShortsApi,
    val cache: ShortsHistoryStore
) : ShortsHistoryRepository {
    
    override fun getShortsHistoryFlow(): ShortsHistoryFlow {
        return ShortsHistoryFlow(cache.entries)
    }
    
    override fun getShortsHistoryPagingFlow(): Flow<PagingData<ShortsHistoryData>> {
        // Each invalidation builds a new paging source over this repository, and that source uses
        // the same api and cache instances.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20
            ),
            pagingSourceFactory = { ShortsHistoryPagingSource(this@ShortsHistoryRepositoryImpl) }
        ).flow
    }
    
    override suspend fun loadShortsHistoryListLatest() {
        // Nothing is fetched once the cache reports no more pages.
        if (!cache.hasMore) return
        
        val nextCursor = cache.cursor
        val response = api.getShortsHistory(nextCursor)
        
        cache.appendPage(
            data = response.list.map {
                ShortsHistoryData(
                    it.shortsId, it.title, it.coverUrl, it.playbackUrl, it.viewCount, it.likeCount,
                    it.duration, it.createdAt, it.userId, it.userName, it.profileUrl
                )
            },
            response = response
        )
    }
    
    override suspend fun deleteShortsHistory(shortsId: String) {
         api.deleteShortsHistory(shortsId)
         // The cache entry is removed only after the API call returns, so if the call throws, the
         // item stays cached.
         cache.remove(shortsId)
    }
    
    override fun clearHistory() {
        cache.clearAndReset()
    }
}
