/*
 * Drives the recommended-users screen: a debounced stream of recommended users is joined with the
 * signed-in user id to build list rows, and the binding reads the rows plus several derived flags
 * through the FollowingListBinder callbacks. Row actions go to the navigator, to
 * UserActionViewModel for following, and to GripLogger as click events. Recommendation loads are
 * started through loadRecommendUsers, non-forced by refresh and forced by clearItems. Both store
 * the running load in the single `disposable` field, and every subscription is also added to
 * `disposables`. Failures from the profile-image path and forced loads go to handleError, which
 * logs them and shows a toast through commonBrabeLia.
 */
package show.grip.presentation.recommenduserlist

import app.analytics2.GripLogger
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.ui.contract.FollowingListBinder
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.convert.addToDisposables
import app.convert.disposeAndRun
import app.convert.runIfDisposed
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import error.message.ThrowableMessageMapper
import app.profile.binding.FollowingListAdapter
import app.profile.binding.RecommendUserItemViewModel
import java.util.concurrent.TimeUnit
import livedata.BindingLifecycle2
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.main.navigation.UserActionViewModel
import kotlin.ranges.IntProgression
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Referrer
import show.grip.domain.model.UserEntry
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.ContentFetchUseCase
import app.usecase.GetUsers
import app.usecase.LiveActivatedInfoUseCase
import app.usecase.UserNameUseCase
import app.usecase.UserPreferenceUseCase
import app.viewmodel2.BaseViewModel

/**
 * getAuthUserId and getRecommendUsers are used only inside init. The other constructor arguments
 * are kept in private fields for the click handlers and loads.
 */
class RecommendUserListViewModel(
    application: Application,
    getAuthUserId: UserNameUseCase,
    getRecommendUsers: GetUsers,
    loadRecommendUsers: UserPreferenceUseCase,
    errorMessageConverter: ThrowableMessageMapper,
    gripLogger: GripLogger,
    getContentKeyWithCover: ContentFetchUseCase,
    getLiveId: LiveActivatedInfoUseCase,
    userActionViewModel: UserActionViewModel,
    commonBrabeLia: CallbackSink,
    navigator: Navigator,
) : BaseViewModel(application), FollowingListBinder.FollowingListCallbacks {

    /**
     * create takes only the per-screen view models, and the other constructor dependencies are not
     * parameters of this signature.
     */
    interface ViewModelFactory {
        fun create(
            userActionViewModel: UserActionViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: RecommendUserListNavigatorViewModel
        ): RecommendUserListViewModel
    }

    /**
     * closeScreen is called from onRefresh, onCoverSelected when an on-air user's live content
     * resolves, and openUserProfile from row clicks and from the profile-image fallback.
     */
    interface Navigator {
        fun closeScreen()
        fun onCoverSelected(content: ContentKeyWithCover)
        fun openUserProfile(userId: String)
    }

    private val loadRecommendUsers: UserPreferenceUseCase = loadRecommendUsers
    private val errorMessageConverter: ThrowableMessageMapper = errorMessageConverter
    private val gripLogger: GripLogger = gripLogger
    private val liveIdGetter: LiveActivatedInfoUseCase = getLiveId
    private val contentKeyWithCoverGetter: ContentFetchUseCase = getContentKeyWithCover
    private val userActionViewModel: UserActionViewModel = userActionViewModel
    private val commonBrabeLia: CallbackSink = commonBrabeLia
    private val navigator: Navigator = navigator
    /**
     * Starts already disposed, so no load counts as running until refresh or clearItems assigns
     * one.
     */
    private var disposable: Disposable = Disposable.disposed()

    private val titleText: MutableLiveData<String>
    private val closeEvent: BindingLifecycle2
    private val loadingState: BindingLifecycle2
    private val emptyMessage: MutableLiveData<String>

    private val users: LiveData<List<FollowingListAdapter.Item>>
    private val userCount: LiveData<Boolean>
    private val hasUsers: LiveData<Boolean>
    private val searchText: MutableLiveData<String>
    private val emptyState: MutableLiveData<Boolean>
    /**
     * The list's visible-range events are accepted and ignored.
     */
    private val uiEvents: Consumer<IntProgression> = Consumer { }

    init {
        // The users list, the count and the empty flag all map this one stream, so each sees the
        // same debounced emission; the 400 ms debounce is applied before any of them subscribe.
        @Suppress("UNCHECKED_CAST")
        val usersFlowable =
            getRecommendUsers(Unit)
                .map { it as List<UserEntry> }
                .debounce(
                    400L,
                    TimeUnit.MILLISECONDS
                )

        titleText = MutableLiveData<String>()
        titleText.value = getApplication<Application>().getString(R.string.title_rec_users)
        closeEvent = BindingLifecycle2()
        loadingState = BindingLifecycle2()
        emptyMessage = MutableLiveData(getApplication<Application>().getString(R.string.no_rec_users_for_auth_user))

        // Pairs the recommended users with the signed-in user's id; rows sharing an itemId keep
        // only the first, in list order.
        users = Flowables.combineLatest(
                usersFlowable,
                getAuthUserId(Unit)
            ).map { (recommendUsers, authUserId) ->
                recommendUsers.map { user ->
                    RecommendUserItemViewModel(
                        getApplication(),
                        user,
                        authUserId,
                        ::onUserClicked,
                        ::onFollowClicked,
                        ::onUnfollowClicked,
                        ::onProfileImageClicked
                    )
                }.distinctBy { it.itemId } as List<FollowingListAdapter.Item>
            }.toLiveData()

        // True when at least one recommended user is present; for example, a list of 3 gives true
        // and an empty list gives false. Exposed through getErrorMessage.
        userCount = usersFlowable.map { it.isNotEmpty() }.toLiveData()

        // The inverse of userCount, true only for an empty list; exposed through getLoadingMore.
        hasUsers = usersFlowable.map { it.isEmpty() }.toLiveData()

        searchText = MutableLiveData("")
        // Nothing in this class sets emptyState after init, so getEmptyMessage reports false.
        emptyState = MutableLiveData(false)

        // Each signed-in user id starts a forced reload of the recommendations.
        getAuthUserId(Unit)
            .subscribe { clearItems() }
            .addTo(disposables)
    }

    /**
     * Opens the profile first, then logs the click, with ON_AIR or OFF_AIR taken from user.live.
     */
    private fun onUserClicked(user: UserEntry) {
        navigator.openUserProfile(user.userId)
        gripLogger.logClick(
            LogEvent(
                "recommend_channel",
                "list",
                "user",
                AnalyticsEvent(
                    userId = user.userId,
                    onAir = if (user.live) AnalyticsEvent.LiveStatus.ON_AIR else AnalyticsEvent.LiveStatus.OFF_AIR
                )
            )
        )
    }

    /**
     * Follows with Referrer.None and logs a "follow" click for the same user id.
     */
    private fun onFollowClicked(user: UserEntry) {
        userActionViewModel.followUser(user.userId, user.userName, Referrer.None)
        gripLogger.logClick(LogEvent("recommend_channel", "list", "follow", AnalyticsEvent(userId = user.userId)))
    }

    /**
     * Mirrors onFollowClicked, with an "unfollow" click event and no referrer.
     */
    private fun onUnfollowClicked(user: UserEntry) {
        userActionViewModel.unfollowUser(user.userId, user.userName)
        gripLogger.logClick(LogEvent("recommend_channel", "list", "unfollow", AnalyticsEvent(userId = user.userId)))
    }

    /**
     * A user on air opens in the player with the live content; otherwise, or with a blank live
     * id, the profile opens. The call is cancelled when disposables are cleared.
     */
    fun onProfileImageClicked(userId: String) {
        liveIdGetter(userId)
            .flatMapCompletable { activatedInfo ->
                val liveId = activatedInfo.liveId
                // A null, empty or whitespace-only live id all fall back to the profile screen.
                if (liveId.isNullOrBlank()) {
                    Completable.fromAction { navigator.openUserProfile(userId) }
                } else {
                    // ignoreElement turns the content lookup into a Completable, so the outer
                    // subscription sees only completion or an error, and an error reaches
                    // handleError.
                    contentKeyWithCoverGetter(liveId)
                        .doOnSuccess(navigator::onCoverSelected)
                        .ignoreElement()
                }
            }
            .subscribe({}, ::handleError)
            .addToDisposables(disposables)
    }

    /**
     * Shared error path for onProfileImageClicked and clearItems: the throwable is logged, then
     * mapped to user-facing text for a top toast.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("RecommendUserListViewModel")
        Timber.e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }

    override fun getTitle(): LiveData<String> {
        return titleText
    }

    /**
     * Backed by closeEvent, which clearItems sets to true when the forced load subscribes and back
     * to false when it ends.
     */
    override fun getProgress(): BindingLifecycle2 {
        return closeEvent
    }

    override fun getSelections(): Consumer<IntProgression> {
        return uiEvents
    }

    /**
     * loadingState is never set in this class.
     */
    override fun isLoading(): BindingLifecycle2 {
        return loadingState
    }

    override fun getEmptyMessage(): LiveData<Boolean> {
        return emptyState
    }

    override fun getItems(): LiveData<List<FollowingListAdapter.Item>> {
        return users
    }

    /**
     * True when the list has users; see userCount.
     */
    override fun getErrorMessage(): LiveData<Boolean> {
        return userCount
    }

    /**
     * The binding can write into this value, which starts as an empty string.
     */
    override fun getRetryClicks(): MutableLiveData<String> {
        return searchText
    }

    override fun getEmpty(): MutableLiveData<String> {
        return emptyMessage
    }

    /**
     * True when the list is empty; see hasUsers.
     */
    override fun getLoadingMore(): LiveData<Boolean> {
        return hasUsers
    }

    /**
     * Closes the screen through the navigator instead of reloading.
     */
    override fun onRefresh() {
        navigator.closeScreen()
    }

    /**
     * Asks for a non-forced load (Param(false)). The new subscription replaces `disposable` and is
     * also added to `disposables`, so clearing the view model cancels it.
     */
    override fun refresh() {
        disposable.runIfDisposed {
            disposable = loadRecommendUsers(UserPreferenceUseCase.Param(false)).subscribe()
            disposable.addToDisposables(disposables)
        }
    }

    /**
     * Disposes the current work before running, so cleared items cannot be refilled by a late
     * emission. The forced load shows progress from subscription until it ends.
     */
    override fun clearItems() {
        disposable.disposeAndRun {
            // Param(true) asks for a forced load, and it is the one started by each new signed-in
            // user id in init.
            disposable = loadRecommendUsers(UserPreferenceUseCase.Param(true))
                .doOnSubscribe { closeEvent.set(true) }
                .doFinally { closeEvent.set(false) }
                .subscribe({}, ::handleError)
            // Also tracked in `disposables`, so the load is cancelled along with the view model.
            disposable.addToDisposables(disposables)
        }
    }
}
