/*
 * Loads a user's live content page by page from the API, keyed by a server cursor, and caches each
 * page's content items before returning the page. Paging only moves forward: there is no previous
 * key, refresh key or jumping, so a refresh starts again from cursor 0. The Factory creates one
 * source for each profile user id.
 */
package profile.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.profile.cache.ProfileLiveContentCache
import data.profile.remote.ProfileLiveApi
import profile.live2.ProfileLiveItem

class ProfileLivePagingSource(
    private val api: ProfileLiveApi,
    private val cache: ProfileLiveContentCache,
    private val profileUserId: String
) : PagingSource<Long, ProfileLiveItem>() {

    override fun getRefreshKey(state: PagingState<Long, ProfileLiveItem>): Long? = null
    override val jumpingSupported: Boolean get() = false

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, ProfileLiveItem> {
        return try {
            // A null key marks the first load.
            val cursor = params.key ?: 0L
            val response = api.fetchLiveContent(
                userId = profileUserId,
                cursor = cursor,
                size = 33
            )
            // Entries that fromResponse maps to null are dropped, so a page can hold fewer than 33
            // items.
            val entries = response.list.mapNotNull { ProfileLiveItem.fromResponse(it) }

            val cacheItems = entries.filterIsInstance<ProfileLiveItem.Content>()
            cache.cacheResponse(profileUserId, cacheItems, response)

            // The server cursor is the next key only while more is true; null ends paging.
            val nextKey = if (response.more) response.cursor else null

            LoadResult.Page(
                data = entries,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Throwable) {
            // A failure in fetching, mapping or caching becomes an error page instead of being
            // thrown.
            LoadResult.Error(e)
        }
    }

    interface Factory {
        fun create(profileUserId: String): ProfileLivePagingSource
    }
}
