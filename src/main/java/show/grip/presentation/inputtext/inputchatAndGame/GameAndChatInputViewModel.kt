/*
 * Backs an input bar that switches between a chat text field and a game picker for one content id.
 * Typed text goes from ChatInputBinder into inputTextSubject, which updates the send and has-text
 * flags and copies the draft into the shared view model under contentId. A send trims the text,
 * posts it through contentTextEvents and clears the field. chatInputEnabledSubject is the state
 * both halves share: the chat open and close relays and ON_PAUSE set it, and it decides whether
 * the game button shows and whether game select is enabled. GameSelectionHolder holds a fixed list
 * of games, and a picked game reaches the dialog through selectedGameType and then startAuction.
 */
package show.grip.presentation.inputtext.inputchatAndGame

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel
import binding.ContentBinding
import binding.GameSelectViewModel
import app.ui.contract.PairState
import app.ui.contract.DataScreenState
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.type.GameType
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.BackpressureStrategy
import app.common2.asLiveDataStream as asLiveData
import extensions.call
import app.dispatch8.GameItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import livedata.SingleLiveEvent as LiveEvent
import app.analytics2.GripLogger
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.GameByTypeUseCase
import app.usecase.GameCommandUseCase
import app.usecase.GameListUseCase
import app.usecase.GetGuideSummary
import app.usecase.GuideStateUseCase

/**
 * Properties run in source order, so the subjects declared above both init blocks and the two
 * inner-class instances exist before any of them subscribes.
 */
class GameAndChatInputViewModel(
    application: Application,
    val isShownGameGuide: GameListUseCase,
    val addShownGameGuide: GameByTypeUseCase,
    val guidedGameSelect: GetGuideSummary,
    val needShowGameSelectGuideDot: GuideStateUseCase,
    val commandGame: GameCommandUseCase,
    val errorMessageConverter: ThrowableMessageMapper,
    val gripLogger: GripLogger,
    val gameAndChatInputSharedViewModel: GameAndChatInputSharedViewModel,
    val commonBrabeLia: CallbackSink,
    val lifecycleHandle: LifecycleHandle,
    val contentId: String,
    val isChatVisible: Boolean,
    val isGuideInitiallyShown: Boolean,
    val isGameInputDisabled: Boolean,
    val isGameSelectEnabled: Boolean
) : BaseViewModel(application) {

    /**
     * One-shot events, all posted with postValue so Rx callbacks can raise them off the main
     * thread.
     */
    val clearInputSignal = LiveEvent<Any>()
    val contentTextEvents = LiveEvent<CharSequence?>()
    val gameSelectEnabledEvent = LiveEvent<Boolean>()
    val selectedGameType = LiveEvent<GameType?>()
    val guidedGameType = LiveEvent<GameType?>()
    val gameSelectedEvent = LiveEvent<Any>()

    val submitTextSubject = BehaviorSubject.create<CharSequence>()
    val inputTextSubject = BehaviorSubject.create<CharSequence>()
    val selectedGameIndexSubject = BehaviorSubject.createDefault<Int>(0)
    val gameListSizeSubject = BehaviorSubject.createDefault<Int>(0)
    /**
     * Whether the chat field is active, starting false; the game button, game-select enabling and
     * the index reset all read it.
     */
    val chatInputEnabledSubject = BehaviorSubject.createDefault<Boolean>(false)

    init {
        // distinctUntilChanged then skip(1) drops the default false, so only real changes remain;
        // each change from closed to open clears the game selection, and repeated trues are
        // ignored.
        chatInputEnabledSubject
            .distinctUntilChanged()
            .skip(1L)
            .filter { it }
            .subscribe { selectedGameIndexSubject.onNext(-1) }
            .addTo(disposables)
    }

    val gameSelectHolder = GameSelectionHolder()
    val chatInputBinder = ChatInputBinder()

    init {
        lifecycleHandle.events()
            .filter { it == Lifecycle.Event.ON_PAUSE }
            .subscribe { chatInputEnabledSubject.onNext(false) }
            .addTo(disposables)
        gameSelectEnabledEvent.postValue(!isGameInputDisabled)
        submitTextSubject
            .subscribe { contentTextEvents.postValue(it) }
            .addTo(disposables)
    }

    /**
     * Handles errors from the shared-text restore and from gameApplyCreate: it logs the throwable,
     * then shows its mapped message as a top toast.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("GameAndChatInputDVM").e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }

    inner class ChatInputBinder : ContentBinding, DataScreenState {
        /**
         * Checks the untrimmed length, so text made only of spaces counts as text here, while
         * submitText drops it.
         */
        override val hasText: LiveData<Boolean> = inputTextSubject
            .map { it.isNotEmpty() }
            .distinctUntilChanged()
            .asLiveData()

        /**
         * When isChatVisible is true, send stays disabled whatever is typed; otherwise it follows
         * whether any text is present.
         */
        override val sendEnabled: LiveData<Boolean> = inputTextSubject
            .map { if (isChatVisible) false else it.isNotEmpty() }
            .distinctUntilChanged()
            .asLiveData()

        init {
            // Created but never stored.
            PublishRelay.create<Any>()
        }

        override val chatOpenRelay: Relay<Any> = PublishRelay.create()

        override val sendRelay: Relay<Any> = PublishRelay.create()

        override val chatCloseRelay: Relay<Any> = PublishRelay.create()

        override val gameButtonClickRelay: Relay<Any> = PublishRelay.create()

        override val onTextChanged: (CharSequence) -> Unit = { text -> inputTextSubject.onNext(text) }

        override val onSend: () -> Unit = { submitText() }

        // The chat row (chat_input_view, SearchBarBinding5): typed text goes to onTextChanged, the IME send action
        // submits, and a released back key clears the input. No member here is known to pair with the row's two click
        // relays, its size relay or its two visibility flags: they stay unread/unset (icon and label hidden).
        private val unpairedRelay: Relay<Any> = PublishRelay.create()
        private val unpairedFlag: LiveData<Boolean> = MutableLiveData()

        override fun getTextChanges(): Any = onTextChanged

        /**
         * Returns true only for the send action, so other IME actions stay with the default
         * handling.
         */
        override fun getEditorActionHandler(): Any = { actionId: Int ->
            if (actionId == EditorInfo.IME_ACTION_SEND) { submitText(); true } else false
        }

        /**
         * The cast runs only after keyCode has matched BACK, and only the key release is consumed,
         * so the press passes through.
         */
        override fun getImeKeyHandler(): (Any?, Any?) -> Any = { keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && (event as KeyEvent).action == KeyEvent.ACTION_UP) {
                clearInputSignal.postValue(Unit)
                true
            } else false
        }

        override fun getIconClickEvent() = unpairedRelay
        override fun getHintClickEvent() = unpairedRelay
        override fun getInputSizeChanges() = unpairedRelay
        override fun getRightModeFlag() = unpairedFlag
        override fun getNumbersFlagsFlag() = unpairedFlag

        /**
         * firstOrError restores the draft stored for this content once; a stream that completes
         * empty gives an error, which handleError shows as a toast.
         */
        init {
            gameAndChatInputSharedViewModel
                .observeGameSelectText(contentId)
                .firstOrError()
                .subscribe({ contentTextEvents.postValue(it) }, this@GameAndChatInputViewModel::handleError)
                .addTo(disposables)
            chatCloseRelay
                .subscribe { chatInputEnabledSubject.onNext(false) }
                .addTo(disposables)
            sendRelay
                .subscribe { submitText() }
                .addTo(disposables)
            chatOpenRelay
                .subscribe { chatInputEnabledSubject.onNext(true) }
                .addTo(disposables)
            gameButtonClickRelay
                .subscribe { gameSelectedEvent.call() }
                .addTo(disposables)
            // Mirrors every change as a (contentId, text) pair, which keeps the shared draft
            // current; nothing is sent before the first change, because the subject has no
            // starting value.
            inputTextSubject
                .subscribe { gameAndChatInputSharedViewModel.gameSelectEdit.onNext(Pair(contentId, it.toString())) }
                .addTo(disposables)
        }

        /**
         * Returns early when nothing has been typed (null) or the text trims to empty; "  hi " is
         * sent as "hi".
         */
        fun submitText() {
            val trimmed = inputTextSubject.value?.trim()
            if (trimmed.isNullOrEmpty()) return
            val sz = trimmed.trim().toString()
            submitTextSubject.onNext(sz)
            // After a send, an empty text goes to the shared gameSelectEdit for this content, and
            // the input is cleared through clearInputSignal.
            gameAndChatInputSharedViewModel.gameSelectEdit.onNext(Pair(contentId, ""))
            clearInputSignal.call()
        }
    }

    inner class GameSelectionHolder : GameSelectViewModel, PairState {
        val isGuideShownSubject: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(isGuideInitiallyShown)
        /**
         * True only when game input is disabled and the guide starts shown; for example,
         * disabled=true and shown=true give true.
         */
        val canShowGuideSubject: BehaviorSubject<Boolean> =
            BehaviorSubject.createDefault(isGameInputDisabled && isGuideInitiallyShown)
        val guideDotVisible: LiveData<Boolean>
        override val gameItems: MutableLiveData<List<GameItem>>
        override val gameButtonVisible: LiveData<Boolean>

        override fun getItems() = gameItems
        override fun getLoading() = gameButtonVisible

        init {
            // Created but never stored.
            MutableLiveData(isGuideInitiallyShown)
            isGuideShownSubject.toLiveData()

            // Waits for a first value from the use case, which is cast to Boolean, then shows the
            // dot only when the guide is shown and game input is not disabled.
            guideDotVisible = Flowables.combineLatest(
                    needShowGameSelectGuideDot.execute(Unit),
                    isGuideShownSubject
                ) { t1, t2 -> t1 as Boolean && t2 }
                    .map { it && !isGameInputDisabled }.toLiveData()

            // Six fixed games in display order; each gets its title and icon resources, and a
            // click posts its own type.
            gameItems = MutableLiveData(
                listOf(
                    createGameItem(2132017994, 2131230956, GameType.HANDS_UP),
                    createGameItem(2132017917, 2131230953, GameType.AUCTION),
                    createGameItem(2132017980, 2131230955, GameType.DRAW),
                    createGameItem(2132018018, 2131230958, GameType.OX),
                    createGameItem(2132017947, 2131230959, GameType.INITIAL_QUIZ),
                    createGameItem(2132017966, 2131230954, GameType.DICE)
                )
            )

            // Visible while the guide may show and chat is closed; for example, canShowGuide=true
            // with chat opened gives false.
            val gameButtonVisibleObservable =
                Observables.combineLatest(canShowGuideSubject, chatInputEnabledSubject) { t1, t2 -> t1 && !t2 }
            gameButtonVisible = gameButtonVisibleObservable.asLiveData()

            // Neither relay is exposed, so nothing is ever emitted into them.
            val gameCommandRelay = PublishRelay.create<GameType>()
            val delayedGuideRelay = PublishRelay.create<GameType>()

            // Only ON_RESUME maps to true; distinctUntilChanged then keeps only transitions, and
            // the chat state is sampled at each one. Opening chat alone does not re-post the
            // value.
            lifecycleHandle.events()
                .map { it == Lifecycle.Event.ON_RESUME }
                .distinctUntilChanged()
                .withLatestFrom(chatInputEnabledSubject.toFlowable(BackpressureStrategy.LATEST))
                .map { (resumed, chatInputEnabled) -> resumed && !chatInputEnabled }
                .subscribe { gameSelectEnabledEvent.postValue(it) }
                .addTo(disposables)

            // Sent once, while the view model is being built, to tell the shared view model that
            // game selection exists.
            gameAndChatInputSharedViewModel.gameSelectReadySubject.onNext(true)

            // Shows the guide while the input is empty and hides it once text is typed: "" gives
            // true, "a" gives false.
            if (isGuideInitiallyShown) {
                inputTextSubject
                    .map { it.isEmpty() }
                    .subscribe { isGuideShownSubject.onNext(it) }
                    .addTo(disposables)
            }

            gameCommandRelay
                .flatMapCompletable { type ->
                    Completable.fromAction {
                        guidedGameType.postValue(type)
                        isGuideShownSubject.onNext(false)
                    }
                }
                .subscribe()
                .addTo(disposables)

            // Turns the index into a 1-based count; the -1 value is dropped here, so the reset
            // below does not feed back into itself.
            val selectedCount = selectedGameIndexSubject
                .filter { it >= 0 }
                .map { it + 1 }
            val gameButtonHidden = gameButtonVisibleObservable.map { !it }
            // When the button is visible and the count exceeds the list size, the selection is
            // cleared. With the defaults (index 0, size 0) and canShowGuide true, 1 > 0 clears it
            // during construction.
            Observables.combineLatest(selectedCount, gameListSizeSubject, gameButtonHidden)
                .map { (count, size, hidden) -> !hidden && count > size }
                .filter { it }
                .subscribe { selectedGameIndexSubject.onNext(-1) }
                .addTo(disposables)

            delayedGuideRelay
                .doOnNext { guidedGameType.postValue(it) }
                .delay(5L, TimeUnit.MILLISECONDS)
                .subscribe { selectedGameType.postValue(it) }
                .addTo(disposables)
        }

        /**
         * Loads the icon through the application context; the click lambda only posts the type,
         * which startAuction then passes on.
         */
        fun createGameItem(titleRes: Int, iconRes: Int, type: GameType) = GameItem(
            titleRes,
            ContextCompat.getDrawable(getApplication<Application>(), iconRes),
            { selectedGameType.postValue(type) }
        )
    }

    /**
     * Creates the view model from per-screen values: the shared view model, the toast sink, the
     * lifecycle, the content id and the four flags.
     */
    interface ViewModelFactory {
        fun create(
            gameAndChatInputSharedViewModel: GameAndChatInputSharedViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            lifecycleHandle: LifecycleHandle,
            contentId: String,
            isChatVisible: Boolean,
            isGuideInitiallyShown: Boolean,
            isGameInputDisabled: Boolean,
            isGameSelectEnabled: Boolean
        ): GameAndChatInputViewModel
    }

    // The members GameAndChatInputDialogFragment calls.

    /** The dialog's keyboard state goes to the shared view model, for the screen under it. */
    fun onKeyBoardStatusChange(isOpen: Boolean) {
        gameAndChatInputSharedViewModel.keyboardOpened.accept(isOpen)
    }

    /**
     * Passes the height to the shared view model's keyboardHeight relay unchanged.
     */
    fun updateKeyboardHeight(height: Int) {
        gameAndChatInputSharedViewModel.keyboardHeight.accept(height)
    }

    /** Each typed text counts as an edit of the chat input. */
    val chatInputEdited: LiveData<CharSequence> =
        inputTextSubject.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST).toLiveData()

    /** The game type picked in the game list (selectedGameType), for the dialog to start it. */
    val startAuction: LiveData<GameType> = androidx.lifecycle.MediatorLiveData<GameType>().apply {
        // Null types are skipped, so the last picked game stays; the value follows
        // selectedGameType only while something observes it.
        addSource(selectedGameType) { type -> if (type != null) value = type }
    }

    /** Sends a game command for this content (the dice start); an error shows as a toast. */
    fun gameApplyCreate(command: show.grip.domain.model.Game.Command) {
        // Success is ignored; the disposable joins disposables, so the command is cancelled when
        // the view model is cleared.
        disposables.add(
            commandGame.execute(app.usecase.GameCommandUseCase.GameCommandParam(contentId, null, command))
                .subscribe({}, ::handleError)
        )
    }

    // The events GameAndChatInputDialogFragment observes that this version of the view
    // model does not raise (its errors go to commonBrabeLia in handleError, a picked game opens
    // through startAuction); typed as the fragment reads them.
    val dismissEvent = LiveEvent<Unit>()
    val clickCreateGamePrimary = LiveEvent<Triple<String, String, GameType>>()
    val toastErrorMessage = LiveEvent<String>()
    val toastPairErrorMessage = LiveEvent<Pair<Int, List<Any>>>()
}
