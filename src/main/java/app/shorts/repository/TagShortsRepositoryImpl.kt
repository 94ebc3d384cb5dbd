/*
 * Serves a tag's shorts from the local database, which is filled page by page from the network,
 * and exposes the tag title from a cache. The paged view comes from a Pager that combines a remote
 * mediator with a paging source over this repository. loadTagShortsList chains requests through
 * shared cursor maps keyed by page index. Each page is stored under a new key taken from a shared
 * counter.
 */
package app.shorts.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.shorts.cache.ShortsCountCache
import app.shorts.cache.TagTitleFlow
import app.shorts.db.TagShortsDao
import app.shorts.remote.ShortsApi
import co.dalleno.shorts.data.source.local.model.TagShortsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import shorts.paging.CursorStateHolderDelta
import shorts.paging.TagShortsRemoteMediator

class TagShortsRepositoryImpl(
    val api: ShortsApi,
    val tagShortsRemoteMediatorFactory: TagShortsRemoteMediator.TagShortsMediatorFactory,
    val tagShortsDao: TagShortsDao,
    val tagShortsTitleCache: ShortsCountCache,
    val tagShortsPagingCursorContainer: CursorStateHolderDelta
) : TagShortsRepository {
    override fun observeTitle(tagId: Int): Flow<String> {
        // A TagTitleFlow built from the cache updates for this tagId, each title once.
        return TagTitleFlow(tagShortsTitleCache.updates, tagId).distinctUntilChanged()
    }

    override fun observeTagShorts(tagId: Int): MappedTagShortsFlow {
        val flow = tagShortsDao.observeTagShorts(tagId)
        return MappedTagShortsFlow(flow)
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun getPagingData(tagId: Int): TagShortsFlowMapper {
        // Pages hold 20 items, and the first load is also 20 instead of the library's default of
        // three pages.
        val config = PagingConfig(20, initialLoadSize = 20)
        val mediator = tagShortsRemoteMediatorFactory.create(tagId)
        val tagShortsPagingSourceFactory = TagShortsPagingSourceFactory(
            this,
            tagId
        )
        val pager = Pager(
            config = config,
            remoteMediator = mediator,
            pagingSourceFactory = tagShortsPagingSourceFactory
        )
        return TagShortsFlowMapper(pager.flow)
    }

    override suspend fun loadTagShortsList(tagId: Int) {
        // The highest stored page index selects the cursor that continues the list; with no
        // recorded cursor the request starts from 0.
        val pageKey = tagShortsDao.getMaxPageIndex(tagId)
        val cursor =
            tagShortsPagingCursorContainer.pagesByKey.getOrDefault(pageKey, 0L) as Long
        val response = api.getTagShortsList(tagId, cursor)
        val nextCursor = response.cursor
        // The new key comes from a shared counter, and both maps record it, so the key gives the
        // cursor and the cursor gives the key. For example, if the counter holds 3, key 3 maps to
        // the cursor in this response.
        val newPageKey = tagShortsPagingCursorContainer.nextId.getAndIncrement()
        tagShortsPagingCursorContainer.cursorsByKey[nextCursor] = newPageKey
        tagShortsPagingCursorContainer.pagesByKey[newPageKey] = nextCursor
        // Each entity is stored with newPageKey as its page index, which links it to the cursor
        // recorded above.
        val entities = response.list.map { TagShortsEntity.fromResponse(it, newPageKey, tagId) }
        tagShortsDao.insertTagShortsList(entities)
    }
}
