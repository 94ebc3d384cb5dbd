/*
 * Backs a screen that shows a paged list of cards. The view model combines the card pages with the
 * signed-in user and turns each card into its own item model. Each item model's clicks are wired
 * to the navigator, the user and review action view models, or the banner statistics. The inner
 * store keeps the relays for retry, scroll loading, tab selection and the refresh spinner, and
 * merges several triggers into one refetch of the pages. Every subscription it opens is added to
 * disposables, and the store is built last so the fields it posts to already exist.
 */
package show.grip.presentation.main.cards

import app.main.navigation.ContentActionViewModel
import app.main.navigation.ReviewActionViewModel
import app.main.navigation.UserActionViewModel
import analytics.AnalyticsEvent
import analytics.LogEvent
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.toLiveData
import androidx.lifecycle.map
import app.autoplay.AutoPlayOnData
import app.itemclick.CardItemHorizontalBannersViewModel
import app.viewmodel2.BaseViewModel
import app.card.text.CardItemTextViewModel
import app.discover.sellers.HorizontalSellersCard
import app.following.stories.FollowingStoryCardItem
import app.main.navigation.LikeReviewAction
import app.model7.BannerEntry
import app.model7.CardEntryFollowingStory
import app.model7.CardEntryHorizontalBanners
import app.model7.CardEntryHorizontalSellers
import app.model7.CardEntryText
import app.model7.CardEntryContentGrid
import app.model7.CardEntryReview
import app.model7.CardEntryUser
import app.model7.CardItem
import card.content.CardItemContentViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import error.message.ThrowableMessageMapper
import androidx.lifecycle.MutableLiveData
import livedata.SingleLiveEvent as ObservableValue
import fenraVik.FenraVikViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import item.CardStateStore
import app.lifecycle3.BannerClickListener
import app.analytics2.GripLogger
import app.layout.model.ReviewMoreAction
import review.card.ReviewCardItem
import app.common2.toBufferedFlowable as asFlowable
import app.common2.asLiveDataStream
import app.model7.ContentAndUserEntry
import app.common2.observeIsAtLeast
import app.scheme.viewmodel.SelneNo
import app.ui.contract.ScreenStateActions
import selection.SelectionEvent
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Referrer
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.shared.ScrollControlSharedViewModel
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.BannerStatisticsUseCase
import app.usecase.BlockAndReviewUseCase
import app.usecase.ContentFetchUseCase
import app.usecase.LiveActivatedInfoUseCase
import app.usecase.LoadMoreUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.UserInfoFlowUseCase
import app.usecase.UserNameUseCase
import show.grip.domain.model.ReviewWithUserAndProductEntry
import show.grip.domain.model.UserEntry
import app.convert.orZero

/**
 * Navigation leaves through navigator, and URIs go through selneNo; pageId tags analytics events
 * and is passed along when a content cover opens.
 */
class CardListViewModel(
    application: Application,
    private val getAuthUser: UserInfoFlowUseCase,
    val getAuthUserId: UserNameUseCase,
    private val blockUser: BlockAndReviewUseCase,
    private val pagingUseCase: LoadMoreUseCase<Unit, CardItem>,
    val autoPlayOnData: AutoPlayOnData,
    val isLoggedIn: LoginStatusUseCase,
    private val clickBannerStatistics: BannerStatisticsUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val gripLogger: GripLogger,
    val getLiveId: LiveActivatedInfoUseCase,
    private val getContentKeyWithCover: ContentFetchUseCase,
    val userActionViewModel: UserActionViewModel,
    val scrollControlSharedViewModel: ScrollControlSharedViewModel,
    contentActionViewModel: ContentActionViewModel,
    private val reviewActionViewModel: ReviewActionViewModel,
    val commonBrabeLia: CallbackSink,
    private val navigator: CardListNavigator,
    private val selneNo: SelneNo,
    private val pageId: String,
    val referrer: Referrer,
    private val lifecycleHandle: LifecycleHandle
) : BaseViewModel(application) {

    // Typed as MutableLiveData so call() is the signal extension, which sets a value:
    // handlePendingAction takes no null.
    val pendingActions: MutableLiveData<Any> = ObservableValue()
    /**
     * Set only by a review card's more click, with the review's seq and its writer's id, and only
     * when the review has a user.
     */
    val pendingMessages = ObservableValue<ReviewMoreAction>()
    val cardsByKey = mutableMapOf<String, Any>()

    /**
     * An inner class, so its lambdas and subscriptions reach the outer navigator, disposables,
     * pendingActions and use cases directly.
     */
    inner class CardListStore : ScreenStateActions {
        // Item state is looked up by each card's cardKey and handed to seller, banner and story
        // cards; text, user, review and grid cards get none.
        val itemStates = CardStateStore()
        val loadingSubject: PublishRelay<Unit>
        val retrySubject: PublishRelay<Unit>
        val tabRelay: BehaviorRelay<SelectionEvent>
        val cardItems: LiveData<List<Any>>
        val refreshingSubject: PublishRelay<Boolean>
        val refreshing: LiveData<Boolean>
        val emptyState: LiveData<Boolean>
        val navigationEvents: MutableLiveData<Boolean>
        val errorEvents: MutableLiveData<Boolean>

        init {
            // The same paged stream is subscribed separately by cardItems, emptyState and the tab
            // subscription below.
            val pages = pagingUseCase.observeWithLoading(Unit)
            loadingSubject = PublishRelay.create()
            retrySubject = PublishRelay.create()
            // The default NONE value gives each grid card's autoplay combineLatest a value at
            // once, so it does not wait for a first selection.
            tabRelay = BehaviorRelay.createDefault(SelectionEvent.NONE)
            // Re-runs whenever either the page list or the viewer emits, building a new item
            // object for every card each time; index is the card's position in the current page
            // list.
            cardItems = Flowables.combineLatest(
                pages,
                getAuthUser.execute(Unit)
            ) { cards, viewer ->
                cards.mapIndexed<CardItem, Any> { index, card ->
                    val itemState = itemStates.get(card.cardKey)
                    // CardItem is sealed, so a card kind added without its item here stops this
                    // when from compiling.
                    when (card) {
                        is CardEntryHorizontalSellers -> HorizontalSellersCard(
                            itemState,
                            card,
                            { user: UserEntry -> navigator.onUserPageTabOpened(user.userId, UserPageTabType.HOME) },
                            selneNo::handleUriString,
                            { }
                        )
                        is CardEntryText -> {
                            // Text cards take no item state and no callbacks.
                            CardItemTextViewModel(card)
                        }
                        is CardEntryUser -> FenraVikViewModel(
                            getApplication(),
                            card,
                            viewer.userId,
                            { user: UserEntry -> navigator.onUserClicked(user.userId) },
                            { user: UserEntry -> userActionViewModel.followUser(user.userId, user.userName, referrer) },
                            { user: UserEntry -> userActionViewModel.unfollowUser(user.userId, user.userName) },
                            ::onProfileImageClicked
                        )
                        is CardEntryHorizontalBanners -> CardItemHorizontalBannersViewModel(
                            itemState,
                            card,
                            { _: CardItem, banner: BannerEntry -> onBannerClicked(banner) }
                        )
                        is CardEntryFollowingStory -> FollowingStoryCardItem(
                            getApplication(),
                            itemState,
                            card,
                            { userId: String, _: String -> navigator.onUserPageTabOpened(userId, UserPageTabType.HOME) },
                            { storyId: String, _: Int -> navigator.onSchemeReceived(storyId) },
                            { userId: String, _: String -> navigator.onUserPageTabOpened(userId, UserPageTabType.HOME) },
                            { },
                            { },
                            { }
                        )
                        is CardEntryReview -> card.reviewWithUserAndProductEntry.let { entry ->
                            ReviewCardItem(
                                card,
                                viewer.profileUrl ?: "",
                                viewer.userId == entry.user?.userId,
                                entry.product?.reviewCount.orZero().toString(),
                                (if (entry.review.likeCount != 0L) entry.review.likeCount.toString() else getApplication<Application>().getString(R.string.mainreview_reviewitem_like)),
                                (if (entry.review.commentCount != 0L) entry.review.commentCount.toString() else getApplication<Application>().getString(R.string.mainreview_reviewitem_comment)),
                                viewer.userType.isLoggedIn,
                                reviewClick { navigator.onIdSelected(it.review.reviewSeq) },
                                reviewClick { review -> review.product?.let { navigator.onNavigateToPage(it.productId, referrer) } },
                                reviewClick { review -> review.user?.let { navigator.onUserClicked(it.userId) } },
                                reviewClick { review -> review.user?.let { pendingMessages.postValue(ReviewMoreAction(review.review.reviewSeq, it.userId)) } },
                                reviewClick { reviewActionViewModel.checkLoginAndRun(LikeReviewAction(reviewActionViewModel, it.review.reviewSeq)) },
                                reviewClick { review -> review.user?.let { navigator.onReviewClicked(review.review.reviewSeq, it.userId) } }
                            )
                        }
                        is CardEntryContentGrid -> {
                            // A grid card autoplays only while autoplay is on and the selected
                            // position equals its own index, e.g. the card at index 2 plays only
                            // while the selection's position is 2. The first click opens content
                            // with no product id, while the second click passes the content's
                            // product id.
                            CardItemContentViewModel(
                                getApplication(),
                                lifecycleHandle,
                                Flowables.combineLatest(
                                    autoPlayOnData.observe(),
                                    tabRelay.asFlowable()
                                        .map { it.position == index }
                                ) { autoPlay, visible ->
                                    autoPlay && visible
                                },
                                disposables,
                                card,
                                { _: CardItem, content: ContentAndUserEntry, _: Boolean ->
                                    navigator.onContentClicked(null, content.content.contentKeyWithCover)
                                },
                                { _: CardItem, content: ContentAndUserEntry, _: Boolean ->
                                    navigator.onContentClicked(content.product?.productId, content.content.contentKeyWithCover)
                                },
                                { _: CardItem, content: ContentAndUserEntry -> onProfileImageClicked(content.user.userId) }
                            )
                        }
                    }
                }
            }.toLiveData()
            // Assigned after cardItems, but nothing in cardItems reads it, so this order has no
            // effect on the item list.
            refreshingSubject = PublishRelay.create()
            refreshing = refreshingSubject.asLiveDataStream()
            // An empty page list gives true here, which makes listVisible false; e.g. [] gives
            // true and then false.
            emptyState = pages.map { it.isEmpty() }.toLiveData()
            navigationEvents = MutableLiveData()
            errorEvents = MutableLiveData()

            // Each ON_RESUME pushes false, so the refresh spinner is switched off whenever the
            // screen resumes; other lifecycle events are dropped by the filter.
            lifecycleHandle.events()
                .map { it == Lifecycle.Event.ON_RESUME }
                .onBackpressureLatest()
                .filter { it }
                .subscribe { refreshingSubject.accept(false) }
                .addTo(disposables)

            // Each emission of the shared scroll state feeds loadingSubject, which is one of the
            // refetch triggers below.
            scrollControlSharedViewModel.scrollStateFlow(lifecycleHandle)
                .subscribe { loadingSubject.accept(Unit) }
                .addTo(disposables)

            // Reload the list when the user changes, on retry or reload requests, and when the app resumes
            Flowable.merge(
                getAuthUserId.execute(Unit).map { Unit },
                retrySubject.asFlowable().map { Unit },
                loadingSubject.asFlowable().map { Unit },
                ProcessLifecycleOwner.get().lifecycle.observeIsAtLeast(Lifecycle.State.RESUMED)
                    .filter { it }
                    .flatMapSingle { isLoggedIn.execute(Unit).firstOrError() }
                    .map { Unit }
                    .asFlowable()
            )
                .switchMapCompletable { pagingUseCase.fetch(Unit, true) }
                .subscribe()
                .addTo(disposables)

            // Each tab selection posts the latest page list to pendingActions; the position is
            // read but not used. withLatestFrom drops selections made before the first page list
            // arrives.
            tabRelay.asFlowable()
                .map { it.position }
                .withLatestFrom(pages)
                .subscribe { (_, cards) -> pendingActions.postValue(cards) }
                .addTo(disposables)
        }

        fun cards(): LiveData<List<Any>> = cardItems

        // A seller on air opens the live video in the quick player, any other user their page.
        // Errors are only logged, not shown to the user, and the subscription is held in
        // disposables.
        fun onProfileImageClicked(userId: String) {
            // The live lookup decides the destination; its result and the cover fetch are both
            // asynchronous, so navigation happens after they complete.
            getLiveId.execute(userId)
                .flatMapCompletable { info ->
                    val liveId = info.liveId
                    // isNullOrBlank treats null, empty and whitespace-only ids alike, all sending
                    // the user to the page's HOME tab.
                    if (liveId.isNullOrBlank()) {
                        Completable.fromAction { navigator.onUserPageTabOpened(userId, UserPageTabType.HOME) }
                    } else {
                        // Navigation waits for the cover to load; if that load fails, nothing
                        // opens and the error only reaches the log.
                        getContentKeyWithCover.execute(liveId)
                            .flatMapCompletable { cover -> Completable.fromAction { navigator.onContentCoverClicked(pageId, cover) } }
                    }
                }
                .subscribe({}, Timber.tag("CardListViewModel")::e)
                .addTo(disposables)
        }

        // A banner click is counted, then its scheme (when it has one) is opened.
        fun onBannerClicked(banner: BannerEntry) {
            // The count is fired and not awaited, so the scheme below opens whatever the
            // statistics call returns.
            clickBannerStatistics.execute(BannerStatisticsUseCase.Param(banner.bannerId))
                .subscribe({}, Timber.tag("CardListViewModel")::e)
                .addTo(disposables)
            // A banner with a null scheme is only counted.
            banner.scheme?.let(selneNo::handleUriString)
        }

        // A review card's click: the listener gets the card and its review entry.
        fun reviewClick(action: (ReviewWithUserAndProductEntry) -> Unit) = object : BannerClickListener {
            // The card argument is ignored, and entry must be a ReviewWithUserAndProductEntry,
            // since the as cast throws ClassCastException on any other value, including null.
            override fun invoke(card: Any?, entry: Any?) = action(entry as ReviewWithUserAndProductEntry)
        }

        fun errors(): MutableLiveData<Boolean> = errorEvents

        // A value accepted here triggers a page refetch, just as scrolling does.
        fun loading(): Relay<Unit> {
            return loadingSubject
        }

        // A value accepted here triggers a page refetch through the merged triggers.
        fun retry(): Relay<Unit> = retrySubject

        fun navigation(): MutableLiveData<Boolean> = navigationEvents

        fun empty(): LiveData<Boolean> = emptyState

        // Accepting a selection re-evaluates every grid card's autoplay and posts the page list to
        // pendingActions.
        fun tab(): Relay<SelectionEvent> = tabRelay

        fun refreshingState(): LiveData<Boolean> = refreshing

        // The list binding's contract, answered by the members above (paired by type: the page
        // list, shown while it holds cards, the refresh spinner, the visible-range selection, the pull to
        // refresh as retry and the list's scroll as loading; the two flags by elimination).
        override fun items(): LiveData<List<Any>> = cards()
        // Inverts emptyState, so the list shows only while the current page list holds at least
        // one card.
        override fun listVisible(): LiveData<Boolean> = empty().map { !it }
        override fun isRefreshing(): LiveData<Boolean> = refreshingState()
        override fun isLoading(): LiveData<Boolean> = errors()
        override fun scrollToTop(): LiveData<Boolean> = navigation()
        override fun itemEvents(): Any = tab()
        override fun refreshEvents(): Any = retry()
        override fun scrollEvents(): Any = loading()
    }

    /**
     * Declared after pendingActions and pendingMessages, because the store's init subscribes at
     * once and posts to them.
     */
    val store = CardListStore()

    /** Blocks a review's writer (the review more menu's block); a failure is only logged. */
    fun blockWriter(userId: String) {
        // The block call is subscribed immediately and held in disposables, so it is disposed
        // along with the view model.
        blockUser.execute(userId)
            .subscribe({}, Timber.tag("CardListViewModel")::e)
            .addTo(disposables)
    }

    /**
     * Logs a click with this screen's pageId, and the caller supplies the screen name and id.
     */
    fun trackEvent(screen: String, id: String, action: AnalyticsEvent) = gripLogger.logClick(
        LogEvent(
            pageId,
            screen,
            id,
            action
        )
    )

    companion object {
        @JvmStatic
        fun handleError(
            viewModel: CardListViewModel,
            error: Throwable
        ) {
            Timber.tag("CardListViewModel").e(error)
            // The error is logged first, then its mapped message is shown in a top toast through
            // commonBrabeLia.
            viewModel.commonBrabeLia.showTopPrimaryToast(
                viewModel.errorMessageConverter.toMessage(error)
            )
        }

        // Same click log as trackEvent, but the screen name is fixed to list and the id is the
        // cards key.
        @JvmStatic
        fun trackListEvent(
            viewModel: CardListViewModel,
            cardsKey: String,
            action: AnalyticsEvent
        ) = viewModel.gripLogger.logClick(
            LogEvent(
                viewModel.pageId,
                "list",
                cardsKey,
                action
            )
        )
    }

    /**
     * Screen changes requested by card callbacks and profile clicks; scheme strings from banners
     * and seller cards go through selneNo instead.
     */
    interface CardListNavigator {

        fun onNavigateToPage(
            pageId: String,
            referrer: Referrer
        )

        /**
         * The id is null for a grid's first click and the product id for its second.
         */
        fun onContentClicked(id: String?, contentKeyWithCover: ContentKeyWithCover)
        fun onContentCoverClicked(id: String, contentId: ContentKeyWithCover)
        fun onUserClicked(userId: String)
        fun onIdSelected(it: Long)
        /**
         * Story cards pass their story id here.
         */
        fun onSchemeReceived(it: String?)
        fun onUserPageTabOpened(userId: String, tabType: UserPageTabType)
        fun onReviewClicked(reviewId: Long, userId: String)
    }
}
