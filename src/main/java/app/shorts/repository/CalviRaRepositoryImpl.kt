package app.shorts.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.shorts.cache.ShortsCountFlow
import app.shorts.cache.ShortsCountStore
import co.dalleno.shorts.data.source.local.model.MyShortsEntity
import co.dalleno.shorts.data.source.local.model.YourShortsEntity
import app.shorts.db.MyShortsDao
import app.shorts.db.ShortsDao3 as YourShortsDao
import fB.i_2
import paging.MyShortsPagingCursorContainer
import shorts.paging.MyShortsRemoteMediator
import paging.YourShortsPagingCursorContainer
import shorts.paging.YourShortsRemoteMediator
import app.shorts.remote.ShortsApi

class CalviRaRepositoryImpl(
    private val api: ShortsApi,
    private val myShortsDao: MyShortsDao,
    private val yourShortsDao: YourShortsDao,
    private val countCache: ShortsCountStore,
    private val myShortsPagingCursorContainer: MyShortsPagingCursorContainer,
    private val yourShortsPagingCursorContainer: YourShortsPagingCursorContainer,
    private val myShortsRemoteMediatorFactory: MyShortsRemoteMediator.Factory,
    private val yourShortsRemoteMediatorFactory: YourShortsRemoteMediator.YourShortsMediatorFactory,
) : CalviRaRepository {

    override fun getMyShortsFlow() = MyShortsSummaryFlow(PlayableMyShortsFlow(myShortsDao.getShortsFlow()))

    override fun observeTotalCount() = i_2.k(i_2.a(countCache.countFlow))

    override fun observeShortsCount(userId: String) = i_2.k(ShortsCountFlow(countCache.titleMapFlow, userId))

    override fun getYourShortsFlow(userId: String) = YourShortsSummaryFlow(yourShortsDao.observeHashtagShorts(userId))

    override fun getMyShortsPager(userId: String) = MyShortsResultFlow(
        Pager(
            config = PagingConfig(pageSize = 24, initialLoadSize = 24),
            initialKey = null,
            remoteMediator = myShortsRemoteMediatorFactory.create(userId),
            pagingSourceFactory = myShortsDao::pagingSource
        )
            .flow
    )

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
        // A page with no registered cursor, such as before anything is stored, falls back to
        // cursor 0, so the first request starts from 0.
        val cursor = myShortsPagingCursorContainer.cursorByPage.getOrDefault(page, 0L)
        val response = api.getMyShorts(cursor, 24)
        // Register the returned cursor under a newly numbered page
        val nextCursor = response.cursor
        // getAndIncrement returns the old value, so each load claims a page number no earlier call
        // has used, even when the cursor repeats.
        val nextPage = myShortsPagingCursorContainer.pageCounter.getAndIncrement()
        // Both maps are written so a cursor and its page can be looked up from either side; a
        // repeated cursor overwrites its earlier page number here.
        myShortsPagingCursorContainer.pageByCursor[nextCursor] = nextPage
        myShortsPagingCursorContainer.cursorByPage[nextPage] = nextCursor
        val entities = response.list.map {
            MyShortsEntity.fromMyShortsResponse(
                it,
                nextPage,
                userId
            )
        }
        // Entities are tagged with the new page number, so the next getLatestPage call can find
        // the cursor just stored.
        myShortsDao.insertShorts(entities)
    }

    override suspend fun loadYourShorts(userId: String) {
        val page = yourShortsDao.getLatestPage(userId)
        // Same rule as loadMyShorts: an unknown page starts from cursor 0, and pages are numbered
        // from a counter kept per container.
        val cursor = yourShortsPagingCursorContainer.cursorByPage.getOrDefault(page, 0L)
        val response = api.getYourShorts(cursor, 24, userId)
        // Register the returned cursor under a newly numbered page
        val nextCursor = response.cursor
        val nextPage = yourShortsPagingCursorContainer.pageCounter.getAndIncrement()
        yourShortsPagingCursorContainer.pageByCursor[nextCursor] = nextPage
        yourShortsPagingCursorContainer.cursorByPage[nextPage] = nextCursor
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
