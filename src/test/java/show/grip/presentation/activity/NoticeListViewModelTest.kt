package show.grip.presentation.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.data.DataSource
import app.data.MemberRepository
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
import app.usecase.UserInfoFlowUseCase
import app.usecase.UserNameUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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

    private val opened = mutableListOf<String>()
    private val historyTabs = mutableListOf<MyHistoryPageTabType>()

    private fun viewModel(filterScheme: String?, categoryScheme: String): NoticeListViewModel {
        val application = ApplicationProvider.getApplicationContext<Application>()
        return NoticeListViewModel(
            application,
            CardUseCase(fake()),
            NotiUseCase(quietFake<DataSource>()),
            UserInfoFlowUseCase(fake()),
            UserNameUseCase(quietFake<MemberRepository>()),
            fake(),
            fake(),
            BannerStatisticsUseCase(fake()),
            LoginStatusUseCase(fake()),
            LiveActivatedInfoUseCase(fake()),
            ContentFetchUseCase(fake()),
            object : LoadMoreUseCase<Unit, NotificationItem>() {
                override fun observe(param: Unit) = Flowable.never<List<NotificationItem>>()
                override fun fetch(param: Unit, isNew: Boolean) = Completable.never()
            },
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
        viewModel(filterScheme = "keywordSetting", categoryScheme = "myhistory").listState.getClickFlow().accept(Unit)
        assertEquals(listOf("${DeepLinkSchemeSpec.SCHEME}://${DeepLinkSchemeSpec.KEYWORD_SETTING.host}"), opened)
        assertEquals(emptyList<MyHistoryPageTabType>(), historyTabs)

        viewModel(filterScheme = null, categoryScheme = "myhistory").listState.getClickFlow().accept(Unit)
        assertEquals(listOf(MyHistoryPageTabType.DEFAULT), historyTabs)
        assertEquals(1, opened.size)
    }
}
