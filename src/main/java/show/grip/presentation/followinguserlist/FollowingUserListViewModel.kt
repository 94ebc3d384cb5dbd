package show.grip.presentation.followinguserlist

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.profile.binding.FollowingListAdapter
import app.profile.binding.UserItemViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.ui.contract.FollowingListBinder
import app.convert.addToDisposables
import app.convert.disposeAndRun
import app.convert.runIfDisposed
import error.message.ThrowableMessageMapper
import app.events.CallbackSink
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import app.main.navigation.UserActionViewModel
import kotlin.ranges.IntProgression
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.Referrer
import show.grip.domain.model.UserEntry
import livedata.BindingLifecycle2
import timber.log.Timber
import app.usecase.ContentFetchUseCase
import app.usecase.LiveActivatedInfoUseCase
import app.usecase.UserErrorUseCase
import app.usecase.UserListUseCase
import app.usecase.UserListUseCase2
import app.usecase.UserNameUseCase
import app.viewmodel2.BaseViewModel

class FollowingUserListViewModel(
    application: Application,
    getAuthUserId: UserNameUseCase,
    getFollowingUsers: UserListUseCase2,
    private val loadFollowingUsers: UserListUseCase,
    requireLoggedIn: UserErrorUseCase,
    errorMessageConverter: ThrowableMessageMapper,
    private val getLiveId: LiveActivatedInfoUseCase,
    private val getContentKeyWithCover: ContentFetchUseCase,
    private val userActionViewModel: UserActionViewModel,
    private val commonBrabeLia: CallbackSink,
    private val navigator: Navigator,
    targetUserId: String,
    followedUserName: String?,
    contextCollectionId: String?
) : BaseViewModel(application), FollowingListBinder.FollowingListCallbacks {
    private val errorMessageConverter: ThrowableMessageMapper = errorMessageConverter
    private val targetUserId: String = targetUserId
    private val contextCollectionId: String? = contextCollectionId
    /**
     * Starts already disposed, so dispose and unsubscribe have a defined state before any load has
     * been started.
     */
    private var disposable: Disposable = Disposable.disposed()
    private val followingUsers: LiveData<List<FollowingListAdapter.Item>>
    private val hasFollowings: LiveData<Boolean>
    private val title = MutableLiveData<String>()
    private val emptyState: LiveData<Boolean>
    /**
     * Empty-state texts are filled from resources when the object is built and can be replaced
     * later because they are mutable.
     */
    private val emptyTitle = MutableLiveData<String>(getApplication<Application>().getString(R.string.you_have_no_followings_title))
    private val emptyDescription = MutableLiveData<String>(getApplication<Application>().getString(R.string.you_have_no_followings_description))
    private val emptyStateEvent = BindingLifecycle2()
    private val loadingEvent = BindingLifecycle2()
    /**
     * The list's visible-range events are accepted and ignored.
     */
    private val events: Consumer<IntProgression> = Consumer { }

    interface Factory {
        fun create(
            userActionViewModel: UserActionViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            followingUserListNavigatorViewModel: FollowingUserListNavigatorViewModel,
            userId: String,
            userName: String?,
            contextCollectionId: String?
        ): FollowingUserListViewModel
    }

    interface Navigator {
        fun close()

        fun openContent(contentKeyWithCover: ContentKeyWithCover)

        fun openUserProfile(userId: String)
    }

    init {
        // One source stream feeds the empty state, list and non-empty flag, so all three derive
        // from the same emissions; the 400 ms debounce passes on a burst of updates only once.
        @Suppress("UNCHECKED_CAST")
        val usersFlowable = getFollowingUsers(UserListUseCase2.Param(targetUserId, contextCollectionId))
            .map { it as List<UserEntry> }
            .debounce(400L, TimeUnit.MILLISECONDS)
        // Without a user name the generic title is shown
        title.value = if (followedUserName.isNullOrEmpty()) {
            getApplication<Application>().getString(R.string.followings)
        } else {
            getApplication<Application>().getString(R.string.followings_for, followedUserName)
        }
        emptyState = usersFlowable.map { it.isEmpty() }
            .toLiveData()
        // Items are rebuilt whenever either the following list or the signed-in user name emits;
        // combineLatest waits until both have emitted at least once, so the list stays empty until
        // then. Rows sharing an itemId keep only the first.
        followingUsers = Flowables.combineLatest(usersFlowable, getAuthUserId(Unit))
            .map { (users, authUserId) ->
                users.map { user ->
                    UserItemViewModel(
                        getApplication(),
                        user,
                        authUserId,
                        ::onUserClicked,
                        ::onFollowClicked,
                        ::onUnfollowClicked,
                        ::onProfileImageClicked
                    )
                }.distinctBy { it.itemId } as List<FollowingListAdapter.Item>
            }
            .toLiveData()
        hasFollowings = usersFlowable.map { it.isNotEmpty() }
            .toLiveData()
        // Errors from the login requirement chain clear the loading state, are logged and shown as
        // a toast instead of reaching the subscriber as unhandled errors.
        requireLoggedIn.execute(getApplication<Application>().getString(R.string.follow_user_description_login))
            .doOnError { loadingEvent.set(false) }
            .subscribeBy(onError = ::handleError)
            .addToDisposables(disposables)
        // Each signed-in user name restarts the load, disposing a request still running. This
        // subscription is added to disposables, so it ends with the ViewModel rather than with the
        // separate disposable field.
        getAuthUserId(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { dispose() })
            .addToDisposables(disposables)
    }

    private fun onUserClicked(user: UserEntry) {
        navigator.openUserProfile(user.userId)
    }

    private fun onFollowClicked(user: UserEntry) {
        userActionViewModel.followUser(user.userId, user.userName, Referrer.None)
    }

    private fun onUnfollowClicked(user: UserEntry) {
        userActionViewModel.unfollowUser(user.userId, user.userName)
    }

    /**
     * A user on air opens in the quick player with the live content; otherwise, or with a blank
     * live id, the profile opens.
     */
    fun onProfileImageClicked(userId: String?) {
        if (userId == null) return
        getLiveId(userId)
            .flatMapCompletable { activatedInfo ->
                val liveId = activatedInfo.liveId
                if (liveId.isNullOrBlank()) {
                    Completable.fromAction { navigator.openUserProfile(userId) }
                } else {
                    getContentKeyWithCover(liveId)
                        .doOnSuccess(navigator::openContent)
                        .ignoreElement()
                }
            }
            .subscribe({}, { Timber.tag("FollowingUsersViewModel").e(it) })
            .addToDisposables(disposables)
    }

    /**
     * The log tag is fixed text and differs from this class name.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("FollowingUsersViewModel").e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }

    /**
     * Disposes the running load, then starts a forced one from the first page; progress shows
     * from subscription until it ends.
     */
    fun dispose() {
        disposable.disposeAndRun {
            disposable = loadFollowingUsers(UserListUseCase.Param(targetUserId, contextCollectionId, true))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { emptyStateEvent.set(true) }
                .doFinally { emptyStateEvent.set(false) }
                .subscribe({}, ::handleError)
            disposable.addToDisposables(disposables)
        }
    }

    override fun clearItems() = dispose()

    override fun getRetryClicks(): MutableLiveData<String> {
        return emptyDescription
    }

    override fun getLoadingMore(): LiveData<Boolean> {
        return emptyState
    }

    override fun getProgress(): BindingLifecycle2 {
        return emptyStateEvent
    }

    override fun getEmpty(): MutableLiveData<String> {
        return emptyTitle
    }

    override fun getSelections(): Consumer<IntProgression> {
        return events
    }

    override fun getErrorMessage(): LiveData<Boolean> {
        return hasFollowings
    }

    override fun getEmptyMessage(): LiveData<Boolean> {
        return emptyState
    }

    override fun getItems(): LiveData<List<FollowingListAdapter.Item>> {
        return followingUsers
    }

    override fun isLoading(): BindingLifecycle2 {
        return loadingEvent
    }

    override fun getTitle(): LiveData<String> {
        return title
    }

    /**
     * The title bar's back action closes the screen.
     */
    override fun onRefresh() {
        navigator.close()
    }

    /**
     * Starts a load only when none is running.
     */
    override fun refresh() {
        disposable.runIfDisposed {
            disposable = loadFollowingUsers(UserListUseCase.Param(targetUserId, contextCollectionId, false)).subscribe()
            disposable.addToDisposables(disposables)
        }
    }
}
