/*
 * Drives a "my page" screen: it turns the user's profile stream, login status, cart count, badges
 * and shared scroll state into LiveData the screen binds to, and turns the screen's clicks into
 * navigation or reload calls. Most of the work sits in the inner BindingModel, which is built
 * during construction, so its init block subscribes to lifecycle, login, tab-switch and click
 * streams at once. RxJava flowables and coroutine flows are bridged in both directions so each
 * derived value can combine whatever sources it needs. Failures from loads and click streams go to
 * handleError, which logs them and shows a mapped message as a toast.
 */
package show.grip.presentation.main.mypage

import android.app.Application
import android.util.SparseBooleanArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import com.jakewharton.rxrelay3.PublishRelay
import app.common2.DensityUtils
import io.reactivex.rxjava3.kotlin.withLatestFrom
import app.common2.toBufferedFlowable
import app.ui.contract.TabScreenState
import app.domain.ProfileTabType
import livedata.SingleLiveEvent as EventLiveData
import livedata.SingleLiveEvent as LiveEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlowable
import io.reactivex.rxjava3.functions.Consumer
import analytics.LogEvent
import app.analytics2.GripLogger
import error.message.ThrowableMessageMapper
import notification.domain.NotificationBadgeCount
import notification.domain.NotificationSettings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.core.os.bundleOf
import app.model7.Profile2
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import show.grip.presentation.main.mypage.myshopping.MyShoppingFragment
import show.grip.presentation.main.mypage.myshopping.MyShoppingSharedViewModel
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.ProfileUseCase5 as GetMyProfile
import app.usecase.GetProfile
import app.usecase.GetShoppingCountUseCase
import app.usecase.HomeDataUseCase
import app.usecase.ProfileUseCase2 as LoadMyProfile
import app.usecase.LoginStatusUseCase
import app.usecase.ShoppingUseCase2 as ShoppingFunction
import app.usecase.executeUnitAsFlow
import app.viewmodel2.BaseViewModel
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

class MyPageViewModel(
    application: Application,
    private val getMyProfile: GetMyProfile,
    private val loadMyProfile: LoadMyProfile,
    private val loadInquiryCount: GetProfile,
    private val loadShoppingInfo: ShoppingFunction,
    private val isLoggedIn: LoginStatusUseCase,
    private val getCartCount: GetShoppingCountUseCase,
    private val notificationBadgeCount: NotificationBadgeCount,
    private val notificationDialog: NotificationSettings,
    private val hasNewMyPageTabBadge: HomeDataUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val gripLogger: GripLogger,
    private val commonBrabeLia: CallbackSink,
    private val navigator: MyPageNavigator,
    private val myPageTabControllerViewModel: MyPageTabControllerViewModel,
    private val profileSharedViewModel: ProfileSharedViewModel,
    private val myShoppingSharedViewModel: MyShoppingSharedViewModel,
    private val lifecycleHandle: LifecycleHandle,
) : BaseViewModel(application) {
    /**
     * Kept as the Application, so string and dimension lookups below use the application's
     * resources rather than an activity's.
     */
    private val context = application

    val refreshSubject = LiveEvent<Any>()
    val loadSubject = LiveEvent<Any>()

    /**
     * Buffered, so a send does not suspend until the buffer fills; receiveAsFlow hands each
     * element to only one collector.
     */
    val channel = Channel<Unit>(Channel.BUFFERED)
    val eventFlow = channel.receiveAsFlow()

    /**
     * Must be declared before the swipe-refresh flow below, which reads its selectedTabIndex and
     * tabs during initialization.
     */
    val bindingModel = BindingModel()

    // Swipe refresh is off while the first tab is selected and a tab with item id 2 is shown.
    val _isSwipeRefreshEnabled = combine(
        bindingModel.selectedTabIndex.asFlow(),
        bindingModel.tabs.asFlow(),
    ) { selectedIndex: Int?, tabInfos: List<FragmentInfo> ->
        tabInfos.none { it.itemId == 2L } || selectedIndex != 0
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), false)

    /**
     * Only logs, under the same tag as handleError, and shows no toast.
     */
    private val coroutineErrorHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("MyPageViewModel").e(throwable)
    }

    /**
     * Inner, so it reads the outer use cases, disposables, navigator and helpers directly; it
     * implements the TabScreenState contract the screen binds to.
     */
    inner class BindingModel : TabScreenState {
        /**
         * Several bindings below derive from this one stream; the 400 ms delay postpones
         * subscribing to the profile source, not each emitted item.
         */
        private val profileFlowable = getMyProfile.execute(Unit)
            .map { it as Profile2 }
            .delaySubscription(400, TimeUnit.MILLISECONDS)

        /**
         * Emits only after both profile and login status have emitted; a logged-out user gets an
         * empty title. Its own 500 ms delay comes before the profile's 400 ms one, so the first
         * title appears no sooner than about 900 ms after observation starts.
         */
        override val title =
            Flowables.combineLatest(profileFlowable, isLoggedIn.executeUnitAsFlow())
                .map { (profile, loggedIn) -> if (loggedIn) profile.userName else "" }
                .distinctUntilChanged()
                .delaySubscription(500, TimeUnit.MILLISECONDS)
                .toLiveData()

        /**
         * distinctUntilChanged keeps a repeated equal count from re-posting to observers.
         */
        override val pageTitle =
            getCartCount.execute(Unit)
                .distinctUntilChanged()
                .toLiveData()

        override val notificationBadgeCount =
            this@MyPageViewModel.notificationBadgeCount.observeBadgeCount().asLiveData()

        /**
         * Maps a tab key to the new-badge flag; for example, an influencer with a new badge yields
         * a single entry 2 to true, and a non-influencer yields 0 to true.
         */
        override val titleFlow =
            Flowables.combineLatest(
                profileFlowable,
                hasNewMyPageTabBadge.executeUnitAsFlow(),
            ) { profile, hasNewBadge ->
                // The badge goes to tab 2 for influencers and to tab 0 otherwise.
                val badges = if (profile.influencer) {
                    SparseBooleanArray().apply { append(2, hasNewBadge) }
                } else {
                    SparseBooleanArray().apply { append(0, hasNewBadge) }
                }
                badges
            }.toLiveData()

        /**
         * Each emission opens notifications or login; see the routing in init.
         */
        override val refreshEvents = PublishRelay.create<Unit>()
        /**
         * Each emission opens settings or login; see the routing in init.
         */
        override val tabSelectionEvents = PublishRelay.create<Unit>()

        // The cart button logs its click and opens the cart.
        override val tabAdapter = Consumer<Any> {
            logTopEvent("cart")
            navigator.openCart()
        }

        // Pull-to-refresh reloads the inquiry count, then the shopping info, showing the indicator
        // from subscription until either ends.
        override val tabNavigator = Consumer<Any> {
            // andThen starts the shopping-info load only after the inquiry count completes, so a
            // failure in the first skips the second and goes to handleError; doFinally clears the
            // indicator on completion, error or disposal.
            loadInquiryCount.execute(Unit)
                .andThen(loadShoppingInfo.execute(Unit))
                .doOnSubscribe { commandEvents.postValue(true) }
                .doFinally { commandEvents.postValue(false) }
                .subscribeBy(onError = this@MyPageViewModel::handleError)
                .addTo(disposables)
        }

        // A page swipe or tab tap makes that page the selected one.
        override val navigationEvents = Consumer<Int> { selectedTabIndex.value = it }

        /**
         * Influencers get their profile tab (2) and the shopping tab (3); everyone else only the
         * shopping tab (1), so each layout has its own ids (R8 DispatchFunction 13).
         */
        override val tabs: LiveData<List<FragmentInfo>> = profileFlowable
            .map { profile ->
                val profileTitle = tabTitle(2132018901)
                val shoppingTitle = tabTitle(2132018899)
                // Influencers get [2 profile, 3 shopping]; everyone else gets [1 shopping]. The
                // profile tab receives the user's id and a my-page flag in its arguments.
                if (profile.influencer) {
                    listOf(
                        FragmentInfo(
                            2L,
                            profileTitle,
                            ProfileFragment::class.java,
                            bundleOf("userId" to profile.userId, "isFromMyPage" to true),
                        ),
                        FragmentInfo(3L, shoppingTitle, MyShoppingFragment::class.java),
                    )
                } else {
                    listOf(FragmentInfo(1L, shoppingTitle, MyShoppingFragment::class.java))
                }
            }
            .toLiveData()

        /**
         * Starts at 0; tab taps set it directly, while tab-switch requests post to it.
         */
        override val selectedTabIndex = MutableLiveData(0)

        /**
         * False whenever the profile tab exists, whatever tab is selected, unlike the combined
         * flow above, which also checks the index.
         */
        override val swipeRefreshEnabled =
            tabs.map { tabInfos ->
                tabInfos.none { it.itemId == 2L }
            }

        val toastEvents = EventLiveData<Unit>()
        /**
         * True from the start of a pull-to-refresh load until it ends.
         */
        override val commandEvents = MutableLiveData(false)

        /**
         * Forced to 1 while the title is exposed (influencer on the first tab); otherwise it
         * follows the shopping scale state. For example, an influencer on tab 1 with scale 0.3
         * gets 0.3.
         */
        private val _titleBackgroundAlpha =
            combine(myShoppingSharedViewModel.scaleState, createTopPaddingFlow()) { alpha, exposed ->
                if (exposed) 1f else alpha
            }

        /**
         * Non-influencers always get 1; influencers get the combined alpha, so the shared scale
         * state only matters for influencers off the first tab.
         */
        override val titleBackgroundAlpha =
            Flowables.combineLatest(
                profileFlowable.map { it.influencer },
                _titleBackgroundAlpha.asFlowable(),
            )
                .map { (influencer, alpha) -> if (influencer) alpha else 1f }
                .distinctUntilChanged()
                .toLiveData()

        /**
         * Exposes the same value as the alpha, as LiveData.
         */
        override val contentPadding = _titleBackgroundAlpha.asLiveData()

        // Status bar height plus the tab bar height while the title is exposed.
        override val topPadding =
            createTopPaddingFlow()
                .map { exposed ->
                    if (exposed) DensityUtils.getStatusBarHeight(context.resources) + TabBarHeight else 0
                }
                .asLiveData()

        init {
            // Only resume transitions trigger a reload, since distinctUntilChanged collapses
            // repeated events. switchMapCompletable disposes an in-flight reload when the next
            // distinct event (leaving resume) arrives. Errors are shown, then swallowed, so later
            // resumes still reload.
            lifecycleHandle.events()
                .map { it == Lifecycle.Event.ON_RESUME }
                .distinctUntilChanged()
                .switchMapCompletable { resumed ->
                    if (resumed) {
                        loadMyProfile.execute(Unit)
                            .doOnError(this@MyPageViewModel::handleError)
                            .onErrorComplete()
                    } else {
                        Completable.complete()
                    }
                }
                .subscribe()
                .addTo(disposables)

            // Each transition to logged in starts both loads in parallel; logging out starts
            // nothing and does not cancel loads already running.
            isLoggedIn
                .executeUnitAsFlow()
                .distinctUntilChanged()
                .flatMapCompletable { loggedIn ->
                    if (loggedIn) {
                        Completable.mergeArray(
                            loadInquiryCount.execute(Unit),
                            loadShoppingInfo.execute(Unit),
                        )
                    } else {
                        Completable.complete()
                    }
                }
                .subscribeBy(onError = this@MyPageViewModel::handleError)
                .addTo(disposables)

            // A switch request goes back to the first page and selects the requested profile tab
            // there.
            myPageTabControllerViewModel.switchTabRequests
                .hide()
                .toBufferedFlowable()
                .subscribeBy(
                    onNext = { param ->
                        selectedTabIndex.postValue(0)
                        profileSharedViewModel.tabTypeSelection.select(ProfileTabType.fromCode(param.type.code))
                    }
                )
                .addTo(disposables)

            // withLatestFrom drops clicks that arrive before login status has emitted at least
            // once.
            refreshEvents
                .toBufferedFlowable()
                .withLatestFrom(
                    isLoggedIn.executeUnitAsFlow()
                )
                .subscribeBy(
                    onError = this@MyPageViewModel::handleError,
                    onNext = { (_, loggedIn) ->
                        if (loggedIn) navigator.openNotifications() else navigator.openLogin()
                    },
                )
                .addTo(disposables)

            // Each settings click is paired with the login status: logged-in users open settings,
            // everyone else opens login.
            tabSelectionEvents
                .toBufferedFlowable()
                .withLatestFrom(
                    isLoggedIn.executeUnitAsFlow()
                )
                .subscribeBy(
                    onError = this@MyPageViewModel::handleError,
                    onNext = { (_, loggedIn) ->
                        if (loggedIn) navigator.openSettings() else navigator.openLogin()
                    },
                )
                .addTo(disposables)
        }

        /**
         * Builds a new combined flow on each call, so the two users each get their own. It emits
         * nothing until the profile emits; selectedTabIndex already holds 0.
         */
        private fun createTopPaddingFlow(): Flow<Boolean> =
            combine(
                profileFlowable.map { it.influencer }.asFlow(),
                selectedTabIndex.asFlow(),
            ) { influencer, selectedIndex ->
                influencer && selectedIndex == 0
            }
    }

    /**
     * Takes only the collaborators supplied per screen; the use cases and other constructor
     * parameters are not among its arguments.
     */
    interface Factory {
        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: MyPageNavigatorViewModel,
            myPageTabControllerViewModel: MyPageTabControllerViewModel,
            profileSharedViewModel: ProfileSharedViewModel,
            myShoppingSharedViewModel: MyShoppingSharedViewModel,
            lifecycleHandle: LifecycleHandle,
        ): MyPageViewModel
    }

    /**
     * Called from the click handlers in BindingModel; openLogin is the fallback for both
     * notifications and settings when the user is logged out.
     */
    interface MyPageNavigator {
        fun openLogin()

        fun openNotifications()

        fun openCart()

        fun openSettings()
    }

    /**
     * Used as the error path for the reloads and the click routing in BindingModel; the mapper
     * turns the throwable into a user-facing message.
     */
    private fun handleError(throwable: Throwable) {
        Timber.tag("MyPageViewModel").e(throwable)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
    }

    // A tab title at 16 dp.
    private fun tabTitle(resId: Int): CharSequence =
        SpannableStringBuilder().append(
            context.getString(resId),
            AbsoluteSizeSpan(DensityUtils.dpToPx(16)),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

    /**
     * Logs a click under "my" and "top" with the given label; the shown code passes only "cart".
     */
    private fun logTopEvent(label: String) {
        gripLogger.logClick(LogEvent("my", "top", label))
    }

    companion object {

        /**
         * 56 dp converted to pixels once, when the companion is first loaded; added to the status
         * bar height in topPadding.
         */
        private val TabBarHeight = DensityUtils.dpToPx(56)
    }
}
