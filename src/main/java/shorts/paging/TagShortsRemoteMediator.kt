/*
 * Loads the shorts for one tag page by page from ShortsApi into TagShortsDao for the Paging
 * library. Each load derives a local page key and looks up the server cursor stored for it in
 * CursorStateHolderDelta. It then fetches a page, caches the tag title, records the returned
 * cursor under a newly issued key, and inserts the items tagged with that key. The next APPEND
 * reads that key from the last loaded item to continue where the previous page ended.
 */
package shorts.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult

import app.shorts.cache.ShortsCountCache
import co.dalleno.shorts.data.source.local.model.TagShortsEntity

import app.convert.BundleValueReader
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.shorts.db.TagShortsDao
import app.shorts.remote.ShortsApi

@OptIn(ExperimentalPagingApi::class)
class TagShortsRemoteMediator @AssistedInject constructor(
    private val shortsApi: ShortsApi,
    private val tagShortsDao: TagShortsDao,
    private val cursorContainer: CursorStateHolderDelta,
    private val tagShortsTitleCache: ShortsCountCache,
    @Assisted private val tagId: Int
) : RemoteMediator<Int, TagShortsEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, TagShortsEntity>
    ): MediatorResult {
        return try {
            // PREPEND gives a null key, which ends loading in that direction with no request.
            val cursorPagingResponse = getNextKey(loadType, state)?.let { pagingDataKey ->
                val pagingCursor = cursorContainer.pagesByKey.getOrDefault(pagingDataKey, 0L) as Long

                shortsApi.getTagShortsList(
                    tagSeq = tagId,
                    cursor = pagingCursor
                )
            }
                ?: return MediatorResult.Success(endOfPaginationReached = true)

            val title = cursorPagingResponse.title
            // The title is refreshed on every successful page, before the items are inserted.
            tagShortsTitleCache.updateTitle(tagId, title)

            val currentCursor = cursorPagingResponse.cursor
            // For example, if this returns 4, pagesByKey[4] holds the cursor just received and
            // every item of this page carries cursor 4. The following APPEND reads 4 and sends
            // that cursor.
            val nextCursorKey = cursorContainer.nextId.getAndIncrement()

            cursorContainer.cursorsByKey[currentCursor] = nextCursorKey
            cursorContainer.pagesByKey[nextCursorKey] = currentCursor

            val tagShortsList =
                cursorPagingResponse.list.map {
                    TagShortsEntity.fromResponse(
                        response = it,
                        cursor = nextCursorKey,
                        tagSeq = tagId
                    )
                }

            // When the server reports no more data, further APPEND loads stop.
            val endOfPaginationReached = !cursorPagingResponse.more

            tagShortsDao.insertTagShortsList(tagShortsList)

            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: Throwable) {
            // Any throwable from the request, the title update, the mapping or the insert becomes
            // a failed load result.
            MediatorResult.Error(e)
        }
    }

    private suspend fun getNextKey(
        loadType: LoadType,
        state: PagingState<Int, TagShortsEntity>
    ) = when (loadType) {
        LoadType.APPEND -> {
            // load new data if needed
            BundleValueReader.readInt(state.lastItemOrNull()?.cursor)
        }

        LoadType.PREPEND -> {
            null // no previous data to load

        }

        LoadType.REFRESH -> {
            // invalidate and refresh data
            tagShortsDao.deleteTagShorts(tagId)
            // The stored rows for this tag are deleted before key 0 starts the first page.
            0 // always refresh from beginning
        }
    }

    // create actual implementation
    @AssistedFactory
    interface TagShortsMediatorFactory {
        /**
         * The caller supplies tagId; the remaining constructor arguments come from the dependency
         * graph.
         */
        fun create(tagId: Int): TagShortsRemoteMediator
    }

}
