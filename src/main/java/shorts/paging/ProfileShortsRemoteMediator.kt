/*
 * Loads one profile's shorts page by page from ShortsApi into ShortsDao4 for the Paging library.
 * Each load turns the load type into a local page key and looks up the server cursor stored for
 * that key in the shared CursorStateHolderGamma. It then fetches one page, records the returned
 * cursor under a newly issued key, and stores the items tagged with that key. The next APPEND
 * reads the key back from the last loaded item, so the cursor maps and the stored rows must stay
 * in step.
 */
package shorts.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult

import co.dalleno.shorts.data.source.local.model.MyShortsEntity

import app.convert.BundleValueReader
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.shorts.db.ShortsDao4
import app.shorts.remote.ShortsApi

@OptIn(ExperimentalPagingApi::class)
class ProfileShortsRemoteMediator @AssistedInject constructor(
    private val shortsApi: ShortsApi,
    private val profileShortsDao: ShortsDao4,
    private val cursorContainer: CursorStateHolderGamma,
    @Assisted private val profileId: Long,
    @Assisted private val userId: String
) : RemoteMediator<Int, MyShortsEntity>() {

    /**
     * Sent as the requested size on every profile page request.
     */
    private val pageSize = 33

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, MyShortsEntity>
    ): MediatorResult {
        return try {
            // A null key, which PREPEND always gives, ends loading in that direction with no
            // network call. The lookup string is built exactly like the one written after the
            // fetch, so it finds the cursor saved for the previous page.
            val cursorPagingResponse = getNextKey(loadType, state)?.let { pagingDataKey ->
                val pagingCursor = BundleValueReader.readLong(
                    cursorContainer.pagesByKey[profileId.toString() + "\\_" + pagingDataKey + "$"] as Long?
                ) // during append, the next cursor will be used corresponding to the paging key

                shortsApi.getProfileShorts(
                    userId = userId,
                    cursor = pagingCursor,
                    size = pageSize
                )
            }
                ?: return MediatorResult.Success(endOfPaginationReached = true)


            val currentCursor = cursorPagingResponse.cursor
            // getAndIncrement returns the current counter value and then advances it, so each page
            // gets its own key. For example, if it returns 3 for profile 5, the server cursor is
            // stored under the profile-5 key for 3 and each item carries cursor 3. The following
            // APPEND then reads 3 back and sends that cursor.
            val nextCursorKey = cursorContainer.nextId.getAndIncrement()

            cursorContainer.cursorsByKey[currentCursor] = nextCursorKey
            // page keys are prefixed with profileId, e.g. profile 1 and profile 10 get separate keys
            cursorContainer.pagesByKey[profileId.toString() + "\\_" + nextCursorKey + "$"] =
                currentCursor


            val shortsList =
                cursorPagingResponse.list.map {
                    MyShortsEntity.fromProfileShortsResponse(
                        value = it,
                        cursor = nextCursorKey,
                        userId = userId,
                        stackId = profileId
                    )
                }

            // When the server reports no more data, further APPEND loads stop.
            val endOfPaginationReached = !cursorPagingResponse.more

            profileShortsDao.insertShorts(shortsList)

            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: Throwable) {
            // Any throwable from the lookup, the request, the mapping or the insert is reported as
            // a failed load, not rethrown.
            MediatorResult.Error(e)
        }
    }

    private suspend fun getNextKey(
        loadType: LoadType,
        state: PagingState<Int, MyShortsEntity>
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
            profileShortsDao.deleteShortsByStack(userId, profileId)
            // The rows for this user and profile are deleted before key 0 starts the first page.
            0 // always refresh from beginning
        }
    }

    // create actual implementation
    @AssistedFactory
    interface ProfileShortsMediatorFactory {
        /**
         * The caller supplies profileId and userId; the API, DAO and cursor holder come from the
         * dependency graph.
         */
        fun create(profileId: Long, userId: String): ProfileShortsRemoteMediator
    }

}
