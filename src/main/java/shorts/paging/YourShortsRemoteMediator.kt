/*
 * Loads one user's shorts page by page from ShortsApi into ShortsDao3 for the Paging library. Each
 * load derives a local page key and finds the server cursor stored for it in
 * CursorStateHolderEpsilon. It then requests a page of 24, saves the reported total in
 * ShortsCountStore, records the returned cursor under a newly issued key, and inserts the items
 * tagged with that key. The next APPEND reads that key from the last loaded item.
 */
package shorts.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult

import app.shorts.cache.ShortsCountStore
import co.dalleno.shorts.data.source.local.model.YourShortsEntity

import app.convert.BundleValueReader
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.shorts.db.ShortsDao3
import app.shorts.remote.ShortsApi

@OptIn(ExperimentalPagingApi::class)
class YourShortsRemoteMediator @AssistedInject constructor(
    private val shortsApi: ShortsApi,
    private val yourShortsDao: ShortsDao3,
    private val countCache: ShortsCountStore,
    private val cursorContainer: CursorStateHolderEpsilon,
    @Assisted private val userId: String
) : RemoteMediator<Int, YourShortsEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, YourShortsEntity>
    ): MediatorResult {
        return try {
            // PREPEND gives a null key, which ends loading in that direction with no request.
            val cursorPagingResponse = getNextKey(loadType, state)?.let { pagingDataKey ->
                val pagingCursor = cursorContainer.pagesByKey.getOrDefault(pagingDataKey, 0L) as Long

                shortsApi.getYourShortsList(
                    cursor = pagingCursor,
                    size = 24,
                    userId = userId
                )
            }
                ?: return MediatorResult.Success(endOfPaginationReached = true)

            val total = cursorPagingResponse.total
            // The total is written on every successful page, so the store holds the count from the
            // latest response.
            countCache.updateTotal(userId, total)

            val currentCursor = cursorPagingResponse.cursor
            // For example, if this returns 2, pagesByKey[2] holds the cursor just received and
            // each item of this page carries cursor 2. The following APPEND reads 2 and requests
            // from that cursor.
            val nextCursorKey = cursorContainer.nextId.getAndIncrement()

            cursorContainer.cursorsByKey[currentCursor] = nextCursorKey
            cursorContainer.pagesByKey[nextCursorKey] = currentCursor

            val yourShortsList =
                cursorPagingResponse.list.map {
                    YourShortsEntity.fromResponse(
                        it = it,
                        cursor = nextCursorKey,
                        userId = userId
                    )
                }

            // When the server reports no more data, further APPEND loads stop.
            val endOfPaginationReached = !cursorPagingResponse.more

            yourShortsDao.insertHashtagShorts(yourShortsList)

            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: Throwable) {
            // Any throwable from the request, the count update, the mapping or the insert becomes
            // a failed load result.
            MediatorResult.Error(e)
        }
    }

    private suspend fun getNextKey(
        loadType: LoadType,
        state: PagingState<Int, YourShortsEntity>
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
            yourShortsDao.deleteYourShorts(userId)
            // This user's stored rows are deleted before key 0 starts the first page.
            0 // always refresh from beginning
        }
    }

    // create actual implementation
    @AssistedFactory
    interface YourShortsMediatorFactory {
        /**
         * The caller supplies userId; the remaining constructor arguments come from the dependency
         * graph.
         */
        fun create(userId: String): YourShortsRemoteMediator
    }

}
