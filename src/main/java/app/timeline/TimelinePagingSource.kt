/*
 * Loads timeline pages for one video id, using the key as the offset and the response cursor as
 * the next key. Pages only go forward, and no refresh key is given, so a refresh starts over from
 * the initial key.
 */
package app.timeline

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.convert.BundleValueReader
import app.zenrarex.PagedProductIxroRoData

internal class TimelinePagingSource(
    private val repository: ProductTimelineRepositoryImpl,
    private val vodId: String,
    private val timestamp: Long
) : PagingSource<Long, PagedProductIxroRoData>() {

    override fun getRefreshKey(
        state: PagingState<Long, PagedProductIxroRoData>,
    ): Long? = null

    override suspend fun load(
        params: LoadParams<Long>,
    ): LoadResult<Long, PagedProductIxroRoData> {
        val offset = BundleValueReader.orZero(params.key)
        return try {
            // The page size is fixed at 10 here, whatever params.loadSize asks for.
            val response = repository.api.fetchPage(vodId, offset, 10)
            val currentIndex = repository.findCurrentSpotIndex(response.list, timestamp)
            LoadResult.Page(
                data = repository.toProducts(response.list, currentIndex),
                prevKey = null,
                nextKey = if (response.more) response.cursor else null
            )
        } catch (throwable: Throwable) {
            // Any exception from the fetch or the mapping is returned as a load error rather than
            // thrown.
            LoadResult.Error(throwable)
        }
    }
}
