/*
 * Loads shorts history pages for the Paging library through the repository's api, maps each item,
 * and also appends each page to the repository's in-memory cache.
 */
package app.shorts.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.convert.orZero
import app.shorts.history.ShortsHistoryData

class ShortsHistoryPagingSource(
    private val repository: ShortsHistoryRepositoryImpl
) : PagingSource<Long, ShortsHistoryData>() {
    
    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, ShortsHistoryData> {
        val page = params.key.orZero()
        return try {
            // API 호출
            val response = repository.api.getShortsHistory(page)
            
            // 데이터 변환
            val entities = response.list.map {
                ShortsHistoryData(
                    it.shortsId, it.title, it.coverUrl, it.playbackUrl, it.viewCount, it.likeCount,
                    it.duration, it.createdAt, it.userId, it.userName, it.profileUrl
                )
            }
            
            // 다음 키 계산
            val nextKey = if (response.more) response.cursor else null
            
            // 인메모리 캐시에도 저장
            repository.cache.appendPage(entities, response)

            // prevKey stays null, so paging only moves forward, and nextKey becomes null once the
            // response reports no more pages.
            LoadResult.Page(
                data = entities,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Throwable) {
            // A failed call or mapping returns before appendPage, so that page never reaches the
            // cache.
            LoadResult.Error(e)
        }
    }
    
    override fun getRefreshKey(state: PagingState<Long, ShortsHistoryData>): Long? {
        // 새로고침 시 캐시 초기화
        repository.cache.clearAndReset()
        // Returning null restarts paging from the first page, so the cache is emptied first
        // instead of being appended onto.
        return null
    }
}
