package show.grip.presentation.recommenduserlist

import app.feature.adapters.FunctionWrapper
import app.analytics2.GripLogger
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import bindings.UniversalBindingCallback
import answer.input.nav.FunctionAdapter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.convert.disposeAndRun
import app.convert.runIfDisposed
import app.feed.listener.DelegateFactoryFunction
import app.dispatch5.TargetActionRunner
import disposables.Disposable
import disposed.EmptyDisposable
import error.message.ThrowableMessageMapper
import app.profile.binding.FollowingListAdapter
import helpers.StringConcatHelper
import app.factory.holder.MappingFunction
import items.UserListItem
import java.util.concurrent.TimeUnit
import app.dispatch10.FunctionAdapter3
import app.dispatch10.TaggedLambda
import livedata.BindingLifecycle2
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.dorrinor.SwitchFunction
import app.web.nav.ValueMapper
import app.main.navigation.UserActionViewModel
import app.dispatch2.PredicateFunction
import rxkotlin.Flowables
import rxkotlin.addTo
import selection.SelectionEvent
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import app.events.CallbackSink
import app.usecase.ContentFetchUseCase
import app.usecase.GetUsers
import app.usecase.LiveActivatedInfoUseCase
import app.usecase.UserNameUseCase
import app.usecase.UserPreferenceUseCase
import app.viewmodel2.BaseViewModel

class RecommendUserListViewModel(
    application: Application,
    getAuthUserId: UserNameUseCase,
    getRecommendUsers: GetUsers,
    loadRecommendUsers: UserPreferenceUseCase,
    errorMessageConverter: ThrowableMessageMapper,
    gripLogger: GripLogger,
    getLiveId: LiveActivatedInfoUseCase,
    getContentKeyWithCover: ContentFetchUseCase,
    userActionViewModel: UserActionViewModel,
    commonBrabeLia: CallbackSink,
    navigator: Navigator,
) : BaseViewModel(application), FollowingListAdapter.FollowingListCallbacks {

    interface ViewModelFactory {
        fun create(
            userActionViewModel: UserActionViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: RecommendUserListNavigatorViewModel
        ): RecommendUserListViewModel
    }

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
     * Starts as an already disposed placeholder so refresh can run on first call without a null
     * check.
     */
    private var disposable: Disposable = EmptyDisposable.INSTANCE

    private val titleText: MutableLiveData<String>
    private val closeEvent: BindingLifecycle2
    private val loadingState: BindingLifecycle2
    private val emptyMessage: MutableLiveData<String>

    private val users: LiveData<List<UserListItem.UserCard>>
    private val userCount: LiveData<String>
    private val hasUsers: LiveData<Boolean>
    private val searchText: MutableLiveData<String>
    private val emptyState: MutableLiveData<Boolean>
    private val uiEvents: UniversalBindingCallback<SelectionEvent>

    init {
        // The users list, the count and the empty flag all map this one stream, so each sees the
        // same debounced emission; `r` is applied with 400 ms before any of them subscribe.
        val usersFlowable =
            getRecommendUsers.getUsers(Unit)
                .r(
                    400L,
                    TimeUnit.MILLISECONDS
                )

        titleText = MutableLiveData<String>()
        titleText.value = getApplication<Application>().getString(R.string.title_rec_users)
        closeEvent = BindingLifecycle2()
        loadingState = BindingLifecycle2()
        emptyMessage = MutableLiveData(getApplication<Application>().getString(R.string.no_rec_users_for_auth_user))

        // Pairs the recommended users with the signed-in user's id
        users = Flowables.combineLatest(
                usersFlowable,
                getAuthUserId.getUserName(Unit)
            ).map(
                FunctionAdapter3(
                    5,
                    SwitchFunction(this, 6)
                )
            ).toLiveData()

        // Count and presence flag are derived from the raw user stream without the signed-in id,
        // so they can update before the users list does.
        userCount = usersFlowable.map(
            FunctionWrapper(
                10,
                MappingFunction(4)
            )
        ).toLiveData()

        hasUsers = usersFlowable.map(PredicateFunction(8, ValueMapper(5))).toLiveData()

        // Search text starts empty and the empty state false, so the empty message is not shown
        // before any data arrives.
        searchText = MutableLiveData("")
        emptyState = MutableLiveData(false)
        ObservableValue<Unit>()
        uiEvents = StringConcatHelper(8)

        // This subscription is added to disposables, so it lives until the view model is cleared,
        // separately from the disposable field.
        getAuthUserId.getUserName(Unit)
            .subscribe(
                FunctionAdapter(
                    9,
                    TaggedLambda(this, 4)
                )
            ).addTo(disposables)
    }

    override fun getTitleLiveData(): LiveData<String> {
        return titleText
    }

    override fun getCloseEvent(): BindingLifecycle2 {
        return closeEvent
    }

    override fun getUiEvents(): UniversalBindingCallback<SelectionEvent> {
        return uiEvents
    }

    override fun isLoading(): BindingLifecycle2 {
        return loadingState
    }

    override fun getEmptyMessageLiveData(): MutableLiveData<String> {
        return emptyMessage
    }

    override fun getUsersLiveData(): LiveData<List<UserListItem.UserCard>> {
        return users
    }

    override fun getUserCountLiveData(): LiveData<String> {
        return userCount
    }

    override fun getSearchTextLiveData(): MutableLiveData<String> {
        return searchText
    }

    override fun getEmptyStateLiveData(): LiveData<Boolean> {
        return emptyState
    }

    override fun getHasUsersLiveData(): LiveData<Boolean> {
        return hasUsers
    }

    /**
     * Refreshing from this screen closes it through the navigator instead of reloading.
     */
    override fun onRefresh() {
        navigator.closeScreen()
    }

    /**
     * Runs only when the current disposable is already disposed, so a refresh while a load is in
     * flight does nothing.
     */
    override fun refresh() {
        runIfDisposed(disposable, DelegateFactoryFunction(this, 5))
    }

    /**
     * Disposes the current work before running, so cleared items cannot be refilled by a late
     * emission.
     */
    override fun clearItems() {
        disposeAndRun(disposable, TargetActionRunner(this, 1))
    }
}
