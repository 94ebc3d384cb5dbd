/*
 * Serves a user's profile shorts, grouped by a stack id, from a local table kept in step with the
 * remote API. Pin and unpin call the API first and change the stored flag only afterwards, so a
 * call that throws leaves the row unchanged. getProfileShortsPagingData clears the stack's rows
 * before it builds a Pager. loadProfileShortsPage fetches one more page using the cursor stored
 * for that stack and page, registers the new cursor and inserts the rows under its key.
 */
package app.shorts.repository

import app.shorts.history.ProfileShortsResultData
import app.shorts.history.ShortsKeyData
import app.convert.orZero
import app.shorts.remote.ShortsApi
import app.shorts.db.ShortsDao4
import shorts.paging.CursorStateHolderGamma as ProfileShortsPagingCursorContainer
import shorts.paging.ProfileShortsRemoteMediator
import co.dalleno.shorts.data.source.local.model.MyShortsEntity
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class ProfileShortsRepositoryImpl(
    private val api: ShortsApi,
    private val profileShortsDao: ShortsDao4,
    private val profileShortsPagingCursorContainer: ProfileShortsPagingCursorContainer,
    private val profileShortsRemoteMediatorFactory: ProfileShortsRemoteMediator.ProfileShortsMediatorFactory,
) : ProfileShortsRepository {
    override suspend fun unpinShorts(shortsId: String) {
        api.unpinProfileShorts(shortsId)
        profileShortsDao.updatePinned(
            false, shortsId
        )
    }

    override suspend fun pinShorts(shortsId: String) {
        api.pinProfileShorts(shortsId)
        profileShortsDao.updatePinned(
            true, shortsId
        )
    }

    @OptIn(ExperimentalPagingApi::class)
    override suspend fun getProfileShortsPagingData(
        stackId: String,
        startKey: Long
    ): Flow<PagingData<ProfileShortsResultData>> {
        // The deletion finishes before the Pager exists, so it runs once per call and before any
        // page is loaded.
        profileShortsDao.deleteShortsByStack(stackId, startKey)
        val pager = Pager(
            config = PagingConfig(
                pageSize = 33,
            ),
            remoteMediator = profileShortsRemoteMediatorFactory.create(startKey, stackId),
            pagingSourceFactory = { profileShortsDao.getPagingSource(startKey, stackId) }
        )
        return ShortsFlow(pager.flow)
    }

    override suspend fun loadProfileShortsPage(shortsId: String, stackId: Long) {
        // For example, stackId 5 and page index 2 look up the key 5\_2$. The 33 requested below
        // matches the Pager's pageSize.
        val page = profileShortsDao.getMaxPageIndex(shortsId, stackId)
        // Cursors are kept per stack under keys of the form "<stackId>\_<page>$"
        val cursor = profileShortsPagingCursorContainer.pagesByKey.get("${stackId}\\_${page}$") as Long?

        val res = api.getProfileShorts(shortsId, cursor.orZero(), 33)

        val key = profileShortsPagingCursorContainer.registerCursor(res.cursor, stackId)
        val list = res.list.map { item ->
            MyShortsEntity.fromProfileShortsResponse(item, key, shortsId, stackId)
        }
        profileShortsDao.insertShorts(list)
    }

    override fun profileShortsFlow(stackId: Long, userId: String): Flow<List<ShortsKeyData>> {
        return PlayableShortsFlow(profileShortsDao.getShortsFlowByStack(stackId, userId))
    }
}
