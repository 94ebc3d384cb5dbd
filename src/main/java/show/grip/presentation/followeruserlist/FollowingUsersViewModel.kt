/*
 * Drives a list of users for targetUserId: the getFollowerUsers stream becomes row item view
 * models plus opposite empty and non-empty flags, and the binder reads them through the overridden
 * getters. Loads go through loadFollowerUsers, started by onRetry on each signed-in user id and on
 * clearItems, and by refresh only when no load is alive. The single disposable field holds the
 * current load, and every subscription is also added to disposables so it ends with the view
 * model. Row taps are routed to the navigator or to userActionViewModel.
 */
package show.grip.presentation.followeruserlist

import app.main.navigation.UserActionViewModel
import app.profile.binding.FollowerUserItemViewModel
import app.profile.binding.FollowingListAdapter
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.ui.contract.FollowingListBinder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import error.message.ThrowableMessageMapper
import kotlin.ranges.IntProgression
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent as ObservableValue
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.convert.addToDisposables
import app.convert.disposeAndRun
import app.convert.runIfDisposed
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Referrer
import show.grip.domain.model.UserEntry
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.ContentFetchUseCase
import app.usecase.GetUsersUseCase2
import app.usecase.LiveActivatedInfoUseCase
import app.usecase.UserErrorUseCase
import app.usecase.UserNameUseCase
import app.usecase.UserSortQuery

class FollowingUsersViewModel(
    application: Application,
    getAuthUserId: UserNameUseCase,
    getFollowerUsers: GetUsersUseCase2,
    private val loadFollowerUsers: UserSortQuery,
    requireLoggedIn: UserErrorUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val getLiveId: LiveActivatedInfoUseCase,
    private val getContentKeyWithCover: ContentFetchUseCase,
    private val userActionViewModel: UserActionViewModel,
    private val commonBrabeLia: CallbackSink,
    private val navigator: Navigator,
    private val targetUserId: String,
    userName: String?,
    private val targetUserObjectId: String?
) : BaseViewModel(application),
    FollowingListBinder.FollowingListCallbacks {

    /**
     * Takes the per-screen collaborators and the target user's id, name and object id.
     */
    interface Factory {
        fun create(
            userActionViewModel: UserActionViewModel,
            toastViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: FollowerUserListNavigatorViewModel,
            targetUserId: String,
            userName: String?,
            targetUserObjectId: String?
        ): FollowingUsersViewModel
    }

    /**
     * Screen transitions the view model asks for: row and avatar taps call openProfile or
     * openContent, and onRefresh calls close.
     */
    interface Navigator {
        fun openProfile(id: String)
        fun openContent(contentKeyWithCover: ContentKeyWithCover)
        fun close()
    }

    // 前のリクエストを保持（更新・リトライする時のために）
    private var disposable: Disposable = Disposable.disposed()


    /**
     * Set once in init from userName and not changed afterwards.
     */
    private val title: LiveData<String>
    /**
     * True from the moment a retry load subscribes until it ends or is disposed, and read by the
     * binder through getProgress.
     */
    private val navigationEvent: BindingLifecycle2
    private val isLoading: BindingLifecycle2

    /**
     * Starts with the common_follow_empty string and is handed out mutable through getEmpty.
     */
    private val emptyMessage: MutableLiveData<String>

    private val users: LiveData<List<FollowingListAdapter.Item>>
    /**
     * hasUsers and noUsers always hold opposite values for the same debounced list, so an empty
     * list gives false and true.
     */
    private val hasUsers: LiveData<Boolean>
    private val noUsers: LiveData<Boolean>

    init {
        // targetUserObjectId is passed as the sort value of the request.
        val usersParam = GetUsersUseCase2.Param(
            targetUserId = targetUserId,
            sort = targetUserObjectId
        )
        // The 400 ms debounce means a burst of list updates reaches the screen only once it has
        // been quiet for 400 ms, and the same debounced stream feeds users and the two empty flags.
        @Suppress("UNCHECKED_CAST")
        val usersFlowable = getFollowerUsers(usersParam)
            .map { it as List<UserEntry> }
            .debounce(400, TimeUnit.MILLISECONDS)

        // With userName null or empty the plain common_follow string is used; otherwise userName
        // is formatted into show_label_following_count.
        title = MutableLiveData<String>().apply {
            if (userName.isNullOrEmpty()) {
                value = getApplication<Application>().getString(R.string.common_follow)
            } else {
                value = getApplication<Application>().getString(R.string.show_label_following_count, userName)
            }
        }
        navigationEvent = BindingLifecycle2()
        isLoading = BindingLifecycle2()
        emptyMessage = MutableLiveData(getApplication<Application>().getString(R.string.common_follow_empty))

        // Items are rebuilt whenever either the user list or the signed-in user id emits, so the
        // rows' follow controls follow changes to either one.
        users = Flowables.combineLatest(usersFlowable, getAuthUserId(Unit))
                .map { (followers, authUserId) ->
                    followers.map { user ->
                        FollowerUserItemViewModel(
                            getApplication(),
                            user,
                            authUserId,
                            ::onUserClicked,
                            ::onFollowClicked,
                            ::onUnfollowClicked,
                            ::onProfileImageClicked
                        )
                    } as List<FollowingListAdapter.Item>
                }.toLiveData()

        hasUsers = usersFlowable
                .map { it.isNotEmpty() }.toLiveData()
        noUsers = usersFlowable.map { it.isEmpty() }.toLiveData()
    }

    /**
     * Starts as an empty string and is handed out mutable through getRetryClicks.
     */
    private val inputText = MutableLiveData("")

    /**
     * Starts false, and the binder sees it read-only through getEmptyMessage.
     */
    val showLoginPrompt = MutableLiveData(false)
    private val shouldShowLoginPrompt: LiveData<Boolean> get() = showLoginPrompt
    val viewEvents = ObservableValue<Any>()
    /**
     * The list's visible-range events are accepted and ignored.
     */
    private val viewState: Consumer<IntProgression> = Consumer { }

    init {
        // The login check gets the follow_error string, and only its error is handled, by showing
        // it through showError.
        requireLoggedIn.execute(getApplication<Application>().getString(R.string.follow_error))
            .subscribeBy(onError = { showError(it) })
            .addToDisposables(disposables)

        // Each signed-in user id restarts the load, disposing a request still running.
        getAuthUserId(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { onRetry() })
            .addToDisposables(disposables)
    }

    /**
     * Bound to each row as a method reference, so a row tap opens that user's profile by user id.
     */
    private fun onUserClicked(user: UserEntry) {
        navigator.openProfile(user.userId)
    }

    /**
     * Follows with Referrer.None, and the outcome is left to userActionViewModel.
     */
    private fun onFollowClicked(user: UserEntry) {
        userActionViewModel.followUser(user.userId, user.userName, Referrer.None)
    }

    private fun onUnfollowClicked(user: UserEntry) {
        userActionViewModel.unfollowUser(user.userId, user.userName)
    }

    /**
     * A user on air opens in the player with the live content; otherwise, or with a blank live
     * id, the profile opens. Errors are only logged.
     */
    private fun onProfileImageClicked(userId: String) {
        // The request is kept in disposables, so a pending lookup is dropped along with the view
        // model.
        getLiveId(userId)
            .flatMapCompletable { activatedInfo ->
                val liveId = activatedInfo.liveId
                if (liveId.isNullOrBlank()) {
                    Completable.fromAction { navigator.openProfile(userId) }
                } else {
                    // The success value goes to openContent, and ignoreElement then makes this
                    // branch a Completable like the profile branch.
                    getContentKeyWithCover(liveId)
                        .doOnSuccess(navigator::openContent)
                        .ignoreElement()
                }
            }
            .subscribe({}, { Timber.tag("FollowingUsersViewModel").e(it) })
            .addToDisposables(disposables)
    }

    /**
     * Passes false as the last Param value where onRetry passes true, and sets no progress flag.
     */
    override fun refresh() {
        disposable.runIfDisposed {
            // This starts a load only when no earlier request is still alive, so reaching the
            // list end again does not start a duplicate request.
            disposable = loadFollowerUsers(UserSortQuery.Param(targetUserId, targetUserObjectId, false))
                .subscribe()
            // Also added to disposables, so the load is disposed with the view model even if no
            // retry replaces it.
            disposable.addToDisposables(disposables)
        }
    }

    fun onRetry() {
        // A retry first disposes any running request and then starts a new one, so at most one
        // load is held in disposable; loading shows from subscription until it ends.
        disposable.disposeAndRun {
            // Passes true as the last Param value; because doFinally also runs on disposal, a load
            // cut short by a later retry still sets navigationEvent back to false.
            disposable = loadFollowerUsers(UserSortQuery.Param(targetUserId, targetUserObjectId, true))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { navigationEvent.set(true) }
                .doFinally { navigationEvent.set(false) }
                .subscribeBy(onError = { showError(it) })
            disposable.addToDisposables(disposables)
        }
    }

    /**
     * Logs the throwable, maps it to text with errorMessageConverter and shows that as a top
     * primary toast; both a failed login check and a failed retry load end up here.
     */
    fun showError(throwable: Throwable) {
        Timber.tag("FollowingUsersViewModel")
        Timber.e(throwable)
        val message = errorMessageConverter.toMessage(throwable)
        commonBrabeLia.showTopPrimaryToast(message)
    }

    override fun getTitle(): LiveData<String> = title

    /**
     * Progress is the navigationEvent flag that onRetry raises and clears.
     */
    override fun getProgress(): BindingLifecycle2 = navigationEvent

    override fun isLoading(): BindingLifecycle2 = isLoading

    /**
     * Returns the login-prompt flag, which starts false.
     */
    override fun getEmptyMessage(): LiveData<Boolean> = shouldShowLoginPrompt

    override fun getItems(): LiveData<List<FollowingListAdapter.Item>> = users

    /**
     * True while the debounced user list has at least one entry.
     */
    override fun getErrorMessage(): LiveData<Boolean> = hasUsers

    override fun getRetryClicks(): MutableLiveData<String> = inputText

    override fun getEmpty(): MutableLiveData<String> = emptyMessage

    /**
     * True while the debounced user list is empty.
     */
    override fun getLoadingMore(): LiveData<Boolean> = noUsers

    /**
     * Returns the consumer that drops every visible range it gets.
     */
    override fun getSelections(): Consumer<IntProgression> = viewState

    /**
     * Clearing the items runs a full retry, disposing any running load before starting a new one.
     */
    override fun clearItems() = onRetry()

    /**
     * The title bar's back action closes the screen through the navigator.
     */
    override fun onRefresh() {
        navigator.close()
    }
}
