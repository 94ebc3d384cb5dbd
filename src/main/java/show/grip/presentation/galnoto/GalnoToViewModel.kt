package show.grip.presentation.galnoto

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.dispatch8.GameAndChatInputDialogFragmentArgs
import app.inputdialog.QnAInputDialogFragmentArgs
import app.viewmodel2.BaseViewModel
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

    /** True while a request of this screen runs (the stream info load, a busy action). */
    val isLoading = MutableLiveData(false)

    /** Opens the QnA input dialog with these args. */
    val qnaInputLiveData = MutableLiveData<QnAInputDialogFragmentArgs>()

    /** Opens the game and chat input dialog with these args. */
    val gameAndChatInputArgsLiveData = MutableLiveData<GameAndChatInputDialogFragmentArgs>()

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
