package show.grip.presentation.followinguserlist

import app.presentation.factory.ViewActionRunner
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.profile.binding.FollowingListAdapter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.ui.contract.FollowingListBinder
import app.convert.disposeAndRun
import app.convert.runIfDisposed
import app.dispatch2.LambdaDispatcher
import app.dispatch2.SwitchActionFunction
import error.message.ThrowableMessageMapper
import app.events.CallbackSink
import app.dispatch8.CallbackDispatcher
import helper.StringConcatHelper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import show.grip.R
import user.navigation.StateMapper
import app.dispatch10.LiveEventMapper
import app.main.navigation.UserActionViewModel
import selection.SelectionEvent
import show.grip.domain.model.ContentKeyWithCover
import livedata.BindingLifecycle2
import stream.Consumer2
import summary.SummaryMapper
import app.dispatch6.DispatchingThunk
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
    private val followingCount: LiveData<Int>
    private val followingSummary: LiveData<String>
    private val title = MutableLiveData<String>()
    private val emptyState: LiveData<Boolean>
    /**
     * Empty-state texts are filled from resources when the object is built and can be replaced
     * later because they are mutable.
     */
    private val emptyTitle = MutableLiveData<String>(getAppContext().getString(R.string.you_have_no_followings_title))
    private val emptyDescription = MutableLiveData<String>(getAppContext().getString(R.string.you_have_no_followings_description))
    private val emptyStateEvent = BindingLifecycle2()
    private val loadingEvent = BindingLifecycle2()
    /**
     * Events from list rows go to this consumer, which is built with the argument 8.
     */
    private val events: Consumer2<SelectionEvent> = StringConcatHelper(8)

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
        // One source stream feeds the empty state, list, count and summary, so all four derive
        // from the same emissions; the .r call takes a 400 ms window on it.
        val usersFlowable = getFollowingUsers(UserListUseCase2.Param(targetUserId, contextCollectionId))
            .r(400L, TimeUnit.MILLISECONDS)
        // Without a user name the generic title is shown
        title.value = if (followedUserName.isNullOrEmpty()) {
            getAppContext().getString(R.string.followings)
        } else {
            getAppContext().getString(R.string.followings_for, followedUserName)
        }
        emptyState = usersFlowable.map(StateMapper(0))
            .toLiveData()
        // Items are rebuilt whenever either the following list or the signed-in user name emits;
        // combineLatest waits until both have emitted at least once, so the list stays empty until
        // then.
        followingUsers = Flowables.combineLatest(usersFlowable, getAuthUserId.getUserName(Unit))
            .map(LambdaDispatcher(this, 16))
            .toLiveData()
        followingCount = usersFlowable.map(LiveEventMapper(24))
            .toLiveData()
        followingSummary = usersFlowable.map(SummaryMapper(26))
            .toLiveData()
        // Errors from the login requirement chain are logged and shown as a toast instead of
        // reaching the subscriber as unhandled errors.
        requireLoggedIn.execute(getAppContext().getString(R.string.follow_user_description_login))
            .j(SwitchActionFunction(this, 20))
            .subscribeBy(onError = ::handleError)
            .addTo(disposables)
        // This subscription is added to disposables, so it ends with the ViewModel rather than
        // with the separate disposable field.
        getAuthUserId.getUserName(Unit)
            .subscribeBy(onNext = CallbackDispatcher(this, 23))
            .addTo(disposables)
    }

    /**
     * The log tag is fixed text and differs from this class name.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("FollowingUsersViewModel").e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.getErrorMessage(e))
    }

    /**
     * The ViewActionRunner is passed to disposeAndRun together with the current disposable, so
     * whatever it runs belongs to this instance.
     */
    override fun dispose() {
        disposeAndRun(disposable, ViewActionRunner(this, 10))
    }

    override fun getEmptyDescription(): MutableLiveData<String> {
        return emptyDescription
    }

    override fun getEmptyState(): LiveData<Boolean> {
        return emptyState
    }

    override fun getEmptyStateEvent(): BindingLifecycle2 {
        return emptyStateEvent
    }

    override fun getEmptyTitle(): MutableLiveData<String> {
        return emptyTitle
    }

    override fun getEvents(): Consumer2<SelectionEvent> {
        return events
    }

    override fun getFollowingCount(): LiveData<Int> {
        return followingCount
    }

    override fun getFollowingSummary(): LiveData<String> {
        return followingSummary
    }

    override fun getFollowingUsers(): LiveData<List<FollowingListAdapter.Item>> {
        return followingUsers
    }

    override fun isLoading(): BindingLifecycle2 {
        return loadingEvent
    }

    override fun getTitle(): LiveData<String> {
        return title
    }

    /**
     * A reload request from the list closes the screen; nothing is fetched again here.
     */
    override fun onFollowingReload() {
        navigator.close()
    }

    /**
     * The DispatchingThunk is handed to runIfDisposed, so it depends on the state of the current
     * disposable.
     */
    override fun unsubscribe() {
        runIfDisposed(disposable, DispatchingThunk(this, 6))
    }
}
