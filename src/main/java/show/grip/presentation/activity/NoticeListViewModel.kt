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
import androidx.lifecycle.MediatorLiveData as ObservableValue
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
import app.viewmodel2.BaseViewModel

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
         * A non-empty filter type takes precedence. Otherwise the category type is used, and an
         * empty category becomes null.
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
        private val bannerCountSubject = PublishRelay.create<Any>()
        private val filterSubject = PublishRelay.create<Int>()

        // 현재 페이지 / 전체 베너 수 표시
        override val pageTitle: LiveData<CharSequence> =
            Flowables.combineLatest(
                filterSubject.toBufferedFlowable(),
                notiBanners
            ) { curCount, bannerCount ->
                val prevCount = when {
                    // With no banners the modulo would divide by zero, so the page shows 0.
                    // Otherwise the position is wrapped and made 1-based: an index of 4 with 3
                    // banners gives "2 / 3".
                    bannerCount.isEmpty() -> 0
                    else -> curCount % bannerCount.size + 1
                }
                // Kotlin evaluates arguments left to right, so the start is the length before
                // append and the end is the length after. Bold therefore covers only the page
                // number.
                SpannableStringBuilder().apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        length,
                        append(prevCount.toString()).length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // This runs before " / " and the total are appended outside apply. The white
                    // span covers just the number, and because its end is exclusive, the later
                    // text does not pick it up.
                    setSpan(
                        ForegroundColorSpan(Color.WHITE),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }.append(" / ").append(bannerCount.size.toString()) as CharSequence
            }.toLiveDataStream()

        override val pageState =
            notiBanners
                .map { banners -> banners.map { banner -> banner.toNotiBannerModel() } }
                .toLiveData()

        /**
         * Unlike pageState, these models are given bannerCountSubject, so the pager can report
         * back through getPagerStore.
         */
        override val pagerOwner =
            notiBanners
                .map { banners -> banners.map { banner -> banner.toNotiBannerModel(bannerCountSubject) } }
                .toLiveData()

        override fun getPagerSource(): Relay<Int> {
            return filterSubject
        }

        override fun getPagerStore(): PublishRelay<Any> {
            return bannerCountSubject
        }

        override val pageIndex = filterSubject.asLiveDataStream()
    }

    inner class NoticeListOutputs : ListScreenViewModel {
        private val clickSubject = PublishRelay.create<Any>()
        private val refreshSubject = PublishRelay.create<Any>()
        val retrySubject = PublishRelay.create<Any>()
        /**
         * Lazy because pagingData is declared further down and is still unassigned while this
         * property is initialised. Deferring the read until first access lets construction finish
         * first.
         */
        val bannerItems: Lazy<LiveData<List<BindingModelListAdapter.BindingModel<*>>>> = lazy {
            pagingData.map { notices ->
                notices.map { notice -> notice.toBindingModel(navigator::onContentSelected) }
            }
        }
        val loadingState = BindingLifecycle2()
        val errorState = BindingLifecycle2()
        val loadingLiveData = lazy {
            loadingState.asEnabled().asLiveDataStream()
        }
        val emptyStateLiveData = lazy {
            errorState.asProgress().asLiveDataStream()
        }
        /**
         * The filter's empty text wins over the category's, and the same rule applies to the sub
         * text below.
         */
        val emptyText = MutableLiveData<CharSequence?>(
            noticeFilter.emptyText ?: noticeCategory.emptyText
        )
        val emptySubText = MutableLiveData<CharSequence?>(
            noticeFilter.emptySubText ?: noticeCategory.emptySubText
        )
        val pagingData =
            noticePagingUseCase.observeUnit().flatMap { notices ->
                // 페이징이 끝나면 새로고침 상태에 따라 로딩화면을 제거한다.
                when {
                    // A null or empty page means the empty screen is shown instead of the list.
                    notices.isNullOrEmpty() -> {
                        loadingState.showEmpty()
                    }
                    else -> {
                        when {
                            // If a refresh is pending, the loading screen stays up even though
                            // items arrived.
                            userActionViewModel.needRefresh.poll() == true -> {
                                loadingState.showLoading()
                            }
                            else -> {
                                loadingState.showSuccess()
                            }
                        }
                    }
                }
                // The items pass through unchanged; flatMap is only used to update the loading
                // state first.
                Flowable.just(notices)
            }.toLiveData()

        init {
            // A user-id emission, a pull-to-refresh or a click all do the same thing: show
            // loading, then reload from the first page.
            Flowable.merge(
                getAuthUserId.execute(Unit).map { Unit },
                refreshSubject.toBufferedFlowable().map { Unit },
                clickSubject.toBufferedFlowable().map { Unit }
            ).doOnNext {
                loadingState.showLoading()
                noticePagingUseCase.refresh()
            }.subscribe()
                .addTo(disposables)
            // Unlike refresh, a retry does not switch the loading state.
            retrySubject.subscribe {
                noticePagingUseCase.retry()
            }.addTo(disposables)
        }

        override val headerLiveData: MutableLiveData<CharSequence?>
            get() = emptyText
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

        override val loadingStateData: LiveData<Boolean>
            get() = loadingLiveData.value
        override val errorLiveData: LiveData<Boolean>
            get() = emptyStateLiveData.value
    }

    /**
     * Both outputs read the constructor parameters. listState's init subscribes right away, so the
     * first refresh can start during construction.
     */
    val listState = NoticeListOutputs()
    val bannerOutputs = BannerOutputs()
    val commandEvents = ObservableValue<Any>()
}
