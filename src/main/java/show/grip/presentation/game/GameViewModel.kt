package show.grip.presentation.game

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.history.di.AuctionHistoryDialogArgs
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import show.grip.domain.model.ContentViewingType
import show.grip.domain.model.Game
import timber.log.Timber

/**
 * View model of one game screen (GameFragment), keyed by the content id it plays in. Games and
 * results go out through [gameSharedViewModel], paired with [contentId], so the host screen can
 * tell the games of several contents apart.
 */
class GameViewModel(
    application: Application,
    private val throwableMessageMapper: ThrowableMessageMapper,
    val gameSharedViewModel: GameSharedViewModel,
    private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
    val contentId: String,
    val contentViewingType: ContentViewingType,
) : BaseViewModel(application) {

    /** The game on screen, latest first. */
    val gameLiveData = MutableLiveData<Game>()

    /** The id of the game on screen, posted after [gameLiveData]. */
    val gameIdLiveData = MutableLiveData<String>()

    /** Opens the auction history dialog for a game. */
    val historyLiveData = MutableLiveData<AuctionHistoryDialogArgs>()

    /** The application context: resources and drawables of the game views are read from it. */
    fun requireContext(): Context = getApplication()

    fun resolveString(@StringRes resId: Int): String = getApplication<Application>().getString(resId)

    /** A game code as seen at a time; two snapshots with one timestamp are the same sighting. */
    data class GameSnapshot(val code: String?, val timestamp: Long)

    companion object {
        /** The string of [resId], read through the view model's application (the game functions' form). */
        fun resolveString(viewModel: GameViewModel, @StringRes resId: Int): String = viewModel.resolveString(resId)

        /**
         * The error callback of the game's requests (the ErrorReporter* references): logs the
         * error and shows its message as a toast.
         */
        fun reportError(viewModel: GameViewModel, error: Throwable) {
            Timber.e(error)
            viewModel.commonBrabeLiaViewModel.showTopSecondaryToast(viewModel.throwableMessageMapper.toMessage(error))
        }
    }

    /**
     * Builds the view model of a game screen. GameFragment passes its activity's shared game and
     * toast view models with the content id and viewing type of its args.
     */
    interface Factory {
        fun create(
            gameSharedViewModel: GameSharedViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            productUUID: String,
            contentViewingType: ContentViewingType,
        ): GameViewModel
    }
}
