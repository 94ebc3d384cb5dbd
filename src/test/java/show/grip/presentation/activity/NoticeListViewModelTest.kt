/*
 * Tests the list state of NoticeListViewModel in three cases: where the empty-list button leads,
 * the first page request once the rows are observed, and the loading spinner after a failed first
 * page. The viewModel builder wires most dependencies with fake or quietFake. It records every URI
 * handed to the SelneNo handler in opened and every tab passed to onMyHistoryTabSelected in
 * historyTabs. Its default paging neither emits nor completes, so loads only show up when a test
 * passes its own LoadMoreUseCase.
 */
package show.grip.presentation.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.contentqna.NotificationApi
import app.cache.KeyIdCache
import app.data.DataSource
import app.data.MemberRepository
import app.feed3.NotiBannerRepository
import app.mapper.BannerEntryMapper
import app.mapper.NotiEntryViewMapper
import app.model7.NotificationItem
import app.navigation6.DeepLinkSchemeSpec
import app.scheme.viewmodel.SelneNo
import app.usecase.BannerStatisticsUseCase
import app.usecase.CardUseCase
import app.usecase.ContentFetchUseCase
import app.usecase.LiveActivatedInfoUseCase
import app.usecase.LoadMoreUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.NotiUseCase
import app.usecase.NotificationBadgeUseCase
import app.usecase.UserInfoFlowUseCase
import app.usecase.UserNameUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.data.database.InMemoryDatabase
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.NoticeCategory
import show.grip.domain.model.NoticeFilter
import show.grip.domain.model.Referrer
import testing.fake
import testing.idleUserActionViewModel
import testing.quietFake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoticeListViewModelTest {

    /**
     * JUnit creates a new test instance for each test method, so both lists start empty in every
     * test.
     */
    private val opened = mutableListOf<String>()
    private val historyTabs = mutableListOf<MyHistoryPageTabType>()

    private fun viewModel(
        filterScheme: String?,
        categoryScheme: String,
        paging: LoadMoreUseCase<Unit, NotificationItem> = object : LoadMoreUseCase<Unit, NotificationItem>() {
            // Flowable.never and Completable.never keep the default paging silent, so loading
            // never changes the list state unless a test supplies its own use case.
            override fun observe(param: Unit) = Flowable.never<List<NotificationItem>>()
            override fun fetch(param: Unit, isNew: Boolean) = Completable.never()
        },
        members: MemberRepository = quietFake(),
    ): NoticeListViewModel {
        val application = ApplicationProvider.getApplicationContext<Application>()
        return NoticeListViewModel(
            application,
            CardUseCase(fake()),
            NotiUseCase(quietFake<DataSource>()),
            UserInfoFlowUseCase(fake()),
            UserNameUseCase(members),
            fake(),
            fake(),
            BannerStatisticsUseCase(fake()),
            LoginStatusUseCase(fake()),
            LiveActivatedInfoUseCase(fake()),
            ContentFetchUseCase(fake()),
            paging,
            idleUserActionViewModel(application),
            fake(),
            fake<NoticeFilterViewModel.NoticeNavigator>(
                "onMyHistoryTabSelected" to { args -> historyTabs += args[0] as MyHistoryPageTabType },
            ),
            object : SelneNo() {
                override fun handleUriString(uriString: String) { opened += uriString }
                override fun handleUri(uri: Uri) = TODO()
                override fun handleIntent(intent: Intent) = TODO()
            },
            NoticeCategory("all", null, null, null, categoryScheme, null),
            NoticeFilter("all", null, null, null, filterScheme, null),
            Referrer.Raw(0, null),
        )
    }

    @Test
    fun theEmptyButtonFollowsTheFilterSchemeBeforeTheCategorys() {
        // With both schemes set, the click opens the keyword setting deep link built from
        // DeepLinkSchemeSpec, and the history navigator is not called.
        viewModel(filterScheme = "keywordSetting", categoryScheme = "myhistory").listState.getClickFlow().accept(Unit)
        assertEquals(listOf("${DeepLinkSchemeSpec.SCHEME}://${DeepLinkSchemeSpec.KEYWORD_SETTING.host}"), opened)
        assertEquals(emptyList<MyHistoryPageTabType>(), historyTabs)

        // With no filter scheme the category's myhistory scheme is used: the navigator gets the
        // DEFAULT tab, and opened still holds only the first call's URI.
        viewModel(filterScheme = null, categoryScheme = "myhistory").listState.getClickFlow().accept(Unit)
        assertEquals(listOf(MyHistoryPageTabType.DEFAULT), historyTabs)
        assertEquals(1, opened.size)
    }

    /** The screen's page builds this view model and its list binding observes the rows: the first page is asked for then, also on an empty store. */
    @Test
    fun observingTheRowsAsksTheRepositoryForTheFirstPage() {
        // An in-memory Room database backs the repository's DAOs, so the store starts empty and is
        // dropped when it is closed.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), InMemoryDatabase::class.java).build()
        val asked = CopyOnWriteArrayList<Long>()
        // Records the second argument of each getNotifications call as a Long and answers with a
        // Single that never emits, so only the request itself can be seen.
        val api = fake<NotificationApi>("getNotifications" to { args -> asked += args[1] as Long; Single.never<Any>() })
        val notices = NotiBannerRepository(api, db.moreListDao(), db.commentEntryDao2(), fake(), fake(), NotiEntryViewMapper(), BannerEntryMapper(), KeyIdCache(), fake())
        val listState = viewModel(
            null, "", NotificationBadgeUseCase(fake(), notices, "all", null), quietFake("observeMemberUserId" to { Flowable.just("") }),
        ).listState
        // Building the view model alone must not request a page; the request comes only once the
        // rows are observed.
        assertEquals(emptyList<Long>(), asked)

        val rows = mutableListOf<Int>()
        // Each emission adds its row count, so the loop below ends at the first emission.
        listState.bannerLiveData.observeForever { rows += it.size }
        val deadline = System.currentTimeMillis() + 5_000
        while (rows.isEmpty() && System.currentTimeMillis() < deadline) {
            // The rows come by postValue; a failed read of the store would be thrown here.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One request with the value 0 and one emission of zero rows show that the empty store was
        // read and the first page was asked for exactly once.
        assertEquals(listOf(0L), asked)
        assertEquals(listOf(0), rows)
        db.close()
    }

    /** The first page fails to load: the swipe spinner comes down again instead of turning forever. */
    @Test
    fun aFailedFirstPageTakesTheSpinnerDown() {
        var asked = false
        val failing = object : LoadMoreUseCase<Unit, NotificationItem>() {
            override fun observe(param: Unit) = Flowable.never<List<NotificationItem>>()
            // defer runs its block only on subscription, so asked turns true when the fetch is
            // actually subscribed, which then fails with an IOException.
            override fun fetch(param: Unit, isNew: Boolean) = Completable.defer { asked = true; Completable.error(IOException("offline")) }
        }
        val listState = viewModel(null, "", failing, quietFake("observeMemberUserId" to { Flowable.just("") })).listState
        // An observer keeps loadingStateData active while the loop waits; the spinner LiveData
        // itself is only read.
        listState.loadingStateData.observeForever {}
        val spinner = listState.getLoadingLifecycle()
        val deadline = System.currentTimeMillis() + 5_000
        // Waiting for asked as well stops a false value set before the fetch from ending the wait
        // early.
        while (!(asked && spinner.value == false) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(asked)
        assertEquals(false, spinner.value)
    }
}
