package show.grip.presentation.game

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.history.di.AuctionHistoryDialogArgs
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import livedata.SingleLiveEvent
import show.grip.domain.model.ContentViewingType
import show.grip.domain.model.Game
import show.grip.domain.model.GameResult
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

    // hgamef: the one-shot signals GameFragment forwards (toasts, the purchase sounds, and the
    // commands, messages, games and results it passes to gameSharedViewModel with their content id).

    /** A toast message, shown by the fragment's activity-scoped toast view model. */
    val toastSignal = SingleLiveEvent<String>()

    /** A purchase was sent; the fragment restarts the start sound. */
    val purchaseSubmittedSignal = SingleLiveEvent<Any>()

    /** A command answered for a content, published on gameSharedViewModel.commandRelay. */
    val purchaseResultSignal = SingleLiveEvent<CommandItem>()

    /** A message for a content, published on gameSharedViewModel.messageRelay. */
    val messageSignal = SingleLiveEvent<MessageItem>()

    /** The game state changed; published on gameSharedViewModel.stateRelay. */
    val gameStateSignal = SingleLiveEvent<Any>()

    /** A game of a content, handed to gameSharedViewModel.emitGame. */
    val gameSignal = SingleLiveEvent<Pair<String, Game>>()

    /** A game result of a content; the fragment plays the end sound and emits it. */
    val gameResultSignal = SingleLiveEvent<Pair<String, GameResult>>()

    data class CommandItem(val contentId: String, val command: GameCommand)

    data class MessageItem(val contentId: String, val message: String)
}
