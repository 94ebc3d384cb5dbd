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
import app.autoplay.AutoPlayOnData
import app.itemclick.BannerItem
import app.viewmodel2.BaseViewModel
import card.BannerCard
import app.model7.CardEntryContentGrid
import app.model7.CardEntryReview
import app.model7.CardEntryUser
import app.model7.CardItem
import card.ContentCard
import card.LiveCard
import card.SectionCard
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import contentitem.ContentItem
import error.message.ThrowableMessageMapper
import event.ChildBindingLifecycle2
import androidx.lifecycle.MediatorLiveData as ObservableValue
import grid.ContentGridItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import item.CallbackHolder
import item.CallbackHolder2
import item.CardStateStore
import live.LiveItem
import app.analytics2.GripLogger
import app.layout.model.ReviewMoreAction
import reviewitem.ReviewItem
import rx.asFlowable
import app.common2.asLiveData
import rx.observeAsFlowable
import rx.observeAtLeast
import app.scheme.viewmodel.SelneNo
import app.ui.contract.ScreenStateActions
import section.SectionItem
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
import usecase.observeAuthUser
import useritem.UserItem
import app.convert.orZero

/**
 * Most of the wiring happens in CardListStore, which is created when this class is constructed.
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

    val pendingActions = ObservableValue<Any>()
    val pendingMessages = ObservableValue<ReviewMoreAction>()
    /**
     * Keyed storage shared through the view model. Nothing in this class reads or writes it.
     */
    val cardsByKey = mutableMapOf<String, Any>()

    inner class CardListStore : ScreenStateActions {
        val itemStates = CardStateStore()
        val loadingSubject: PublishRelay<Unit>
        val retrySubject: PublishRelay<Unit>
        val tabRelay: BehaviorRelay<SelectionEvent>
        val cardItems: LiveData<List<Any>>
        val refreshingSubject: PublishRelay<Boolean>
        val refreshing: LiveData<Boolean>
        val emptyState: LiveData<Boolean>
        val navigationEvents: ChildBindingLifecycle2
        val errorEvents: ChildBindingLifecycle2

        // The loading and retry relays must be assigned before the subscriptions further down use
        // them. pages is shared by the item mapping, the empty state and the tab stream.
        init {
            val pages = pagingUseCase.observeWithLoading(Unit)
            loadingSubject = PublishRelay.create()
            retrySubject = PublishRelay.create()
            tabRelay = BehaviorRelay.createDefault(SelectionEvent.NONE)
            // Rebuilds every item whenever a new page list or a new viewer arrives, so items such
            // as reviews reflect the current viewer's identity and login state. Item state is
            // looked up by card key in itemStates, not by index.
            cardItems = Flowables.combineLatest(
                pages,
                getAuthUser.observeAuthUser()
            ) { cards, viewer ->
                cards.mapIndexed<CardItem, Any> { index, card ->
                    val itemState = itemStates.get(card.key)
                    // Any card type not matched below makes the when fail to compile as an
                    // expression of type Any only if the hierarchy is sealed. Otherwise every
                    // CardItem subtype used here must be listed.
                    when (card) {
                        is BannerCard -> BannerItem(
                            itemState,
                            card,
                            { bannerId: Long -> navigator.onIdSelected(bannerId) },
                            selneNo::onReceived,
                            { }
                        )
                        is SectionCard -> {
                            // Section cards take no item state and no callbacks.
                            SectionItem(card)
                        }
                        is CardEntryUser -> UserItem(
                            getApp(),
                            card,
                            viewer.userId,
                            { userId: String -> navigator.onUserClicked(userId) },
                            { userId: String, tabType: UserPageTabType ->
                                navigator.onUserPageTabOpened(userId, tabType)
                            },
                            { scheme: String? -> navigator.onSchemeReceived(scheme) },
                            ::onProfileImageClicked
                        )
                        is CardEntryContentGrid -> ContentGridItem(
                            itemState,
                            card,
                            CallbackHolder { id: String, content: ContentKeyWithCover ->
                                navigator.onContentCoverClicked(id, content)
                            }
                        )
                        is ContentCard -> ContentItem(
                            getApp(),
                            itemState,
                            card,
                            { userId: String -> onProfileImageClicked(userId) },
                            { userId: String -> navigator.onUserClicked(userId) },
                            { id: String?, content: ContentKeyWithCover -> navigator.onContentClicked(id, content) },
                            { reviewId: Long, userId: String -> navigator.onReviewClicked(reviewId, userId) },
                            { id: String, content: ContentKeyWithCover -> navigator.onContentCoverClicked(id, content) },
                            { targetPageId: String -> navigator.onNavigateToPage(targetPageId, referrer) }
                        )
                        is CardEntryReview -> ReviewItem(
                            card,
                            viewer.iconUrl ?: "",
                            viewer.userId == card.entry.user?.userId,
                            card.entry.product?.reviewCount.orZero().toString(),
                            (if (card.entry.review.likeCount != 0L) card.entry.review.likeCount.toString() else getApp().getString(R.string.mainreview_reviewitem_like)),
                            (if (card.entry.review.commentCount != 0L) card.entry.review.commentCount.toString() else getApp().getString(R.string.mainreview_reviewitem_comment)),
                            viewer.loginState.isLoggedIn(),
                            CallbackHolder { userId: String -> navigator.onUserClicked(userId) },
                            CallbackHolder { reviewId: Long, userId: String ->
                                navigator.onReviewClicked(reviewId, userId)
                            },
                            CallbackHolder { id: String, content: ContentKeyWithCover ->
                                navigator.onContentCoverClicked(id, content)
                            },
                            CallbackHolder { reviewId: Long -> navigator.onIdSelected(reviewId) },
                            CallbackHolder { userId: String, tabType: UserPageTabType ->
                                navigator.onUserPageTabOpened(userId, tabType)
                            },
                            CallbackHolder { scheme: String? -> navigator.onSchemeReceived(scheme) }
                        )
                        is LiveCard -> {
                            // The autoplay stream is true only while autoplay is on and the
                            // selected tab position equals this card's list index. With autoplay
                            // on and the tab at position 2, only the card at index 2 plays.
                            LiveItem(
                                getApp(),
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
                                CallbackHolder2 { event: AnalyticsEvent ->
                                    trackListEvent(this@CardListViewModel, index.toString(), event)
                                },
                                CallbackHolder2 { liveId: Long -> navigator.onIdSelected(liveId) },
                                CallbackHolder { userId: String -> navigator.onUserClicked(userId) }
                            )
                        }
                    }
                }
            }.toLiveData()
            // The refreshing flag is set only through refreshingSubject. Within this class it is
            // only ever set to false, on resume.
            refreshingSubject = PublishRelay.create()
            refreshing = refreshingSubject.asLiveData()
            // Reports an empty list from the raw pages, before any mapping into items. A list that
            // only holds cards of unhandled kinds still counts as non-empty.
            emptyState = pages.map { it.isEmpty() }.toLiveData()
            navigationEvents = ChildBindingLifecycle2()
            errorEvents = ChildBindingLifecycle2()

            // Only ON_RESUME events pass, so every resume clears the refreshing flag.
            // onBackpressureLatest keeps a slow subscriber from failing on a burst of lifecycle
            // events.
            lifecycleHandle.events()
                .map { it == Lifecycle.Event.ON_RESUME }
                .onBackpressureLatest()
                .filter { it }
                .subscribe { refreshingSubject.accept(false) }
                .addTo(disposables)

            // A scroll event from the shared scroll controller requests a reload through
            // loadingSubject. Because of that, it feeds the merged refresh stream below.
            scrollControlSharedViewModel.scrollEvents(lifecycleHandle).observeAsFlowable()
                .subscribe { loadingSubject.accept(Unit) }
                .addTo(disposables)

            // Reload the list when the user changes, on retry or reload requests, and when the app resumes
            Flowable.merge(
                getAuthUserId.observe(Unit).map { Unit },
                retrySubject.asFlowable().map { Unit },
                loadingSubject.asFlowable().map { Unit },
                ProcessLifecycleOwner.get().lifecycle.observeAtLeast(Lifecycle.State.RESUMED)
                    .filter { it }
                    .flatMapSingle { isLoggedIn.get() }
                    .map { Unit }
                    .asFlowable()
            )
                .switchMapCompletable { pagingUseCase.refresh(Unit) }
                .subscribe()
                .addTo(disposables)

            // Each tab selection posts the latest page list to pendingActions. withLatestFrom
            // drops selections made before pages has emitted anything, and the tab position itself
            // is discarded.
            tabRelay.asFlowable()
                .map { it.position }
                .withLatestFrom(pages)
                .subscribe { (_, cards) -> pendingActions.post(cards) }
                .addTo(disposables)
        }

        override fun cards(): LiveData<List<Any>> = cardItems

        // Looks up the live id for the user and navigates to it. Errors are only logged, not shown
        // to the user, and the subscription is held in disposables.
        fun onProfileImageClicked(userId: String) {
            getLiveId.get(userId)
                .flatMapCompletable { liveId ->
                    Completable.fromAction { navigator.onIdSelected(liveId) }
                }
                .subscribe({}, Timber.tag("CardListViewModel")::e)
                .addTo(disposables)
        }

        override fun errors(): ChildBindingLifecycle2 = errorEvents

        override fun loading(): Relay<Unit> {
            return loadingSubject
        }

        override fun retry(): Relay<Unit> = retrySubject

        override fun navigation(): ChildBindingLifecycle2 = navigationEvents

        override fun empty(): LiveData<Boolean> = emptyState

        override fun tab(): Relay<SelectionEvent> = tabRelay

        override fun refreshingState(): LiveData<Boolean> = refreshing
    }

    /**
     * Built when the view model is constructed, so the subscriptions in the init block start right
     * away. They are held until disposables is cleared.
     */
    val store = CardListStore()

    /**
     * Same log shape as trackListEvent, but the caller picks the screen name.
     */
    fun trackEvent(screen: String, id: String, action: AnalyticsEvent) = gripLogger.log(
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
            // Logs the error, then shows the mapped message through the shared toast sink.
            Timber.tag("CardListViewModel").e(error)
            viewModel.commonBrabeLia.showTopPrimaryToast(
                viewModel.errorMessageConverter.getErrorMessage(error)
            )
        }

        // Logs with the fixed screen name "list". The card's list index, as a string, serves as
        // the id.
        @JvmStatic
        fun trackListEvent(
            viewModel: CardListViewModel,
            cardsKey: String,
            action: AnalyticsEvent
        ) = viewModel.gripLogger.log(
            LogEvent(
                viewModel.pageId,
                "list",
                cardsKey,
                action
            )
        )
    }

    interface CardListNavigator {

        fun onNavigateToPage(
            pageId: String,
            referrer: Referrer
        )

        fun onContentClicked(id: String?, contentKeyWithCover: ContentKeyWithCover)
        fun onContentCoverClicked(id: String, contentId: ContentKeyWithCover)
        fun onUserClicked(userId: String)
        fun onIdSelected(it: Long)
        fun onSchemeReceived(it: String?)
        fun onUserPageTabOpened(userId: String, tabType: UserPageTabType)
        fun onReviewClicked(reviewId: Long, userId: String)
    }
}
