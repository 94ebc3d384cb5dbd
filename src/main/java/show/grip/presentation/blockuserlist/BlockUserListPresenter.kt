/*
 * Runs the blocked-users screen. Pages of blocked users arrive as one stream from
 * blockUsersPagingUseCase, debounced by 400 ms. That stream becomes the row items, joined with the
 * signed-in user's id, and two boolean LiveData that tell whether the list is empty. Fetches are
 * started apart from that stream: clearItems replaces any tracked fetch with a first-page fetch
 * and drives isLoading, while refresh asks for the next page only when no fetch is tracked. Both
 * use the single disposable field as that marker. Failures from fetches and from the login check
 * all go to showError. Row buttons go to userActionViewModel and navigator.
 */
package show.grip.presentation.blockuserlist

import app.profile.binding.BlockUserItemViewModel
import app.profile.binding.FollowingListAdapter
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.ui.contract.FollowingListBinder
import livedata.BindingLifecycle2
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.ranges.IntProgression
import show.grip.R
import show.grip.domain.model.UserEntry
import timber.log.Timber
import app.events.CallbackSink
import usecase.BlockUsersPagingUseCase
import app.usecase.UserNameUseCase as GetUserIdUseCase
import app.usecase.UserErrorUseCase as RequireLoggedInUseCase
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
    FollowingListBinder.FollowingListCallbacks {


    interface Navigator {
        fun onUserSelected(user: UserEntry)
        fun onDismiss()
    }

    /**
     * Starts already disposed, so the first refresh is not blocked and the first dispose in
     * clearItems does nothing.
     */
    private var disposable = Disposable.disposed()
    private val title = MutableLiveData(getApplication<Application>().getString(R.string.sc_blocked_users))
    private val isLoading = BindingLifecycle2()
    private val refreshing = BindingLifecycle2()
    private val emptyTitle = MutableLiveData("")
    private val subtitle = MutableLiveData(
        getApplication<Application>().getString(R.string.sc_block_a_user_to_prevent_them_from_broadcasting_while_you_are_at_the_show))
    private val selections = Consumer<IntProgression> { }

    private val emptyState: LiveData<Boolean>
    private val hasUsers: LiveData<Boolean>
    private val users: LiveData<List<FollowingListAdapter.Item>>

    init {
        // A burst of page emissions inside 400 ms gives only the last list: lists at 0 ms and 100
        // ms yield one emission at about 500 ms. Each of the three LiveData built below subscribes
        // to this stream on its own.
        val usersFlowable: Flowable<List<UserEntry>> =
            blockUsersPagingUseCase.observeUnit().debounce(400, TimeUnit.MILLISECONDS)
        // combineLatest emits nothing until both the user list and the user id have emitted
        // once, then re-maps whenever either changes. One's own row hides its buttons.
        users = Flowables.combineLatest(usersFlowable, getAuthUserId(Unit)).map { (usersList, myId) ->
            usersList.map { user ->
                BlockUserItemViewModel(user, myId, navigator::onUserSelected, ::onBlockClicked, ::onUnblockClicked)
            }.distinctBy { it.itemId } as List<FollowingListAdapter.Item>
        }.toLiveData()
        // hasUsers and emptyState are always opposites, and neither has a value until the first
        // list arrives.
        hasUsers = usersFlowable.map {
            it.isNotEmpty()
        }.toLiveData()
        emptyState = usersFlowable.map {
            it.isEmpty()
        }.toLiveData()

        // Only the error path is handled, and it shows the login-required text as a toast through
        // showError.
        requireLoggedIn
            .execute(
                getApplication<Application>().getString(R.string.sc_log_in_required_msg)
            )
            .subscribeBy(onError = this::showError)
            .addTo(disposables)

        // The first page loads with the progress shown, once the signed-in user is known.
        getAuthUserId(Unit).take(1)
            .subscribe { clearItems() }
            .addTo(disposables)
    }

    /** The block confirm dialog of the user actions (UserActionObserver); confirming blocks. */
    private fun onBlockClicked(user: UserEntry) {
        // The id and name pair goes out through postValue, so it may be called off the main
        // thread. If two posts come before the main thread runs, only the later one is delivered.
        userActionViewModel.blockResultEvent.postValue(user.userId to user.userName)
    }

    private fun onUnblockClicked(user: UserEntry) {
        // Unblocking is passed straight to userActionViewModel, with no confirmation step here.
        userActionViewModel.unblockUser(user.userId)
    }

    private fun showError(throwable: Throwable) {
        // Logs under a fixed tag, maps the throwable to text with errorMessageConverter and shows
        // it as a top toast through commonBrabeLia.
        Timber.tag("BlockUserListViewModel").e(throwable)

        val msg = errorMessageConverter.toMessage(throwable)
        commonBrabeLia.showTopPrimaryToast(msg)
    }

    /** The title bar's back closes the screen. */
    override fun onRefresh() {
        navigator.onDismiss()
    }

    /** Loads the first page again (the progress shows meanwhile); a running load is dropped. */
    override fun clearItems() {
        // Disposing first drops any fetch in flight, whether a next page or an earlier reset,
        // before the reset fetch starts. doFinally hides the progress both on finish and on
        // dispose.
        disposable.dispose()
        disposable = blockUsersPagingUseCase.fetchOnce(Unit, true)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({}, ::showError)
            .addTo(disposables)
    }

    /** The next page, when no load is running (the list's end). */
    override fun refresh() {
        // While a fetch is tracked and not disposed, repeated calls from reaching the list's end
        // start no extra fetch, so at most one next-page fetch runs at a time.
        if (!disposable.isDisposed) return
        disposable = blockUsersPagingUseCase.fetchOnce(Unit, false)
            .subscribeOn(Schedulers.io())
            .subscribe({}, ::showError)
            .addTo(disposables)
    }

    // The list's slots, as the follower lists give them.
    override fun getTitle(): LiveData<String> = title
    override fun getEmpty() = emptyTitle
    override fun getRetryClicks() = subtitle
    override fun getLoadingMore() = emptyState
    override fun getEmptyMessage() = emptyState
    override fun getErrorMessage() = hasUsers
    override fun getItems() = users
    override fun getSelections(): Any = selections
    override fun isLoading() = isLoading
    override fun getProgress() = refreshing
}
