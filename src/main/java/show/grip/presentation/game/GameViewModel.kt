package show.grip.presentation.game

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.ui.contract.DetailViewModel
import app.ui.contract.FlagModel
import app.ui.contract.InputScreenState
import app.ui.contract.ItemViewModel
import app.ui.contract.ListState
import app.ui.contract.ScreenUiState
import app.ui.contract.StatusViewModel
import com.jakewharton.rxrelay3.PublishRelay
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

    // The one-shot signals GameFragment forwards (toasts, the purchase sounds, and the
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

    // What GameFragment hands its binding (GameContentBinding): the game state and the
    // states of the seven included game views, one handler each, by the binding's setter types
    // (B game_simple_view, C game_hands_up_container_view, D game_o_x_view, E game_initial_quiz_view,
    // F game_auction_view, G game_auction_manage_view, H game_dice_view). Each handler keeps the
    // values its view reads; click and selection streams are relays the game logic subscribes to.

    /** The game on screen and its id, as the game views read them. */
    class GameState(val game: LiveData<Game>, val gameId: LiveData<String>)

    val gameState = GameState(gameLiveData, gameIdLiveData)

    /** The simple game's view (game_simple_view). */
    class SimpleGameHandler : DetailViewModel {
        private val animationAction = PublishRelay.create<Any>()
        private val buttonAction = PublishRelay.create<Any>()
        private val infoAction = PublishRelay.create<Any>()
        private val states = List(16) { MutableLiveData<Any>() }
        override fun getDetail() = states[0]
        override fun getBottomVisible() = states[1]
        override fun getBadgeText() = states[2]
        override fun getActionVisible() = states[3]
        override fun getPrice() = states[4]
        override fun getInfoEnabled() = states[5]
        override fun getButtonText() = states[6]
        override fun getCloseIconDrawable() = states[7]
        override fun getSubtitleVisible() = states[8]
        override fun getSubtitleDrawable() = states[9]
        override fun getIcon() = states[10]
        override fun getActionEnabled() = states[11]
        override fun getSecondaryEnabled() = states[12]
        override fun getTitle() = states[13]
        override fun getContentVisible() = states[14]
        override fun getSubtitle() = states[15]
        override fun getAnimationAction() = animationAction
        override fun getButtonAction() = buttonAction
        override fun getInfoAction() = infoAction
    }

    /** The hands-up game's view (game_hands_up_container_view). */
    class HandsUpGameHandler : ItemViewModel {
        private val animationEnd = PublishRelay.create<Any>()
        private val iconClicks = PublishRelay.create<Any>()
        private val actionClicks = PublishRelay.create<Any>()
        private val states = List(9) { MutableLiveData<Any>() }
        override fun getTitle() = states[0]
        override fun getActionEnabled() = states[1]
        override fun getSubtitle() = states[2]
        override fun getIconVisible() = states[3]
        override fun getMode() = states[4]
        override fun getActionText() = states[5]
        override fun getCaptionVisible() = states[6]
        override fun getDescription() = states[7]
        override fun getMessage() = states[8]
        override fun getAnimationEndEvent() = animationEnd
        override fun getIconClickEvent() = iconClicks
        override fun getActionClickEvent() = actionClicks
    }

    /** The O/X game's view (game_o_x_view): its two answer buttons. */
    class OxGameHandler : FlagModel {
        private val firstIcon = MutableLiveData<Drawable>()
        private val secondIcon = MutableLiveData<Drawable>()
        private val flags = List(3) { MutableLiveData(false) }
        private val firstAction = PublishRelay.create<Any>()
        private val secondAction = PublishRelay.create<Any>()
        override fun getFirstIcon() = firstIcon
        override fun getSecondIcon() = secondIcon
        override fun getFirstBadgeVisible() = flags[0]
        override fun getSecondBadgeVisible() = flags[1]
        override fun getVisible() = flags[2]
        override fun getFirstAction() = firstAction
        override fun getSecondAction() = secondAction
    }

    /** The initial-quiz game's view (game_initial_quiz_view): its initials listed by GameItemAdapter. */
    class InitialQuizGameHandler : ListState {
        private val items = MutableLiveData<List<GameItemAdapter.InitialQuizItem>>()
        private val scrolls = PublishRelay.create<Any>()
        private val states = List(5) { MutableLiveData<Any>() }
        override fun getItems() = items
        override fun scrollFlow() = scrolls
        override fun headerLiveData() = states[0]
        override fun loadingState() = states[1]
        override fun emptyState() = states[2]
        override fun errorState() = states[3]
        override fun footerState() = states[4]
        private val viewStates = List(5) { MutableLiveData<Any>() }
        private val buttonAction = PublishRelay.create<Any>()
        override fun getContentVisible() = viewStates[0]
        override fun getSubtitle() = viewStates[1]
        override fun getEmptyText() = viewStates[2]
        override fun getGroupVisible() = viewStates[3]
        override fun getButtonText() = viewStates[4]
        override fun getButtonAction() = buttonAction
    }

    /** The auction game's view (game_auction_view). */
    class AuctionGameHandler : ScreenUiState {
        private val relays = List(5) { PublishRelay.create<Any>() }
        private val states = List(11) { MutableLiveData<Any>() }
        override fun getLabel() = states[0]
        override fun getSecondaryEnabled() = states[1]
        override fun getCaption() = states[2]
        override fun getBadgeVisible() = states[3]
        override fun getSubtitle() = states[4]
        override fun getActionEnabled() = states[5]
        override fun getCountdown() = states[6]
        override fun getRootVisible() = states[7]
        override fun getIconActive() = states[8]
        override fun getTitle() = states[9]
        override fun getCaptionVisible() = states[10]
        override fun getContainerClick() = relays[0]
        override fun getSecondaryClick() = relays[1]
        override fun getBidClick() = relays[2]
        override fun getActionClick() = relays[3]
        override fun getBadgeClick() = relays[4]
    }

    /** The auction-manage game's view (game_auction_manage_view): the seller's bid input. */
    class AuctionManageGameHandler : InputScreenState {
        private val relays = List(4) { PublishRelay.create<Any>() }
        private val states = List(11) { MutableLiveData<Any>() }
        override fun getActionText() = states[0]
        override fun getCountdownSeconds() = states[1]
        override fun getIconActive() = states[2]
        override fun getTitle() = states[3]
        override fun getDescription() = states[4]
        override fun getTitleVisible() = states[5]
        override fun getRootVisible() = states[6]
        override fun getStatusText() = states[7]
        override fun getSecondButtonVisible() = states[8]
        override fun getFirstButtonVisible() = states[9]
        override fun getThirdButtonVisible() = states[10]
        override fun getActionClick() = relays[0]
        override fun getFirstButtonClick() = relays[1]
        override fun getSecondButtonClick() = relays[2]
        override fun getThirdButtonClick() = relays[3]
    }

    /** The dice game's view (game_dice_view): its status, loading, error, retry and result. */
    class DiceGameHandler : StatusViewModel {
        private val status = MutableLiveData<Any>()
        private val statusRelay = PublishRelay.create<Any>()
        private val visible = MutableLiveData(false)
        private val navigation = MediatorLiveData<Any>()
        private val states = List(4) { MutableLiveData<Any>() }
        override fun statusLiveData() = status
        override fun statusFlow() = statusRelay
        override fun visibleFlag() = visible
        override fun navigationEvent() = navigation
        override fun loadingState() = states[0]
        override fun errorState() = states[1]
        override fun retryState() = states[2]
        override fun resultState() = states[3]
    }

    val handleB = SimpleGameHandler()
    val handleC = HandsUpGameHandler()
    val handleD = OxGameHandler()
    val handleE = InitialQuizGameHandler()
    val handleF = AuctionGameHandler()
    val handleG = AuctionManageGameHandler()
    val handleH = DiceGameHandler()
}
