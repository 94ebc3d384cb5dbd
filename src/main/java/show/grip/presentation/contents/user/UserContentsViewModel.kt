package show.grip.presentation.contents.user

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.autoplay.AutoPlayOnData
import app.feed.items.ContentListItemViewModel
import app.model7.ContentAndUserEntry
import app.ui.contract.RefreshListViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import common.toLatestFlowable
import app.main.navigation.ContentActionViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import kotlin.ranges.IntProgression
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent as ObservableValue
import app.analytics2.GripLogger
import app.convert.disposeAndRun
import app.convert.runIfDisposed
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.UserNameUseCase as GetAuthUserId
import app.usecase.UserContentsUseCase as GetUserContents
import app.usecase.IsBlocked as IsBlocking
import app.usecase.FollowUserUseCase2 as LoadUserContents
import app.viewmodel2.BaseViewModel

/**
 * List model for one user's contents; loading is triggered by reloadAction or dismissAction, while
 * the list itself comes from getUserContents.
 */
class UserContentsViewModel(
    application: Application,
    getAuthUserId: GetAuthUserId,
    private val loadUserContents: LoadUserContents,
    getUserContents: GetUserContents,
    isBlocking: IsBlocking,
    private val autoPlayOnData: AutoPlayOnData,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val gripLogger: GripLogger,
    private val contentActionViewModel: ContentActionViewModel,
    private val commonBrabeLia: CallbackSink,
    private val navigator: UserContentsNavigator,
    private val lifecycleHandle: LifecycleHandle,
    private val userId: String
) : BaseViewModel(application), RefreshListViewModel {

    interface UserContentsNavigator {
        fun openContentPlay(userId: String, initialContent: ContentKeyWithCover)
        fun openProfile(param: OpenProfileWebCallbackData.Param)
    }

    interface UserContentsViewModelFactory {

        fun create(
            contentActionViewModel: ContentActionViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: ContentsUserViewModel,
            lifecycleHandle: LifecycleHandle,
            userId: String
        ): UserContentsViewModel
    }

    /**
     * Starts disposed so the first reloadAction always starts a load.
     */
    private var disposable: Disposable = Disposable.disposed()

    // The ids of the contents already logged as seen, so each is logged once.
    private val loggedContentIds = mutableSetOf<String>()

    // The visible item ranges the list reports.
    private val visibleRanges = PublishRelay.create<IntProgression>()

    private val contents = getUserContents(userId)

    // Rows in list order, one per content; the position goes into the click logs (R8 ProductTagHandler 3).
    private val items: LiveData<List<ContentListItemViewModel>> = contents
        .map { entries -> entries.mapIndexed { position, entry -> entry.toItem(position) }.distinctBy { it.contentState } }
        .toLiveData()

    private val isEmpty: LiveData<Boolean> = contents.map { it.isEmpty() }.toLiveData()

    private val isListVisible: LiveData<Boolean> = contents.map { it.isNotEmpty() }.toLiveData()

    // The progress bar: on while a load from the first page runs.
    private val loading = BindingLifecycle2()

    // The swipe refresh indicator: on while a refresh runs.
    private val refreshing = BindingLifecycle2()

    // Starts with the generic empty message until the signed-in user id or blocking state
    // replaces it.
    private val emptyText = MutableLiveData(getApplication<Application>().getString(R.string.error_UserPage_noContent))

    // The empty message for the signed-in user id, shown whenever the user is not blocked.
    private var normalEmptyText = getApplication<Application>().getString(R.string.error_UserPage_noContent)

    val toastEvents = ObservableValue<ContentAndUserEntry>()

    init {
        // Every signed-in user id reloads the list from the first page (R8 NavigationCallbackHandler 0).
        getAuthUserId(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { authUserId ->
                normalEmptyText = if (authUserId == userId) {
                    getApplication<Application>().getString(R.string.error_UserPage_myNoContent)
                } else {
                    getApplication<Application>().getString(R.string.error_UserPage_noContent)
                }
                emptyText.postValue(normalEmptyText)
                load()
            }
            .addTo(disposables)

        // distinctUntilChanged skips repeated equal states; an unblock restores the normal
        // empty message. Each change reloads the list (R8 ActionHandler 9).
        isBlocking(userId)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) {
                    emptyText.postValue(getApplication<Application>().getString(R.string.error_UserPage_blockedUser))
                } else {
                    emptyText.postValue(normalEmptyText)
                }
                load()
            }
            .addTo(disposables)

        // Each visible range is logged against the latest contents.
        visibleRanges.toLatestFlowable()
            .withLatestFrom(contents) { range, entries -> range.last to entries }
            .subscribe { (last, entries) -> logSeen(last, entries) }
            .addTo(disposables)
    }

    private fun ContentAndUserEntry.toItem(position: Int) = ContentListItemViewModel(
        lifecycleHandle = lifecycleHandle,
        shouldPlayVideo = autoPlayOnData.observe(),
        contentAndUser = this,
        onContentClickListener = { onContentClick(position, it) },
        onMoreClickListener = { toastEvents.postValue(it) },
        onUserClickListener = { onUserClick(position, it) },
    )

    // Logged before navigation; the content plays in this user's list (R8 ContentEntryClickHandler).
    private fun onContentClick(position: Int, entry: ContentAndUserEntry) {
        val content = entry.content
        gripLogger.logClick(
            LogEvent(
                "profile.contentList", "list", "content",
                AnalyticsEvent(
                    index = position,
                    contentId = content.contentId,
                    itemContentType = content.contentType.code.toString(),
                    userId = userId
                )
            )
        )
        navigator.openContentPlay(userId, content.contentKeyWithCover)
    }

    // The profile always opens on the HOME tab (R8 UserEntryClickHandler).
    private fun onUserClick(position: Int, user: UserEntry) {
        gripLogger.logClick(
            LogEvent(
                "profile.contentList", "list", "content.user",
                AnalyticsEvent(index = position, userId = userId, itemUserId = user.userId)
            )
        )
        navigator.openProfile(OpenProfileWebCallbackData.Param(user.userId, UserPageTabType.HOME))
    }

    // Each content up to the last visible index is logged once (R8 ActionHandler, last case).
    private fun logSeen(last: Int, entries: List<ContentAndUserEntry>) {
        for (index in 0..last) {
            val content = entries.getOrNull(index)?.content ?: continue
            if (loggedContentIds.add(content.contentId)) {
                gripLogger.logImpression(
                    LogEvent(
                        "profile", "list", "content",
                        AnalyticsEvent(
                            index = index,
                            userId = userId,
                            contentId = content.contentId,
                            itemContentType = content.contentType.code.toString()
                        )
                    )
                )
            }
        }
    }

    // Cancels any running load and loads from the first page (R8 FragmentDependencyProvider 12).
    private fun load() {
        disposable.disposeAndRun {
            disposable = loadUserContents(LoadUserContents.Param(userId, true))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.set(true) }
                .doFinally { loading.set(false) }
                .subscribe({}, ::handleError)
                .addTo(disposables)
        }
    }

    /**
     * The list scrolled to its end: loads the next page, only when no load is running (R8
     * SwitchProvider 10).
     */
    override fun reloadAction() {
        disposable.runIfDisposed {
            disposable = loadUserContents(LoadUserContents.Param(userId, false))
                .subscribe({}, ::handleError)
                .addTo(disposables)
        }
    }

    /**
     * Swipe refresh: cancels any running load and reloads from the first page (R8 LazyProvider 15).
     */
    override fun dismissAction() {
        disposable.disposeAndRun {
            disposable = loadUserContents(LoadUserContents.Param(userId, true))
                .doOnSubscribe { refreshing.set(true) }
                .doFinally { refreshing.set(false) }
                .subscribe({}, ::handleError)
                .addTo(disposables)
        }
    }

    // Logs the failure and shows its converted message as a toast
    private fun handleError(error: Throwable) {
        // The tag applies only to the next log call, which follows immediately.
        Timber.tag(TAG_USER_CONTENT)
        Timber.e(error)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(error))
    }

    override fun listLiveData() = emptyText

    override fun refreshFlag() = isEmpty

    override fun pageCommand() = loading

    override fun itemsLiveData() = items

    override fun eventFlow(): Consumer<IntProgression> = visibleRanges

    override fun selectCommand() = refreshing

    override fun busyFlag() = isListVisible

    companion object {

        private const val TAG_USER_CONTENT = "UserContentsFlowable"
    }
}
