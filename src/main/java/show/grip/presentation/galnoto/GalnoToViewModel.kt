package show.grip.presentation.galnoto

import android.app.Application
import androidx.annotation.StringRes
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.dispatch8.GameAndChatInputDialogFragmentArgs
import app.inputdialog.QnAInputDialogFragmentArgs
import app.data.LiveRepository
import app.model7.ChatMessage
import app.model7.GalnoTo
import app.discover.handlers.ChatItemViewModel
import app.rtmp.RtmpStreamInfo
import app.viewmodel2.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import show.grip.domain.model.ContentType
import show.grip.presentation.ScreenshotSharedViewModel
import timber.log.Timber

/**
 * View model of the live cast (galnoto) host screen, GalnoToNavDestFragment. Its handlers (app.handlers,
 * the galnoto functions) reach it through the members below; the dialogs it opens are posted as
 * their fragments' args and observed by the screen.
 */
class GalnoToViewModel(
    application: Application,
    private val throwableMessageMapper: ThrowableMessageMapper,
    val screenshotSharedViewModel: ScreenshotSharedViewModel,
    private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
    private val liveRepository: LiveRepository,
) : BaseViewModel(application) {

    /**
     * The host's navigator: GalnoToNavigatorViewModel, activity-scoped, clears its one-shot events
     * and carries the finished cast's statistics args.
     */
    interface GalnoToNavigator {
        fun clearEvents()
        fun postContentState(contentId: String, contentType: ContentType, isVideoRecorded: Boolean)
    }

    /**
     * What the host sees over the camera: the chat and game panel (INTERACTION) or the cast's
     * information (INFORMATION); toggling goes from INFORMATION to INTERACTION and from any other
     * mode to INFORMATION.
     */
    enum class UiMode { INTERACTION, INFORMATION }

    /** What the host sees over the camera now. */
    var uiMode = UiMode.INTERACTION
        private set

    /** Toggles [uiMode] and returns the new mode. */
    fun toggleUiMode(): UiMode {
        uiMode = if (uiMode == UiMode.INFORMATION) UiMode.INTERACTION else UiMode.INFORMATION
        return uiMode
    }

    /** Builds the screen's view model over the fragment's saved state and the activity's shared view models. */
    interface Factory {
        fun create(
            handle: SavedStateHandle,
            screenshotSharedViewModel: ScreenshotSharedViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
        ): GalnoToViewModel
    }

    /** The photo or video picked for the cast (system picker or the fallback picker). */
    class MediaHandler {
        /** The last picked media: whether it is a video, and its uri. */
        val pickedMedia = MutableLiveData<Pair<Boolean, Uri>>()

        fun onMediaPicked(isVideo: Boolean, mediaUri: Uri) {
            pickedMedia.value = isVideo to mediaUri
        }
    }

    // The screen's panels (GalnoToPanels.kt), as its binding takes them.
    val playerViewModel = GalnoToPlayerViewModel(this)
    val chatViewModel = GalnoToChatViewModel()
    val productViewModel = GalnoToProductViewModel()
    val gameViewModel = GalnoToGameViewModel()
    val inputViewModel = GalnoToInputViewModel(this, liveRepository)

    @JvmField val mediaHandler = MediaHandler()
    val mediaViewModel get() = mediaHandler

    /** A back press while the screen is in the foreground. */
    val backPressEvent = MutableLiveData<Any>()

    /** True while the publishing connection is unstable. */
    val networkUnstable = MutableStateFlow(false)

    /** Actions that need the media permissions: the screen asks for them, then runs the action. */
    val permissionRequest = MutableSharedFlow<() -> Unit>(extraBufferCapacity = 1)

    /** Asks for the media permissions, then opens the picker. */
    fun requestMediaPicker(open: () -> Unit) {
        permissionRequest.tryEmit(open)
    }

    // The cast's panels and events the screen observes: the islands over the camera, the host's
    // temperature, the cast's info, id and end, the event and feed panels, the commerce and claim
    // state, the chat input type, the welcome message and the dialogs the screen hosts.
    val clickEventResponse = MutableLiveData<Any?>()
    val whiteIsland = MutableLiveData<Any?>()
    val blackIsland = MutableLiveData<Any?>()
    val chatsIsland = MutableLiveData<Any?>()
    val userTemperature = MutableLiveData<Any?>()
    val galnoToInfo = MutableLiveData<Any?>()
    val endTime = MutableLiveData<Any?>()
    val endPost = MutableLiveData<Any?>()
    val events = MutableLiveData<Any?>()
    val eventsSlotCount = MutableLiveData<Any?>()
    val eventEntries = MutableLiveData<Any?>()
    val playableFeedEntries = MutableLiveData<Any?>()
    val nextFeedVisible = MutableLiveData<Any?>()
    val galnoToId = MutableLiveData<Any?>()
    val bonusGameProductAvailable = MutableLiveData<Any?>()
    val fragmentHostEvent = MutableLiveData<Any?>()
    val commerceState = MutableLiveData<Any?>()
    val claimEvent = MutableLiveData<Any?>()
    val resultReceiverEvent = MutableLiveData<Any?>()
    val bonusGameCheckSuccess = MutableLiveData<Any?>()
    val inputChatType = MutableLiveData<Any?>()
    val welcomeMessage = MutableLiveData<Any?>()

    /** True while a request of this screen runs (the stream info load, a busy action). */
    val isLoading = MutableLiveData(false)

    /** Opens the QnA input dialog with these args. */
    val qnaInputLiveData = MutableLiveData<QnAInputDialogFragmentArgs>()

    /** Opens the game and chat input dialog with these args. */
    val gameAndChatInputArgsLiveData = MutableLiveData<GameAndChatInputDialogFragmentArgs>()

    /**
     * The ingest address of the seller's current live (`GET live`: the live just created), loaded for its id; the
     * screen's publisher streams to it.
     */
    val streamInfo = MutableLiveData<RtmpStreamInfo>()

    init {
        liveRepository.getLiveCurrent().take(1)
            .doOnNext { live -> onLive(live as GalnoTo) }
            .switchMap { live -> liveRepository.fetchLiveStream((live as GalnoTo).liveId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ streamInfo.value = it as RtmpStreamInfo }, ::handleError)
            .addTo(disposables)
    }

    /**
     * The seller's current live is loaded: its information and id go to the panels, and its chat (the live's chat
     * messages, each batch added after the ones before) to the chat panel as rows, the seller's own marked as such.
     */
    private fun onLive(live: GalnoTo) {
        galnoToInfo.postValue(live)
        galnoToId.postValue(live.liveId)
        val context = getApplication<Application>()
        liveRepository.observeLiveMembers(live.liveId)
            .scan(emptyList<ChatMessage>()) { shown, added -> shown + added.map { it as ChatMessage } }
            .skip(1)
            .map { messages ->
                messages.map { message ->
                    ChatItemViewModel(
                        context, message, message.userId == live.owner.userId, false, ChatItemViewModel.TextSizeMode.DEFAULT,
                        {}, {}, {}, {},
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ chatsIsland.postValue(it) }, ::handleError)
            .addTo(disposables)
    }

    /** Ends the seller's live on the server (`DELETE live/{liveId}`), then runs [then]; a failure is shown instead. */
    fun endLive(then: () -> Unit) {
        val liveId = galnoToId.value as? String ?: return then()
        setBusy(true)
        liveRepository.observeLiveEvent(liveId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setBusy(false); then() }, ::handleError)
            .addTo(disposables)
    }

    fun setBusy(busy: Boolean) {
        isLoading.postValue(busy)
    }

    /** Shows the string resource as the screen's secondary toast. */
    fun showResourceMessage(@StringRes messageRes: Int) {
        commonBrabeLiaViewModel.showTopSecondaryToast(getApplication<Application>().getString(messageRes))
    }

    /** Logs a failed request, ends the busy state and shows the error's message. */
    fun handleError(error: Throwable) {
        Timber.e(error)
        setBusy(false)
        commonBrabeLiaViewModel.showTopSecondaryToast(throwableMessageMapper.toMessage(error))
    }
}
