package show.grip.presentation.followeruserlist

import app.main.navigation.UserActionViewModel
import app.profile.binding.FollowingListAdapter
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.ui.contract.FollowingListBinder
import disposables.Disposable
import error.message.ThrowableMessageMapper
import selection.SelectionEvent
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import livedata.BindingLifecycle2
import androidx.lifecycle.MediatorLiveData as ObservableValue
import rxkotlin.Flowables
import rxkotlin.addTo
import rxkotlin.subscribeBy
import app.convert.disposeAndRun
import app.convert.runIfDisposed
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.ContentFetchUseCase
import app.usecase.GetUsersUseCase
import app.usecase.LiveActivatedInfoUseCase
import app.usecase.UserErrorUseCase
import app.usecase.UserNameUseCase
import app.usecase.UserSortQuery

class FollowingUsersViewModel(
    application: Application,
    getAuthUserId: UserNameUseCase,
    getFollowerUsers: GetUsersUseCase,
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

    interface Navigator {
        fun openProfile(id: String)
        fun openContent(contentKeyWithCover: ContentKeyWithCover)
        fun close()
    }

    // 前のリクエストを保持（更新・リトライする時のために）
    private var disposable: Disposable = Disposable.disposed()


    override val title: LiveData<String>
    override val navigationEvent: BindingLifecycle2
    override val isLoading: BindingLifecycle2

    override val emptyMessage: MutableLiveData<String>

    override val users: LiveData<List<FollowingListAdapter.Item>>
    override val userNames: LiveData<List<String>>
    override val userLabels: LiveData<List<List<String>>>

    init {
        val usersParam = GetUsersUseCase.UsersParam(
            userId = targetUserId,
            objectId = targetUserObjectId
        )
        // The 400 ms debounce means a burst of list updates reaches the screen only once it has
        // been quiet for 400 ms, and the same debounced stream feeds users, userNames and
        // userLabels.
        val usersFlowable = getFollowerUsers.getFollowing(usersParam)
            .debounce(400, TimeUnit.MILLISECONDS)

        title = MutableLiveData<String>().apply {
            // With a null or empty userName the title falls back to the generic follow label
            // instead of the per-user string.
            if (userName.isNullOrEmpty()) {
                value = getContext().getString(R.string.common_follow)
            } else {
                value = getContext().getString(R.string.show_label_following_count, userName)
            }
        }
        navigationEvent = BindingLifecycle2()
        isLoading = BindingLifecycle2()
        emptyMessage = MutableLiveData(getContext().getString(R.string.common_follow_empty))

        // Items are rebuilt whenever either the user list or the signed-in user id emits, so the
        // follower badge follows changes to either one.
        users = Flowables.combineLatest(usersFlowable, getAuthUserId.getUserName(Unit))
                .map { (result, authUserId) ->
                    result.users.map { model ->
                        // 自分自身の場合被フォローバッジは非表示にする
                        val shouldHideFollower = model.id == authUserId
                        // canChangeFollow is always false here, so rows in this list never offer a
                        // follow toggle.
                        FollowingListAdapter.Item(
                            followed = model,
                            canChangeFollow = false,
                            canMessage = model.canMessage,
                            listener = { doAction, user ->
                                if (doAction) {
                                    userActionViewModel.call(user)
                                } else {
                                    userActionViewModel.showActionSheet(user)
                                }
                            },
                            shouldHideFollower = shouldHideFollower
                        )
                    }
                }.toLiveData()

        userNames = usersFlowable
                .map { it.users.map { model -> model.name } }.toLiveData()

        // Each entry of tags yields one list of category descriptions, and tags with no
        // topCategory are dropped.
        userLabels = usersFlowable
                .map { users ->
                    users.tags.map { tags ->
                        tags.mapNotNull { it.topCategory?.getDescription() }
                    }
                }.toLiveData()
    }

    override val inputText = MutableLiveData("")

    val showLoginPrompt = MutableLiveData(false)
    override val shouldShowLoginPrompt: LiveData<Boolean> get() = showLoginPrompt
    val viewEvents = ObservableValue<Any>()
    /**
     * Selection events are accepted and ignored.
     */
    override val viewState: Consumer<SelectionEvent> = Consumer { }

    init {
        // The error text is passed to the login check, and any failure from it goes to the toast
        // through showError.
        requireLoggedIn.execute(getContext().getString(R.string.follow_error))
            .subscribeBy(onError = { showError(it) })
            .addTo(disposables)

        // A null user name counts as not signed in and shows the login prompt.
        getAuthUserId.getUserName(Unit)
            .subscribeBy(onNext = {
                showLoginPrompt.value = (it == null)
            })
            .addTo(disposables)
    }

    override fun onResume() {
        disposable.runIfDisposed {
            // This starts a load only when no earlier request is still alive, so returning to the
            // screen does not start a duplicate request.
            disposable = loadFollowerUsers(targetUserId, targetUserObjectId)
                .subscribeBy(onError = { showError(it) })
        }
    }

    override fun onRetry() {
        // A retry first disposes any running request and then starts a new one, so at most one
        // load is held in disposable.
        disposable.disposeAndRun {
            disposable = loadFollowerUsers(targetUserId, targetUserObjectId)
                .subscribeBy(onError = { showError(it) })
        }
    }

    /**
     * Logs the throwable and shows the mapped message as a toast, and is shared by every failing
     * request in this class.
     */
    fun showError(throwable: Throwable) {
        Timber.tag("FollowingUsersViewModel")
        Timber.e(throwable)
        val message = errorMessageConverter.getErrorMessage(throwable)
        commonBrabeLia.showTopPrimaryToast(message)
    }

    /**
     * Refreshing closes the screen through the navigator and does not reload the list.
     */
    override fun refresh() {
        navigator.close()
    }
}
