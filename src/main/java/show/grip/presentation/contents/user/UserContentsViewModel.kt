package show.grip.presentation.contents.user

import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.autoplay.AutoPlayOnData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import app.common2.toBufferedFlowable
import app.main.navigation.ContentActionViewModel
import app.model4.ContentListModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.combineLatest
import app.ui.contract.ItemViewModel
import livedata.ActionEvent
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.analytics2.GripLogger
import api.contentqna.MediaContent
import app.convert.disposeAndRun
import app.convert.runIfDisposed
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.OpenProfileWebCallbackData
import timber.log.Timber
import app.events.CallbackSink
import usecase.GetAuthUserId
import usecase.GetUserContents
import usecase.IsBlocking
import usecase.LoadUserContents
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
) : BaseViewModel(application), ContentListModel {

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
    private val pendingKeys = LinkedHashSet<ContentKeyWithCover>()

    private val eventFlow = BehaviorRelay.create<Any>()

    override val eventFlowConsumer: Consumer<Any>
        get() = eventFlow

    override val selectCommand: ActionEvent

    override val itemsLiveData: LiveData<List<ItemViewModel>>

    override val busyFlag: LiveData<Boolean>

    override val refreshFlag: LiveData<Boolean>

    override val pageCommand: ActionEvent

    override val listLiveData: MutableLiveData<CharSequence>

    val playEvents: ObservableValue<MediaContent>

    init {
        val contents = getUserContents.execute(userId)

        selectCommand = ActionEvent()

        itemsLiveData = contents
            .map { original ->
                original.map { content -> ItemViewModel(content, autoPlayOnData) }
            }.toLiveData()

        // Busy and refresh both mirror an empty list.
        busyFlag = contents.map { it.isEmpty() }.toLiveData()

        refreshFlag = contents.map { it.isEmpty() }.toLiveData()

        pageCommand = ActionEvent()

        // Starts with the generic empty message until the signed-in user id or blocking state
        // replaces it.
        listLiveData = MutableLiveData(getApplication<Application>().getString(R.string.error_UserPage_noContent))

        playEvents = ObservableValue()

        getAuthUserId.execute(Unit)
            .subscribe { authUserId ->
                if (authUserId == userId) {
                    listLiveData.postValue(getApplication<Application>().getString(R.string.error_UserPage_myNoContent))
                } else {
                    listLiveData.postValue(getApplication<Application>().getString(R.string.error_UserPage_noContent))
                }
            }
            .addTo(compositeDisposable)

        // distinctUntilChanged skips repeated equal states; an unblock posts nothing, so the
        // blocked message stays.
        isBlocking.execute(userId)
            .distinctUntilChanged()
            .subscribe {
                if (it) {
                    listLiveData.postValue(getApplication<Application>().getString(R.string.error_UserPage_blockedUser))
                }
            }
            .addTo(compositeDisposable)

        // The relay buffers selections and emits only after contents have emitted; every event is
        // cast to ContentKeyWithCover, so any other type fails here.
        eventFlow.toBufferedFlowable()
            .map { event -> event as ContentKeyWithCover }
            .combineLatest(contents)
            .subscribe { (content, _) ->
                navigator.openContentPlay(userId, content)
            }
            .addTo(compositeDisposable)
    }

    override fun reloadAction() {
        // Ignores the call while a load is still running, so repeated reloads never overlap.
        disposable.runIfDisposed {
            disposable = loadUserContents.execute(userId).subscribe({}, ::handleError)
        }
    }

    override fun dismissAction() {
        // Unlike reloadAction, cancels any running load and always starts a new one.
        disposable.disposeAndRun {
            disposable = loadUserContents.execute(userId).subscribe({}, ::handleError)
        }
    }

    // Logs the failure and shows its converted message as a toast
    private fun handleError(error: Throwable) {
        // The tag applies only to the next log call, which follows immediately.
        Timber.tag(TAG_USER_CONTENT)
        Timber.e(error)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.getErrorMessage(error))
    }

    companion object {

        private const val TAG_USER_CONTENT = "UserContentsFlowable"
    }
}
