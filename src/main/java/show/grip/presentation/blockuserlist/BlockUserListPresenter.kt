package show.grip.presentation.blockuserlist

import action.UserListAction
import app.following.list.FollowingListAdapter
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.ui.contract.FollowingListBinder
import livedata.BindingLifecycle2
import callback.ActionCallback
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import app.convert.runIfDisposed
import rxutil.runIfNotDisposed
import show.grip.R
import show.grip.domain.model.UserEntry
import timber.log.Timber
import app.events.CallbackSink
import usecase.BlockUsersPagingUseCase
import usecase.GetUserIdUseCase
import usecase.RequireLoggedInUseCase
import app.usecase.observeUnit
import app.main.navigation.UserActionViewModel
import app.viewmodel2.BaseViewModel

class BlockUserListPresenter(
    application: Application,
    getAuthUserId: GetUserIdUseCase,
    private val blockUsersPagingUseCase: BlockUsersPagingUseCase,
    requireLoggedIn: RequireLoggedInUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val userActionViewModel: UserActionViewModel,
    private val commonBrabeLia: CallbackSink,
    private val navigator: Navigator
) : BaseViewModel(application),
    FollowingListBinder.Callbacks {


    interface Navigator {
        fun openUser(userEntry: UserEntry)
        fun close()
    }

    private var disposable = Disposable.disposed()
    override val title = MutableLiveData(context.getString(R.string.sc_blocked_users))
    override val commandEvent = BindingLifecycle2()
    override val isLoading = BindingLifecycle2()
    override val subtitle = MutableLiveData(
        context.getString(R.string.sc_block_a_user_to_prevent_them_from_broadcasting_while_you_are_at_the_show))
    override val actionRelay: ActionCallback<UserListAction> = ActionCallback { }
    override val query = MutableLiveData("")
    override val refreshing = MutableLiveData(false)

    override val emptyState: LiveData<Boolean>
    override val hasUsers: LiveData<Boolean>
    override val users: LiveData<List<FollowingListAdapter.Item>>

    init {
        // The 400 ms debounce passes on only the last paging list once emissions pause, so a burst
        // of page loads causes one update instead of one per page.
        val usersFlowable =
            blockUsersPagingUseCase.observeUnit().debounce(400, TimeUnit.MILLISECONDS)
        // combineLatest emits nothing until both the user list and the user name have emitted
        // once, then re-maps whenever either changes.
        users = Flowables.combineLatest(usersFlowable, getAuthUserId.getUserName(Unit)).map { (usersList, myIdString) ->
            if (usersList.isEmpty()) {
                // An empty result becomes one placeholder row, so the adapter never receives an
                // empty list.
                listOf(FollowingListAdapter.Item.SearchEmptyItem)
            } else {
                // Keeps the paging order, and shows the verified flag only on entries whose id
                // differs from the logged-in user's name value.
                usersList.fold(mutableListOf<FollowingListAdapter.Item>()) { destination, user ->
                    destination.add(
                        FollowingListAdapter.Item.UserItem(
                            user.id,
                            user.displayName,
                            user.userName,
                            user.user.profilePicture,
                            user.user.shortBio.ifEmpty { null },
                            user.followStatus,
                            user.userType,
                            user.isBot,
                            "",
                            user.isLiveNow,
                            user.isLiveNow,
                            user.user.isVerified && myIdString != user.id
                        )
                    )
                    destination
                }
            }
        }.toLiveData()
        // hasUsers and emptyState read the same debounced stream, so for each list they hold
        // opposite values.
        hasUsers = usersFlowable.map {
            it.isNotEmpty()
        }.toLiveData()
        emptyState = usersFlowable.map {
            it.isEmpty()
        }.toLiveData()

        // Subscribed at construction and held until the view model clears; only a failure is
        // handled here.
        requireLoggedIn
            .execute(
                context.getString(R.string.sc_log_in_required_msg)
            )
            .subscribeBy(onError = this::showError)
            .addTo(compositeDisposable)


        // Passes the logged-in user's id to the shared action view model for per-user actions.
        getAuthUserId.getUserName(Unit)
            .subscribe { userId ->
                userActionViewModel.setAuthUserId(userId)
            }
            .addTo(compositeDisposable)


    }

    /**
     * Logs the failure, then shows the mapped message as a toast.
     */
    private fun showError(throwable: Throwable) {
        Timber.tag("BlockUserListViewModel").e(throwable)

        val msg = errorMessageConverter.getErrorMessage(throwable)
        commonBrabeLia.showTopPrimaryToast(msg)
    }

    override fun refresh() {
        navigator.close()
    }

    override fun subscribe() {
        disposable.runIfDisposed {
        }
    }

    override fun unsubscribe() {
        // The disposed check means repeated unsubscribe calls do nothing.
        disposable.runIfNotDisposed {
            disposable.dispose()
        }
    }
}
