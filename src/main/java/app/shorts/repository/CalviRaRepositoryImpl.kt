/*
 * Exposes the user's own shorts and another user's shorts by reading two DAOs and a count cache,
 * and by fetching pages from ShortsApi. The pagers pair a per-user remote mediator with a DAO
 * paging source, so readers see database rows while the mediator fills the database. The load
 * functions fetch one page directly instead. Each one looks up the cursor stored for the latest
 * saved page, requests 24 items, and records the returned cursor under a new page number in both
 * maps of the cursor holder. It then inserts the items tagged with that page number.
 */
package app.shorts.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.shorts.cache.ShortsCountFlow
import app.shorts.cache.ShortsCountStore
import co.dalleno.shorts.data.source.local.model.MyShortsEntity
import co.dalleno.shorts.data.source.local.model.YourShortsEntity
import app.shorts.db.ShortsDao4 as MyShortsDao
import app.shorts.db.ShortsDao3 as YourShortsDao
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import shorts.paging.CursorStateHolderBeta
import shorts.paging.MyShortsRemoteMediator
import shorts.paging.CursorStateHolderEpsilon
import shorts.paging.YourShortsRemoteMediator
import app.shorts.remote.ShortsApi

internal class CalviRaRepositoryImpl(
    private val api: ShortsApi,
    private val myShortsDao: MyShortsDao,
    private val yourShortsDao: YourShortsDao,
    private val countCache: ShortsCountStore,
    private val myShortsPagingCursorContainer: CursorStateHolderBeta,
    private val yourShortsPagingCursorContainer: CursorStateHolderEpsilon,
    private val myShortsRemoteMediatorFactory: MyShortsRemoteMediator.Factory,
    private val yourShortsRemoteMediatorFactory: YourShortsRemoteMediator.YourShortsMediatorFactory,
) : CalviRaRepository {

    override fun getMyShortsFlow() = MyShortsSummaryFlow(PlayableMyShortsFlow(myShortsDao.getShortsFlow()))

    /**
     * asSharedFlow exposes the cache's flow read-only, and distinctUntilChanged drops an emission
     * equal to the previous one, so an unchanged total is not delivered again.
     */
    override fun observeTotalCount() = countCache.countFlow.asSharedFlow().distinctUntilChanged()

    override fun observeShortsCount(userId: String) = ShortsCountFlow(countCache.titleMapFlow, userId).distinctUntilChanged()

    override fun getYourShortsFlow(userId: String) = YourShortsSummaryFlow(yourShortsDao.observeHashtagShorts(userId))

    /**
     * Both pagers use 24 items for the first load and for each later page. Paging calls
     * pagingSourceFactory again for each new source after invalidation, so each call gets a fresh
     * DAO source.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getMyShortsPager(userId: String) = MyShortsResultFlow(
        Pager(
            config = PagingConfig(pageSize = 24, initialLoadSize = 24),
            initialKey = null,
            remoteMediator = myShortsRemoteMediatorFactory.create(userId),
            pagingSourceFactory = myShortsDao::pagingSource
        )
            .flow
    )

    /**
     * Unlike the own-shorts pager, the paging source here is queried per userId.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getYourShortsPager(userId: String) = YourShortsResultFlow(
        Pager(
            config = PagingConfig(pageSize = 24, initialLoadSize = 24),
            initialKey = null,
            remoteMediator = yourShortsRemoteMediatorFactory.create(userId),
            pagingSourceFactory = { yourShortsDao.queryYourShorts(userId) }
        )
            .flow
    )

    override suspend fun loadMyShorts(userId: String) {
        val page = myShortsDao.getLatestPage()
        // When the latest stored page has no registered cursor, the request falls back to cursor
        // 0L.
        val cursor = myShortsPagingCursorContainer.pagesByKey.getOrDefault(page, 0L) as Long
        val response = api.getMyShortsList(cursor, 24)
        // Register the returned cursor under a newly numbered page
        val nextCursor = response.cursor
        // Example: if the counter stands at 3 and the response cursor is c, page 3 is mapped to c
        // and c to page 3. The entities are tagged with page 3, so a later call that finds page 3
        // as the latest requests cursor c.
        val nextPage = myShortsPagingCursorContainer.nextId.getAndIncrement()
        myShortsPagingCursorContainer.cursorsByKey[nextCursor] = nextPage
        myShortsPagingCursorContainer.pagesByKey[nextPage] = nextCursor
        val entities = response.list.map {
            MyShortsEntity.fromMyShortsResponse(
                it,
                nextPage,
                userId
            )
        }
        myShortsDao.insertShorts(entities)
    }

    override suspend fun loadYourShorts(userId: String) {
        val page = yourShortsDao.getLatestPage(userId)
        // This is the same cursor lookup as in loadMyShorts, but the latest page is read for this
        // userId only.
        val cursor = yourShortsPagingCursorContainer.pagesByKey.getOrDefault(page, 0L) as Long
        val response = api.getYourShortsList(cursor, 24, userId)
        // Register the returned cursor under a newly numbered page
        val nextCursor = response.cursor
        val nextPage = yourShortsPagingCursorContainer.nextId.getAndIncrement()
        yourShortsPagingCursorContainer.cursorsByKey[nextCursor] = nextPage
        yourShortsPagingCursorContainer.pagesByKey[nextPage] = nextCursor
        val entities = response.list.map {
            YourShortsEntity.fromResponse(
                it,
                nextPage,
                userId
            )
        }
        yourShortsDao.insertHashtagShorts(entities)
    }
}
