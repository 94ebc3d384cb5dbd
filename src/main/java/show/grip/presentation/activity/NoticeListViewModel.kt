/*
 * Backs a notification list screen with two parts: a banner pager whose banners are fetched for
 * the filter's or category's notice type, and a paged list of notifications turned into typed row
 * models. Both parts expose relays that the view feeds (page index, taps, pull-to-refresh,
 * end-of-list, empty-button clicks) and LiveData that the view reads. Empty-state texts and the
 * empty button come from the filter first, then the category. Creating the view model builds
 * `listState` and then `bannerOutputs`, whose init blocks subscribe right away. Every subscription
 * is added to the base `disposables`.
 */
package show.grip.presentation.activity

import adapter.BindingModelListAdapter
import app.analytics2.GripLogger
import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import app.common2.asLiveDataStream
import app.common2.toBufferedFlowable
import androidx.lifecycle.toLiveData as toLiveDataStream
import error.message.ThrowableMessageMapper
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent as ObservableValue
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import app.model7.NotificationItem
import app.main.navigation.UserActionViewModel
import app.model4.PagerBinder
import app.ui.contract.ListScreenViewModel
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import show.grip.domain.model.NoticeCategory
import show.grip.domain.model.NoticeFilter
import show.grip.domain.model.Referrer
import app.events.CallbackSink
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
import app.usecase.observeUnit
import app.usecase.loadUnit
import app.model4.ThreeStringState
import app.model7.BannerEntry
import app.model7.NotiEntryType1
import app.model7.NotiEntryType2
import app.model7.NotiEntryType3
import notilist.NotiItemViewModelType1
import notilist.NotiItemViewModelType2
import notilist.NotiItemViewModelType3
import show.grip.domain.model.MyHistoryPageTabType
import timber.log.Timber
import app.navigation6.DeepLinkSchemeSpec
import app.viewmodel2.BaseViewModel

/**
 * Holds one list and one banner pager for a single category and filter pair; all subscriptions
 * start in the inner classes' init blocks during construction.
 */
class NoticeListViewModel(
    application: Application, // BaseViewModel 메인컨스트럭터에서 필요
    private val followPagingUseCase: CardUseCase, // 페이징 유스케이스
    private val getNotiBanners: NotiUseCase, // 베너 유스케이스
    private val getAuthUser: UserInfoFlowUseCase,
    private val getAuthUserId: UserNameUseCase, // 로그인된 유저의 ID를 가져오는 유스케이스
    private val errorMessageConverter: ThrowableMessageMapper, // 에러 메세지 발생시 변환
    val gripLogger: GripLogger,
    private val clickBannerStatistics: BannerStatisticsUseCase, // 배너 클릭시 통계
    private val isLoggedIn: LoginStatusUseCase,
    private val getLiveId: LiveActivatedInfoUseCase,
    private val getContentKeyWithCover: ContentFetchUseCase,
    private val noticePagingUseCase: LoadMoreUseCase<Unit, NotificationItem>,
    private val userActionViewModel: UserActionViewModel,
    private val commonBrabeLia: CallbackSink,
    private val navigator: NoticeFilterViewModel.NoticeNavigator,
    private val selneNo: SelneNo,
    private val noticeCategory: NoticeCategory,
    private val noticeFilter: NoticeFilter,
    private val referrer: Referrer
) : BaseViewModel(application) {

    interface Factory {
        /**
         * Builds a view model for the given category, filter and referrer together with the view
         * models passed alongside them.
         */
        fun create(
            notificationBadgeUseCase: NotificationBadgeUseCase,
            userActionViewModel: UserActionViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: ActivityNavigatorViewModel,
            schemeViewModel: SchemeViewModel,
            noticeCategory: NoticeCategory,
            noticeFilter: NoticeFilter,
            referrer: Referrer
        ): NoticeListViewModel
    }

    /***
     * 베너 뷰모델
     ***/
    inner class BannerOutputs : PagerBinder.PagerViewModel {
        /**
         * The notice type is the filter's type when it is non-empty, else the category's type when
         * non-empty, else null; e.g. filter "" with category "event" asks for "event" banners.
         */
        private val notiBanners =
            getNotiBanners.execute(
                NotiUseCase.Param(
                    noticeType = if (noticeFilter.filterType.isNullOrEmpty()) {
                        noticeCategory.categoryType.takeIf { categoryType ->
                            !categoryType.isNullOrEmpty()
                        }
                    } else {
                        noticeFilter.filterType
                    }
                )
            )
        /**
         * Carries taps from banner pages; only `BannerEntry` values are acted on in init.
         */
        private val bannerCountSubject = PublishRelay.create<Any>()
        /**
         * The pager's current page index, pushed in by the pager through `getPagerSource`.
         */
        private val filterSubject = PublishRelay.create<Int>()

        // 현재 페이지 / 전체 베너 수 표시
        override val pageTitle: LiveData<CharSequence> =
            Flowables.combineLatest(
                filterSubject.toBufferedFlowable(),
                notiBanners
            ) { curCount, bannerCount ->
                val prevCount = when {
                    // With no banners the title reads "0 / 0". Otherwise the index wraps into a
                    // 1-based position: index 5 with 3 banners gives 5 % 3 + 1 = 3, i.e. "3 / 3".
                    // Nothing is emitted until a page index has arrived.
                    bannerCount.isEmpty() -> 0
                    else -> curCount % bannerCount.size + 1
                }
                // `length` (0) is read before `append` runs, so the bold span covers exactly the
                // appended digits. Because spans are exclusive at the end, the " / total" added
                // after `apply` stays unstyled.
                SpannableStringBuilder().apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        length,
                        append(prevCount.toString()).length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(Color.WHITE),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }.append(" / ").append(bannerCount.size.toString()) as CharSequence
            }.toLiveDataStream()

        /**
         * These models get no click relay, so taps on them go nowhere; `pagerOwner` below builds
         * the same models wired to the click relay.
         */
        override val pageState =
            notiBanners
                .map { banners -> banners.map { banner -> NotiBannerModel(banner, null) } }
                .toLiveData()

        override val pagerOwner =
            notiBanners
                .map { banners -> banners.map { banner -> NotiBannerModel(banner, bannerCountSubject) } }
                .toLiveData()

        /**
         * The pager writes its current page into this relay; `pageTitle` and `pageIndex` read from
         * it.
         */
        override fun getPagerSource(): Relay<Int> {
            return filterSubject
        }

        /**
         * Banner models from `pagerOwner` push the tapped `BannerEntry` here.
         */
        override fun getPagerStore(): PublishRelay<Any> {
            return bannerCountSubject
        }

        override val pageIndex = filterSubject.asLiveDataStream()

        /**
         * Hides the pager when the fetched banner list is empty.
         */
        override val isVisible: LiveData<Boolean> = notiBanners.map { it.isNotEmpty() }.toLiveData()

        init {
            // A tap on a banner page counts the click and opens the banner's scheme.
            bannerCountSubject.ofType(BannerEntry::class.java).subscribe { banner ->
                clickBannerStatistics.execute(BannerStatisticsUseCase.Param(banner.bannerId))
                    .onErrorComplete().subscribe().addTo(disposables)
                // A banner with no scheme is still counted, but nothing opens. A failing
                // statistics call completes quietly and does not affect the scheme.
                banner.scheme?.let(selneNo::handleUriString)
            }.addTo(disposables)
        }
    }

    /**
     * A banner page for the pager's image binding: value = image URL, key = "width:height". Its
     * taps go to [clicks] as the banner itself.
     */
    class NotiBannerModel(val banner: BannerEntry, clicks: Relay<Any>?) :
        BindingModelListAdapter.BindingModel<ThreeStringState>, ThreeStringState {
        /**
         * Each `Unit` from the view is replaced by this banner and forwarded to `clicks`. When
         * `clicks` is null, events are dropped.
         */
        private val events = PublishRelay.create<Unit>().also { relay ->
            if (clicks != null) relay.map { banner }.subscribe(clicks)
        }
        /**
         * The banner key keeps the page identity stable across list updates.
         */
        override val stableId: Any get() = banner.key
        override fun getModel(): ThreeStringState = this
        override fun getValue(): String = banner.imageUrl
        /**
         * For example, a 720 by 360 banner gives "720:360".
         */
        override fun getKey(): String = "${banner.width}:${banner.height}"
        override fun getEvents(): PublishRelay<Unit> = events
    }

    /** Opens a row's or image's scheme. */
    private fun openScheme(scheme: String?) {
        scheme?.let(selneNo::handleUriString)
    }

    /**
     * The row model for a notification by its type; types with no row binding (4, unknown) are
     * left out. Unread rows get a tint (stand-in colour).
     */
    private fun NotificationItem.toBindingModel(): BindingModelListAdapter.BindingModel<*>? {
        // Read rows get a transparent background; unread rows get the tint.
        val backgroundColor = if (read) Color.TRANSPARENT else UNREAD_BACKGROUND
        // Every click slot of a row uses `openScheme`, so any tapped part opens its scheme, and a
        // null scheme does nothing. A null result here is dropped by `mapNotNull` in
        // `bannerItems`.
        return when (this) {
            is NotiEntryType1 -> NotiItemViewModelType1(backgroundColor, this, ::openScheme, ::openScheme)
            is NotiEntryType2 -> NotiItemViewModelType2(backgroundColor, this, ::openScheme, ::openScheme, ::openScheme)
            is NotiEntryType3 -> NotiItemViewModelType3(backgroundColor, this, ::openScheme, ::openScheme)
            else -> null
        }
    }

    /** Logs a paging error under this view model's tag and shows its message. */
    private fun onPagingError(throwable: Throwable) {
        Timber.tag("NoticeListViewModel").e(throwable)
        // The throwable is mapped to user-facing text before the toast is shown.
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
    }

    /**
     * The empty view's button, by the filter's scheme, else the category's (R8 `dispatch2.LambdaDispatcher2`
     * 27). Keyword settings and the schedule open as the app's own deep links; home has no route here.
     */
    private fun onEmptyButtonClick() {
        // A non-null filter scheme wins even if the category has one. Any unmatched value,
        // including null from both, does nothing.
        when (noticeFilter.emptyButtonScheme ?: noticeCategory.emptyButtonScheme) {
            "keywordSetting" -> openScheme("${DeepLinkSchemeSpec.SCHEME}://${DeepLinkSchemeSpec.KEYWORD_SETTING.host}")
            "schedule" -> openScheme("${DeepLinkSchemeSpec.SCHEME}://${DeepLinkSchemeSpec.DISCOVER_SCHEDULE_TAB.host}")
            "myhistory" -> navigator.onMyHistoryTabSelected(MyHistoryPageTabType.DEFAULT)
            else -> {}
        }
    }

    inner class NoticeListOutputs : ListScreenViewModel {
        /**
         * The empty view's button pushes here; each emission runs `onEmptyButtonClick`.
         */
        private val clickSubject = PublishRelay.create<Any>()
        private val refreshSubject = PublishRelay.create<Any>()
        /**
         * The view signals the end of the list here to load the next page.
         */
        val retrySubject = PublishRelay.create<Any>()
        /**
         * `pagingData` is declared further down and would not yet be assigned during construction,
         * so `lazy` defers the read until first access.
         */
        val bannerItems: Lazy<LiveData<List<BindingModelListAdapter.BindingModel<*>>>> = lazy {
            pagingData.map { notices ->
                notices.mapNotNull { notice -> notice.toBindingModel() }
            }
        }
        val loadingState = BindingLifecycle2()
        val errorState = BindingLifecycle2()
        /**
         * Despite the name, this is true when there are notices and false when the list is empty
         * or null.
         */
        val loadingLiveData = lazy {
            pagingData.map { notices -> !notices.isNullOrEmpty() }
        }
        val emptyStateLiveData = lazy {
            pagingData.map { notices -> notices.isNullOrEmpty() }
        }
        /**
         * The filter's text takes precedence, with the category's text as fallback.
         */
        val emptyText = MutableLiveData<CharSequence?>(
            noticeFilter.emptyText ?: noticeCategory.emptyText
        )
        val emptySubText = MutableLiveData<CharSequence?>(
            noticeFilter.emptySubText ?: noticeCategory.emptySubText
        )
        /**
         * Each page list from the paging use case clears the loading state and passes through
         * unchanged.
         */
        val pagingData =
            noticePagingUseCase.observeUnit().flatMap { notices ->
                // 페이징이 끝나면 로딩화면을 제거한다.
                loadingState.postValue(false)
                Flowable.just(notices)
            }.toLiveData()

        init {
            // A user-id emission or a pull-to-refresh does the same thing: show loading, then
            // reload from the first page.
            Flowable.merge(
                getAuthUserId.execute(Unit).map { Unit },
                refreshSubject.toBufferedFlowable().map { Unit }
            ).switchMapCompletable {
                // `switchMapCompletable` cancels an in-flight first-page load when a newer user-id
                // or refresh signal arrives, so only the latest reload runs.
                loadingState.postValue(true)
                // `onErrorComplete` keeps the merged stream alive after a failure; without it, one
                // error would end the subscription and later refreshes would be ignored.
                noticePagingUseCase.loadUnit(true).doOnError { throwable ->
                    loadingState.postValue(false)
                    onPagingError(throwable)
                }.onErrorComplete()
            }.subscribe()
                .addTo(disposables)
            // Unlike refresh, loading the next page at the list's end does not switch the loading
            // state; scroll signals during a load are dropped, one page loads at a time.
            retrySubject.toFlowable(BackpressureStrategy.DROP).flatMapCompletable({
                // Errors are only logged and toasted here; the stream stays alive for the next
                // end-of-list signal.
                noticePagingUseCase.loadUnit(false).doOnError(::onPagingError).onErrorComplete()
            }, false, 1).subscribe()
                .addTo(disposables)
            clickSubject.subscribe { onEmptyButtonClick() }.addTo(disposables)
        }

        override val headerLiveData: MutableLiveData<CharSequence?>
            get() = emptyText
        /**
         * The first read creates the mapped row list.
         */
        override val bannerLiveData: LiveData<List<BindingModelListAdapter.BindingModel<*>>>
            get() = bannerItems.value
        override val titleLiveData: MutableLiveData<CharSequence?>
            get() = emptySubText

        override fun getRetryFlow(): Relay<Any> {
            return retrySubject
        }

        override fun getRefreshFlow(): Relay<Any> {
            return refreshSubject
        }

        override fun getClickFlow(): Relay<Any> {
            return clickSubject
        }

        override fun getLoadingLifecycle(): BindingLifecycle2 {
            return loadingState
        }

        override fun getErrorLifecycle(): BindingLifecycle2 {
            return errorState
        }

        /**
         * The value is true while the list has items.
         */
        override val loadingStateData: LiveData<Boolean>
            get() = loadingLiveData.value
        /**
         * The value is true when the list is empty or null.
         */
        override val errorLiveData: LiveData<Boolean>
            get() = emptyStateLiveData.value
    }

    /**
     * Declared before `bannerOutputs`, so the list's subscriptions start first.
     */
    val listState = NoticeListOutputs()
    val bannerOutputs = BannerOutputs()
    val commandEvents = ObservableValue<Any>()

    private companion object {
        /** Stand-in tint of unread rows. */
        const val UNREAD_BACKGROUND = 0xFFF4F6FA.toInt()
    }
}
