package show.grip.presentation.gamestart

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function4
import app.ui.contract.DetailState2
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import app.common2.asLiveDataStream
import app.events.CallbackSink
import app.neterror.ErrorMessageConverter
import app.usecase.GameCommandUseCase
import app.viewmodel2.BaseViewModel
import androidx.core.content.ContextCompat
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.type.GameTalviNia
import co.dalleno.common.type.GameType
import livedata.SingleLiveEvent
import show.grip.domain.model.Game
import java.util.Optional

/**
 * contentId and gameType are fixed for the life of the instance, and all per-type bindings are
 * derived from gameType once, in Bindings.init.
 */
class EditGameInfoDialogViewModel @AssistedInject constructor(
    application: Application,
    private val commandGame: GameCommandUseCase,
    private val errorMessageConverter: ErrorMessageConverter,
    @Assisted private val commonBrabeLia: CallbackSink,
    @Assisted private val contentId: String,
    @Assisted private val gameType: GameType,
) :
    BaseViewModel(application) {

    /** Posted once the game command went through (the success consumer); the bindings close on it. */
    val refreshSignal = PublishRelay.create<Any>()
    private val resetSignal = PublishRelay.create<Any>()
    /**
     * The draw condition starts at All until a selection changes it.
     */
    val talviNia = BehaviorRelay.createDefault(GameTalviNia.All)
    /** Whether a condition was picked in the bottom dialog; only then is it sent with a draw. */
    val talviNiaEdited = BehaviorRelay.createDefault(false)
    /** True while the game command runs. */
    private val loadingState = BehaviorRelay.createDefault(false)
    /** The condition label was tapped: the dialog opens the condition picker on the current condition. */
    val talviNiaSelections = PublishRelay.create<GameTalviNia>()

    /** A step the dialog runs on the main thread while its view is there. */
    fun interface EventData {
        fun action()
    }

    /** Actions for the dialog (closing once the game started). */
    val actionEvent = SingleLiveEvent<EventData>()

    /** Toasts for the dialog (the winners cap, errors). */
    val messageEvent = SingleLiveEvent<EventData>()
    val bindings = Bindings()

    inner class Bindings() : DetailState2 {

        // Text and focus inputs carry the field's text or focus; the click inputs carry no payload
        // and serve only as signals.
        private val titleInput: PublishRelay<CharSequence> = PublishRelay.create()
        private val loadingInput: PublishRelay<Boolean> = PublishRelay.create()
        private val talviNiaInput: PublishRelay<CharSequence> = PublishRelay.create()
        private val commandInput: PublishRelay<CharSequence> = PublishRelay.create()
        private val winnersInput: PublishRelay<Any> = PublishRelay.create()
        private val toastInput: PublishRelay<Any> = PublishRelay.create()
        private val dismissAction: () -> Unit = { dismissEvent.value = Unit }
        private val contentIdInput: PublishRelay<Boolean> = PublishRelay.create()
        private val closeAction: () -> Unit = { dismissEvent.value = Unit }
        private val titleText: LiveData<CharSequence>
        private val loadingState: LiveData<Boolean>
        private val toastState: () -> Unit
        private val dismissEvent: MutableLiveData<Unit>
        private val descriptionText: MutableLiveData<CharSequence>
        private val descriptionMediator: LiveData<Int>
        private val loadingVisible: LiveData<Boolean>
        private val winnersLabel: LiveData<Int>
        private val resultText: LiveData<CharSequence>
        private val resultVisible: LiveData<Boolean>
        private val subtitleText: LiveData<CharSequence>
        private val subtitleMediator: LiveData<Int>
        private val submitEnabled: LiveData<Boolean>
        private val prizeText: MutableLiveData<String>
        private val textColor: MutableLiveData<Int>
        private val handsUpVisible: MutableLiveData<Boolean>
        private val drawVisible: MutableLiveData<Boolean>

        init {
            val stateSource = talviNia
            // The condition label reads the condition's own text.
            val stateTrigger: (GameTalviNia) -> CharSequence = { it.getGameTalviNiaText(getApplication()) }
            val stateObservable = stateSource.map(stateTrigger)
            titleText = stateObservable.asLiveDataStream()
            // The label, its arrow and the start button stay enabled only while no command runs.
            loadingState = this@EditGameInfoDialogViewModel.loadingState.map { !it }.asLiveDataStream()
            toastState = { talviNiaSelections.accept(talviNia.value ?: GameTalviNia.All) }
            // A blank title is sent as none.
            val pairMapper: (CharSequence) -> Optional<String> = { Optional.ofNullable(it.toString().trim().ifEmpty { null }) }
            // skip(1) drops the first title emission, so only later ones reach the combined
            // selections.
            val skipFirst = titleInput.map(pairMapper).skip(1L)
            // The price field keeps its digits only; no digits is no price.
            val winnersMapper: (CharSequence) -> String = { it.toString().filter(Char::isDigit) }
            val winnersObservable = commandInput.map(winnersMapper)
            val winnersFilter: (String) -> Optional<Long> = { Optional.ofNullable(it.toLongOrNull()) }
            val winnersFiltered = winnersObservable.map(winnersFilter)
            val textMapper: (CharSequence) -> String = { it.toString().trim() }
            val textObservable = talviNiaInput.map(textMapper)
            // An empty or unreadable count counts as 0.
            val callbackMapper: (String) -> Int = { it.toIntOrNull() ?: 0 }
            val callbackObservable = textObservable.map(callbackMapper)
            // More than 50 winners is capped at 50, with a toast saying so.
            val actionDispatcher: (Int) -> Int = { count ->
                if (count > 50) {
                    showMessage(getApplication<Application>().getString(2132017997, "50"))
                    50
                } else {
                    count
                }
            }
            val dispatched = callbackObservable.map(actionDispatcher)
            // Initial number of winners depends on the game type
            val startCount = when (gameType) {
                GameType.HANDS_UP -> 3
                GameType.DRAW -> 1
                else -> 0
            }
            // Seeding with the per-type start count gives the winners label, result text and
            // visibility a value before any input, e.g. 3 for HANDS_UP and 1 for DRAW.
            val winnersCount = dispatched.startWithItem(Integer.valueOf(startCount))
            dismissEvent = MutableLiveData()
            // Only HANDS_UP and DRAW get a description string; every other type gets an empty one.
            val dismissText = when (gameType) {
                GameType.HANDS_UP -> getApplication<Application>().getString(2132017994)
                GameType.DRAW -> getApplication<Application>().getString(2132017980)
                else -> ""
            }
            descriptionText = MutableLiveData(dismissText)
            // The cursor goes to the end of the title.
            descriptionMediator = descriptionText.map { it.length }
            // Loading visibility starts from false rather than waiting for the first loading
            // input.
            val loadingFlag = loadingInput.startWithItem(false)
            // The clear button shows while the title field has the focus.
            val loadingMapper: (Boolean) -> Boolean = { hasFocus -> hasFocus }
            val loadingMapped = loadingFlag.map(loadingMapper)
            loadingVisible = loadingMapped.asLiveDataStream()
            // The cursor goes to the end of the count.
            val countMapper: (Int) -> Int = { it.toString().length }
            val winnersLabelObservable = winnersCount.map(countMapper)
            winnersLabel = winnersLabelObservable.asLiveDataStream()
            val textInput: (Int) -> String = { it.toString() }
            val resultObservable = winnersCount.map(textInput).cast(CharSequence::class.java)
            resultText = resultObservable.asLiveDataStream()
            // A game needs at least one winner.
            val labelMapper: (Int) -> Boolean = { it > 0 }
            val resultVisibleObservable = winnersCount.map(labelMapper)
            resultVisible = resultVisibleObservable.asLiveDataStream()
            // The price field shows its digits grouped by thousands.
            val callbackMapper2: (CharSequence) -> String = { it.toString().filter(Char::isDigit) }
            val titleObservable = commandInput.map(callbackMapper2)
            val multiFunction: (String) -> Optional<Long> = { Optional.ofNullable(it.toLongOrNull()) }
            val multiObservable = titleObservable.map(multiFunction)
            val stateMapper2: (Optional<Long>) -> String = { price -> price.map { "%,d".format(it) }.orElse("") }
            // distinctUntilChanged keeps the same subtitle from being emitted twice in a row.
            val subtitleObservable = multiObservable.map(stateMapper2).distinctUntilChanged().cast(CharSequence::class.java)
            subtitleText = subtitleObservable.asLiveDataStream()
            // The cursor goes to the end of the price.
            subtitleMediator = subtitleText.map { it.length }
            // combineLatest emits only after every source has emitted, so an empty command seed
            // lets it fire once contentIdInput emits, before any command text arrives.
            val commandStart = commandInput.startWithItem("")
            val combined = Observable.combineLatest(contentIdInput, commandStart) { focused, text -> Pair(focused, text) }
            // The price unit shows while the price field has the focus or a price; otherwise the
            // empty-price label does.
            val enabledMapper: (Pair<Boolean, CharSequence>) -> Boolean = { (focused, text) -> focused || text.isNotEmpty() }
            // The unit label stays shown until the combined focus and price stream produces its
            // first value.
            val enabledObservable = combined.map(enabledMapper).startWithItem(true)
            submitEnabled = enabledObservable.asLiveDataStream()
            // The prize text is always formatted with the fixed value "50".
            prizeText = MutableLiveData(getApplication<Application>().getString(2132017996, "50"))
            // Color follows the same per-type split, with a fixed fallback for other types.
            val color = when (gameType) {
                GameType.HANDS_UP -> ContextCompat.getColor(getApplication<Application>(), 2131101105)
                GameType.DRAW -> ContextCompat.getColor(getApplication<Application>(), 2131099688)
                else -> -16777216
            }
            textColor = MutableLiveData(color)
            // At most one of these two flags is true, and both are false for types other than
            // HANDS_UP and DRAW.
            handsUpVisible = MutableLiveData(gameType == GameType.HANDS_UP)
            drawVisible = MutableLiveData(gameType == GameType.DRAW)
            // The clear button empties the title.
            val errorHandler: (Any) -> Unit = { descriptionText.value = "" }
            val toastSubscription = toastInput.subscribe(errorHandler)
            val disposables = this@EditGameInfoDialogViewModel.disposables
            // The toast subscription is tied to the view model's disposables and shares their
            // lifetime.
            toastSubscription.addTo(disposables)
            // Both selection streams are seeded with an empty Optional, so they emit before the
            // user picks anything.
            val startedSelections = winnersFiltered.startWithItem(Optional.empty<Long>())
            val startedSkip = skipFirst.startWithItem(Optional.empty<String>())
            // A start click takes the latest count, price and title.
            val combinedSelections = winnersInput.withLatestFrom(
                winnersCount, startedSelections, startedSkip,
                Function4 { _: Any, count: Int, price: Optional<Long>, title: Optional<String> -> Triple(count, price, title) }
            )
            // A draw also sends the picked condition; one never picked is left to the server.
            val switchAction: (Triple<Int, Optional<Long>, Optional<String>>) -> Completable = { (count, price, title) ->
                val command = when (gameType) {
                    GameType.HANDS_UP -> Game.HandsUp.Command.Submit(count, title.orElse(null), price.orElse(null))
                    else -> Game.Draw.Command.Submit(
                        count, title.orElse(null), price.orElse(null),
                        if (talviNiaEdited.value == true) talviNia.value?.getConditionCode() else null
                    )
                }
                val handleError = ErrorMessageFunction(
                    1, this@EditGameInfoDialogViewModel, EditGameInfoDialogViewModel::class.java,
                    "handleError", "handleError(Ljava/lang/Throwable;)V", 0
                )
                commandGame.execute(GameCommandUseCase.GameCommandParam(contentId, null, command))
                    .doOnSubscribe { this@EditGameInfoDialogViewModel.loadingState.accept(true) }
                    .doFinally { this@EditGameInfoDialogViewModel.loadingState.accept(false) }
                    .doOnComplete { refreshSignal.accept(Unit) }
                    .doOnError(handleError::invoke)
                    .onErrorComplete()
            }
            // switchMapCompletable cancels the work for the previous combined value whenever a new
            // one arrives, so only the latest selection is processed.
            val switchSubscription = combinedSelections.switchMapCompletable(switchAction).subscribe()
            // The selection subscription is registered the same way as the toast one.
            switchSubscription.addTo(disposables)
            // Once the game started, the dialog closes.
            refreshSignal.subscribe { actionEvent.postValue(EventData { dismissEvent.value = Unit }) }.addTo(disposables)
        }

        // The binding (SearchFormBinding, layout edit_game_info_dialog_view) reads these by role:
        // title field (messageEdit) = Price/Tags in, Subtitle/Stats/Badge out, clear button = Rating
        // in, Category out; count field (firstEdit) = Label in, Count/Image out; price field
        // (secondEdit) = Title/Location in, Summary/Date out, unit/empty labels = Note; both
        // fields' colour = Flags; hint = Extra; condition label and arrow = Options in,
        // Color/Meta/Priority out; start buttons = Link in, Priority/Size/Author out; back = Status,
        // unit label click = Action.
        override fun getDetailCategory(): LiveData<Boolean> {
            return loadingVisible
        }

        override fun getDetailLocation(): Relay<Boolean> {
            return contentIdInput
        }

        override fun getDetailLabel(): Relay<CharSequence> = talviNiaInput
        override fun getDetailPrice(): Relay<CharSequence> = titleInput
        override fun getDetailLink(): Relay<Any> = winnersInput
        override fun getDetailAuthor(): LiveData<Boolean> = handsUpVisible
        override fun getDetailBadge(): MutableLiveData<Unit> = dismissEvent
        override fun getDetailFlags(): MutableLiveData<Int> = textColor
        override fun getDetailDate(): LiveData<Int> = subtitleMediator
        override fun getDetailExtra(): MutableLiveData<String> = prizeText
        override fun getDetailColor(): LiveData<CharSequence> = titleText
        override fun getDetailTags(): Relay<Boolean> = loadingInput
        override fun getDetailMeta(): LiveData<Boolean> = drawVisible
        override fun getDetailImage(): LiveData<Int> = winnersLabel
        override fun getDetailPriority(): LiveData<Boolean> = loadingState
        override fun getDetailSummary(): LiveData<CharSequence> = subtitleText
        override fun getDetailSize(): LiveData<Boolean> = resultVisible
        override fun getDetailCount(): LiveData<CharSequence> = resultText
        override fun getDetailOptions(): () -> Unit = toastState
        override fun getDetailStatus(): () -> Unit = closeAction
        override fun getDetailStats(): LiveData<Int> = descriptionMediator

        override fun getDetailSubtitle(): LiveData<CharSequence> = descriptionText
        override fun getDetailRating(): Relay<Any> = toastInput
        override fun getDetailAction(): () -> Unit = dismissAction
        override fun getDetailNote(): LiveData<Boolean> = submitEnabled
        override fun getDetailTitle(): Relay<CharSequence> = commandInput
    }

    /** Shows the toast once the dialog's view runs it. */
    private fun showMessage(message: String) {
        messageEvent.postValue(EventData { commonBrabeLia.showTopPrimaryToast(message) })
    }

    // Logs the error and shows its converted message as a toast.
    class ErrorMessageFunction(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String,
        signature: String,
        flags: Int
    ) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function1<Throwable, Any?> {

        /**
         * The error is logged under the dialog's tag before its converted message is shown, so the
         * failure is recorded even if showing the toast fails.
         */
        override fun invoke(p1: Throwable) {
            val viewModel = this.receiver as EditGameInfoDialogViewModel
            Timber.tag("EditGameInfoDialogVM")
            Timber.e(p1)
            val message = viewModel.errorMessageConverter.getErrorMessage(p1)
            message?.also(viewModel::showMessage)
        }
    }

    /**
     * Each call builds a view model bound to one content id and one game type.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            brabeLia: CommonBrabeLiaViewModel,
            contentId: String,
            gameType: GameType
        ): EditGameInfoDialogViewModel
    }
}
