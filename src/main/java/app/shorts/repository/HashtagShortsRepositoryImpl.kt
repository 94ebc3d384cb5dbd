/*
 * Builds hashtag shorts feeds from a local table that is filled from the remote API.
 * pagedHashtagShorts pairs a DAO paging source with a remote mediator made for the hashtag.
 * loadHashtagShortsList fetches one page by hand: it reads the highest stored page index, looks up
 * the cursor recorded for it, calls the API, registers the returned cursor and inserts the rows.
 * The cursor container is shared state, so cursors registered by one load are what later loads
 * read.
 */
package app.shorts.repository

import app.shorts.cache.ShortsUpdateCache
import app.shorts.db.ShortsDao2
import app.shorts.remote.ShortsApi
import shorts.paging.CursorStateHolderAlpha as HashtagShortsPagingCursorContainer
import app.shorts.cache.TitleAndCountFlow
import shorts.paging.HashtagShortsRemoteMediator
import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity
import co.dalleno.shorts.data.source.remote.model.GetHashtagShortsListRequest
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingConfig
import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow

class HashtagShortsRepositoryImpl(
    private val api: ShortsApi,
    private val hashtagShortsRemoteMediatorFactory: HashtagShortsRemoteMediator.Factory,
    private val hashtagShortsDao: ShortsDao2,
    private val hashtagShortsCache: ShortsUpdateCache,
    private val hashtagShortsPagingCursorContainer: HashtagShortsPagingCursorContainer
) : HashtagShortsRepository {
    @OptIn(ExperimentalPagingApi::class)
    override fun pagedHashtagShorts(hashtag: String): Paging3HashtagShortsFlow {
        // The factory lambda runs again on each invalidation, because Paging needs a fresh
        // PagingSource each time. initialLoadSize makes the first load 20 rows instead of the
        // library default of three pages.
        val pager = Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20,
            ),
            remoteMediator = hashtagShortsRemoteMediatorFactory.create(hashtag),
            pagingSourceFactory = {
                hashtagShortsDao.getShortsPagingSourceByHashtag(hashtag)
            }
        )
        return Paging3HashtagShortsFlow(pager.flow)
    }

    override fun hashtagShortsFlowFromDao(hashtag: String): HashtagShortsListFlow {
        return HashtagShortsListFlow(hashtagShortsDao.observeShorts(hashtag))
    }

    override fun cachedCursorFlow(hashtag: String): Flow<Pair<String, Long>?> =
        TitleAndCountFlow(hashtagShortsCache.updates, hashtag)

    override suspend fun loadHashtagShortsList(hashtagName: String) {
        val page = hashtagShortsDao.getMaxPageIndex(hashtagName)
        // When no cursor is stored for that page index, the request starts from 0L.
        val cursor = hashtagShortsPagingCursorContainer.pagesByKey.getOrDefault(page, 0L) as Long

        val req = GetHashtagShortsListRequest(hashtagName, cursor)
        val res = api.getHashtagShortsList(req)

        // Every row from this response is tagged with the key that registerCursor returns for the
        // response's cursor.
        val key = hashtagShortsPagingCursorContainer.registerCursor(res.cursor)
        val list = res.list.map { item ->
            HashtagShortsEntity.fromListItem(item, key, hashtagName)
        }
        hashtagShortsDao.insertShorts(list)
    }

}
