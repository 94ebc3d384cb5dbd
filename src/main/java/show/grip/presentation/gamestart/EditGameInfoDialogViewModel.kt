package show.grip.presentation.gamestart

import A7.i_2
import AH.D_2
import DI.A_2
import DI.w_2
import DI.x_2
import E.l_2
import io.reactivex.rxjava3.core.Observable as r_2
import KC.p_2
import app.ui.contract.DetailState2
import OK.c_2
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
import WF.T_2
import WF.z4_2
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData as N_2
import androidx.lifecycle.MutableLiveData as O_2
import androidx.lifecycle.LiveData as U_2
import androidx.lifecycle.map
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.type.GameTalviNia
import co.dalleno.common.type.GameType
import app.game.functions.o_2
import app.booster.repository.e_2
import app.rx.adapter.n_2
import app.rx.adapter.q_2
import java.util.Optional
import app.consumer.f_2
import discover.callbacks.k_2
import gamestart.dialog.handlers.g_2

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

    val refreshSignal = PublishRelay.create<Any>()
    private val resetSignal = PublishRelay.create<Any>()
    /**
     * The draw condition starts at All until a selection changes it.
     */
    private val talviNiaState = BehaviorRelay.createDefault(GameTalviNia.All)
    private val loadingState = BehaviorRelay.createDefault(false)
    private val talviNiaSelections = PublishRelay.create<GameTalviNia>()
    val bindings = Bindings()

    inner class Bindings() : DetailState2 {

        // Emissions here carry no payload and serve only as signals.
        private val titleInput: PublishRelay<Void> = PublishRelay.create()
        private val loadingInput: PublishRelay<Boolean> = PublishRelay.create()
        private val talviNiaInput: PublishRelay<Any> = PublishRelay.create()
        private val commandInput: PublishRelay<CharSequence> = PublishRelay.create()
        private val winnersInput: PublishRelay<Any> = PublishRelay.create()
        private val toastInput: PublishRelay<Int> = PublishRelay.create()
        private val dismissAction = E.l_2(this@EditGameInfoDialogViewModel, 16)
        private val contentIdInput: PublishRelay<Int> = PublishRelay.create()
        private val closeAction: OK.c_2 = OK.c_2(this@EditGameInfoDialogViewModel, 8)
        private val titleText: U_2<CharSequence>
        private val loadingState: U_2<Boolean>
        private val toastState: TK.d_2
        private val dismissEvent: O_2<Unit>
        private val descriptionText: O_2<CharSequence>
        private val descriptionMediator: N_2<String>
        private val loadingVisible: U_2<Boolean>
        private val winnersLabel: U_2<CharSequence>
        private val resultText: U_2<CharSequence>
        private val resultVisible: U_2<Boolean>
        private val subtitleText: U_2<CharSequence>
        private val subtitleMediator: N_2<String>
        private val submitEnabled: U_2<Boolean>
        private val prizeText: O_2<String>
        private val textColor: O_2<Int>
        private val handsUpVisible: O_2<Boolean>
        private val drawVisible: O_2<Boolean>

        init {
            val stateSource = talviNiaState
            val stateTrigger = q_2(this@EditGameInfoDialogViewModel, 4)
            val stateObservable = stateSource.map(jN.r_2(10, stateTrigger))
            titleText = stateObservable.asLiveDataStream()
            loadingState = this@EditGameInfoDialogViewModel.loadingState.asLiveDataStream()
            toastState = TK.d_2(this@EditGameInfoDialogViewModel, 4)
            val pairMapper = p_2(19)
            // skip(1) drops the first title emission, so only later ones reach the combined
            // selections.
            val skipFirst = titleInput.map(T_2(29, pairMapper)).skip(1L)
            val winnersMapper = w_2(23)
            val winnersObservable = commandInput.map(n_2(11, winnersMapper))
            val winnersFilter = x_2(29)
            val winnersFiltered = winnersObservable.map(UG.x_2(29, winnersFilter))
            val textMapper = FG.j_2(24)
            val textObservable = talviNiaInput.map(f_2(3, textMapper))
            val callbackMapper = o_2(6)
            val callbackObservable = textObservable.map(g_2(0, callbackMapper))
            val actionDispatcher = AI.c_2(this@EditGameInfoDialogViewModel, 28)
            val dispatched = callbackObservable.map(z4_2(29, actionDispatcher))
            // Initial number of winners depends on the game type
            val startCount = when (gameType) {
                GameType.HANDS_UP -> 3
                GameType.DRAW -> 1
                else -> 0
            }
            // Seeding with the per-type start count gives the winners label, result text and
            // visibility a value before any input, e.g. 3 for HANDS_UP and 1 for DRAW.
            val winnersCount = dispatched.startWithItem(Integer.valueOf(startCount))
            dismissEvent = O_2()
            // Only HANDS_UP and DRAW get a description string; every other type gets an empty one.
            val dismissText = when (gameType) {
                GameType.HANDS_UP -> getApplication<Application>().getString(2132017994)
                GameType.DRAW -> getApplication<Application>().getString(2132017980)
                else -> ""
            }
            descriptionText = O_2(dismissText)
            descriptionMediator = descriptionText.map(AI.g_2(29))
            // Loading visibility starts from false rather than waiting for the first loading
            // input.
            val loadingFlag = loadingInput.startWithItem(false)
            val loadingMapper = A_2(25)
            val loadingMapped = loadingFlag.map(oq.a_2(1, loadingMapper))
            loadingVisible = loadingMapped.asLiveDataStream()
            val countMapper = gI.q_2(7)
            val winnersLabelObservable = winnersCount.map(k_2(5, countMapper))
            winnersLabel = winnersLabelObservable.asLiveDataStream()
            val textInput = i_2(29)
            val resultObservable = winnersCount.map(mC.c_2(6, textInput)).cast(CharSequence::class.java)
            resultText = resultObservable.asLiveDataStream()
            val labelMapper = BG.j_2(29)
            val resultVisibleObservable = winnersCount.map(e_2(14, labelMapper))
            resultVisible = resultVisibleObservable.asLiveDataStream()
            val callbackMapper2 = BG.k_2(26)
            val titleObservable = commandInput.map(pI.e_2(0, callbackMapper2))
            val multiFunction = GH.x_2(16)
            val multiObservable = titleObservable.map(WF.x_2(25, multiFunction))
            val stateMapper2 = fI.d_2(5)
            // distinctUntilChanged keeps the same subtitle from being emitted twice in a row.
            val subtitleObservable = multiObservable.map(jH.b_2(9, stateMapper2)).distinctUntilChanged().cast(CharSequence::class.java)
            subtitleText = subtitleObservable.asLiveDataStream()
            subtitleMediator = subtitleText.map(gI.f_2(6))
            // combineLatest emits only after every source has emitted, so an empty command seed
            // lets it fire once contentIdInput emits, before any command text arrives.
            val commandStart = commandInput.startWithItem("")
            val combined = r_2.combineLatest(contentIdInput, commandStart, jz.j_2.a)
            val enabledMapper = IL.b_2(23)
            // Submit stays enabled until the combined content id and command stream produces its
            // first value.
            val enabledObservable = combined.map(kG.c_2(9, enabledMapper)).startWithItem(true)
            submitEnabled = enabledObservable.asLiveDataStream()
            // The prize text is always formatted with the fixed value "50".
            prizeText = O_2(getApplication<Application>().getString(2132017996, "50"))
            // Color follows the same per-type split, with a fixed fallback for other types.
            val color = when (gameType) {
                GameType.HANDS_UP -> ContextCompat.getColor(getApplication<Application>(), 2131101105)
                GameType.DRAW -> ContextCompat.getColor(getApplication<Application>(), 2131099688)
                else -> -16777216
            }
            textColor = O_2(color)
            // At most one of these two flags is true, and both are false for types other than
            // HANDS_UP and DRAW.
            handsUpVisible = O_2(gameType == GameType.HANDS_UP)
            drawVisible = O_2(gameType == GameType.DRAW)
            val errorHandler = lH.i_2(this, 5)
            val toastSubscription = toastInput.subscribe(lH.j_2(5, errorHandler))
            val disposables = this@EditGameInfoDialogViewModel.disposables
            // The toast subscription is tied to the view model's disposables and shares their
            // lifetime.
            toastSubscription.addTo(disposables)
            // Both selection streams are seeded with an empty Optional, so they emit before the
            // user picks anything.
            val startedSelections = winnersFiltered.startWithItem(Optional.empty<GameTalviNia>())
            val startedSkip = skipFirst.startWithItem(Optional.empty<GameTalviNia>())
            val combinedSelections = B_2.c(winnersInput, winnersCount, startedSelections, startedSkip)
            val switchAction = D_2(this@EditGameInfoDialogViewModel, 27)
            // switchMapCompletable cancels the work for the previous combined value whenever a new
            // one arrives, so only the latest selection is processed.
            val switchSubscription = combinedSelections.switchMapCompletable(pI.f_2(0, switchAction)).o()
            // The selection subscription is registered the same way as the toast one.
            switchSubscription.addTo(disposables)
        }

        override fun getDetailCategory(): U_2<Boolean> {
            return loadingVisible
        }

        override fun getDetailLocation(): Relay<Any> {
            return talviNiaInput
        }

        override fun getDetailLabel(): Relay<Any> = winnersInput
        override fun getDetailPrice(): Relay<Void> = titleInput
        override fun getDetailLink(): Relay<Int> = contentIdInput
        override fun getDetailAuthor(): U_2<CharSequence> = winnersLabel
        override fun getDetailBadge(): O_2<Unit> = dismissEvent
        override fun getDetailFlags(): O_2<Boolean> = handsUpVisible
        override fun getDetailDate(): N_2<String> = subtitleMediator
        override fun getDetailExtra(): O_2<Int> = textColor
        override fun getDetailColor(): U_2<CharSequence> = titleText
        override fun getDetailTags(): Relay<Boolean> = loadingInput
        override fun getDetailMeta(): U_2<Boolean> = loadingState
        override fun getDetailImage(): U_2<Boolean> = resultVisible
        override fun getDetailPriority(): O_2<Boolean> = drawVisible
        override fun getDetailSummary(): LiveData<CharSequence> = subtitleText
        override fun getDetailSize(): O_2<String> = prizeText
        override fun getDetailCount(): U_2<CharSequence> = resultText
        override fun getDetailOptions(): TK.d_2 = toastState
        override fun getDetailStatus(): OK.c_2 = closeAction
        override fun getDetailStats(): N_2<String> = descriptionMediator

        override fun getDetailSubtitle(): LiveData<CharSequence> = descriptionText
        override fun getDetailRating(): Relay<Int> = toastInput
        override fun getDetailAction(): l_2 = dismissAction
        override fun getDetailNote(): U_2<Boolean> = submitEnabled
        override fun getDetailTitle(): Relay<CharSequence> = commandInput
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
            message?.also(viewModel.commonBrabeLia::showTopPrimaryToast)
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
