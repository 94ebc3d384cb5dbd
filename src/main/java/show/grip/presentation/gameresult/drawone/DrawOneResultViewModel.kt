/*
 * Builds the state for a draw-result screen from the shared dialog's Draw result, the signed-in
 * user's stream and the login status. The winners list feeds four inner state holders: fixed slots
 * for one to three winners, and for more than three either a ranked list or a summary, depending
 * on the rematch flag. Primary clicks are throttled and then reach the inherited onClick.
 * Secondary clicks post a close event through events. The countdown button dismisses the dialog
 * only for a signed-in user. Every subscription goes into the inherited disposables.
 */
package show.grip.presentation.gameresult.drawone

import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.type.GameType
import error.message.ThrowableMessageMapper
import app.gameresult.GameResultViewModel
import app.gameresult.ProducerGameResultItemViewModel as ListItem
import app.gameresult.ScreenshotViewModel
import java.util.concurrent.TimeUnit
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.core.Flowable
import androidx.core.content.ContextCompat
import drawresult.asUiState
import app.ui.contract.BannerListSetup
import drawresult.DrawCountDownState as ButtonViewModel
import drawresult.DrawActionState as FormState
import app.ui.contract.VisibilityState2
import drawresult.DrawSummaryState as VisibilityUiState
import show.grip.R
import show.grip.domain.model.GameResult
import show.grip.presentation.gameresult.GameResultViewModel as GameResultDialogViewModel
import app.events.CallbackSink
import app.usecase.LoginStatusUseCase
import app.usecase.UserInfoFlowUseCase
import app.usecase.VideoSettings

class DrawOneResultViewModel(
    application: Application,
    isAudioEnabled: VideoSettings,
    getAuthUser: UserInfoFlowUseCase,
    val isLoggedIn: LoginStatusUseCase,
    val errorMessageConverter: ThrowableMessageMapper,
    dialogSharedViewModel: GameResultDialogViewModel,
    gameResultSharedViewModel: ScreenshotViewModel,
    commonBrabeLia: CallbackSink,
) : GameResultViewModel(
    application, commonBrabeLia, dialogSharedViewModel, gameResultSharedViewModel
) {
    /**
     * The shared dialog must hold a Draw result; any other result type throws ClassCastException
     * during construction.
     */
    val drawResult = dialogSharedViewModel.gameResult as GameResult.Draw
    /**
     * These three flags are copied once at construction, so later changes on the dialog model are
     * not seen.
     */
    val isRematchAllowed: Boolean = dialogSharedViewModel.isLoading
    val isFinished: Boolean = dialogSharedViewModel.isShowingAd
    val canContinue: Boolean = dialogSharedViewModel.isCancelled

    val audioEnabledData =
        (isAudioEnabled.execute(Unit)
                .map { it }).toLiveData()
    val authUserFlow = getAuthUser.execute(Unit)
    /**
     * Emits each user's id; the checks below match it against player ids.
     */
    val authUserNameFlow = authUserFlow.map { it.id }

    /**
     * These holders must stay below drawResult, the flags and the flows, because Kotlin
     * initializes properties in declaration order and their initializers read those values at
     * once.
     */
    val actionHandler = ActionHandler()
    val dialogState = DialogState()
    val playerSlots = PlayerSlotsFactory()
    val drawListSetup = DrawListSetup()
    val playerSummarySetup = PlayerSummarySetup()

    inner class ActionHandler : FormState {

        private val active = MutableLiveData<Boolean>()
        // The lambda reads throttledClicks only when it is invoked, after construction, so
        // declaring it first is harmless.
        private val primaryActionCallback: () -> Unit = { throttledClicks.accept(Unit) }
        private val throttledClicks = PublishRelay.create<Unit>()
        private val clickSubject = PublishRelay.create<Unit>()
        private val dismissClick: () -> Unit = { dialogSharedViewModel.dismissDialog() }

        override fun secondaryClicks() = clickSubject

        override fun primaryClicks() = throttledClicks

        override fun dismissAction(): () -> Unit = dismissClick

        override fun primaryAction(): () -> Unit = primaryActionCallback

        override fun isActive() = active

        init {
            // Prevent double clicks
            disposables.add(
                throttledClicks
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe { handleClick() },
            )

            // active is true when the signed-in id is among the winners; after an error the toast
            // shows once and, by Rx rules, this stream stops updating.
            disposables.add(
                authUserNameFlow
                    .map { id -> drawResult.winners.any { it.id == id } }
                    .subscribe(
                        { active.value = it },
                        { commonBrabeLia.showTopSecondaryToast(errorMessageConverter.toMessage(it)) }
                    ),
            )

            // Secondary clicks are not throttled; each one posts a close event.
            clickSubject.subscribe { dismissGame() }.addTo(disposables)
        }
    }

    inner class DrawListSetup : BannerListSetup.Content {

        /**
         * The list shows only when rematch is allowed and there are more than three winners;
         * otherwise PlayerSummarySetup or the slots cover the case.
         */
        override val isVisible: MutableLiveData<Boolean> =
            MutableLiveData(isRematchAllowed && drawResult.winners.size > 3)

        override val defaultDrawable: MutableLiveData<Int> =
            MutableLiveData(ContextCompat.getColor(context, R.color.dark_grey))

        /**
         * Ranks start at 1, so five winners give ranks 1 to 5 in list order.
         */
        override val items =
            MutableLiveData(
                drawResult.winners.mapIndexed { index, item ->
                    ListItem(
                        index + 1,
                        item,
                        GameType.DRAW
                    )
                }
            )
    }

    inner class DialogState : ButtonViewModel {
        override val fetch: LiveData<Boolean> = MutableLiveData(canContinue && isRematchAllowed)
        override val label: LiveData<Boolean> = MutableLiveData(false)
        override val click = PublishRelay.create<Unit>()

        init {
            // Each click takes the first login value (false if the source completes empty);
            // switchMapSingle drops a pending check when a newer click arrives, and false values
            // are filtered out, so signed-out clicks do nothing.
            val dialogDismissed = click
                .switchMapSingle { isLoggedIn.execute(Unit).first(false) }
                .filter { it }

            disposables.add(
                dialogDismissed.subscribe { dialogSharedViewModel.dismissDialog() },
            )
        }
    }

    interface Factory {
        fun create(
            dialogSharedViewModel: GameResultDialogViewModel,
            gameResultSharedViewModel: ScreenshotViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
        ): DrawOneResultViewModel
    }

    inner class PlayerSlotsFactory : VisibilityState2 {

        val users = drawResult.winners

        /**
         * Slots show only for 1 to 3 winners, the complement of the two views for larger lists.
         */
        override val isVisible: MutableLiveData<Boolean> =
            MutableLiveData(0 < users.size && users.size < 4)

        override val isSinglePlayer: MutableLiveData<Boolean> = MutableLiveData(users.size == 1)
        override val firstName: MutableLiveData<String> = MutableLiveData(users.firstOrNull()?.name.orEmpty())
        override val firstNameAvatar: MutableLiveData<String> = MutableLiveData(users.firstOrNull()?.avatar.orEmpty())

        override val isMultiplePlayers: MutableLiveData<Boolean> = MutableLiveData(
            1 < users.size && users.size < 4
        )
        override val isTwoPlayers: MutableLiveData<Boolean> = MutableLiveData(users.size == 2)
        /**
         * With two winners this slot shows winners[0] and the fourth shows winners[1]; with three
         * it shows winners[1] and the fourth winners[2]; with one, both are empty.
         */
        override val secondName: MutableLiveData<String> = MutableLiveData(
            with(users) { getOrNull(index = if (size == 2) 0 else 1) }?.name.orEmpty()
        )
        override val secondNameAvatar: MutableLiveData<String> = MutableLiveData(
            with(users) { getOrNull(index = if (size == 2) 0 else 1) }?.avatar.orEmpty()
        )

        override val isThreePlayers: MutableLiveData<Boolean> = MutableLiveData(users.size == 3)
        /**
         * The third slot always shows the same winner as the first one.
         */
        override val thirdName: MutableLiveData<String> =
            MutableLiveData(users.firstOrNull()?.name.orEmpty())
        override val thirdNameAvatar: MutableLiveData<String> =
            MutableLiveData(users.firstOrNull()?.avatar.orEmpty())

        override val isFill: MutableLiveData<Boolean> = MutableLiveData(users.size == 2)
        override val fourthName: MutableLiveData<String> = MutableLiveData(
            with(users) { getOrNull(index = if (size == 2) 1 else 2) }?.name.orEmpty()
        )
        override val fourthNameAvatar: MutableLiveData<String> = MutableLiveData(
            with(users) { getOrNull(index = if (size == 2) 1 else 2) }?.avatar.orEmpty()
        )
    }

    inner class PlayerSummarySetup : VisibilityUiState {
        val players = drawResult.winners
        override val isVisible: MutableLiveData<Boolean>
        override val topPlayerName: LiveData<String>
        override val topPlayerScore: LiveData<String>
        override val secondPlayerName: LiveData<String>
        override val thirdPlayerName: LiveData<String>
        override val isWinnerSelected: LiveData<Boolean>

        init {
            val userNameFlow = authUserFlow.map { it.name }
            // Uses the inverse rematch condition of DrawListSetup, so for more than three winners
            // exactly one of the two is visible.
            isVisible = MutableLiveData(!isRematchAllowed && players.size > 3)
            topPlayerName = (userNameFlow.cast(String::class.java)).toLiveData()
            topPlayerScore = (authUserNameFlow.map { id -> players.find { player -> player.id == id }?.score.orEmpty() }).toLiveData()
            // If the id is not listed, indexOfFirst gives -1 and this shows players[0]; for
            // [A,B,C,D] with the user B it shows C.
            secondPlayerName = (authUserNameFlow.map { id ->
                    val topIndex = players.indexOfFirst { player -> player.id == id }
                    players.getOrNull(index = topIndex + 1)?.name.orEmpty()
                }).toLiveData()
            // Matches by name rather than id, two places down: for [A,B,C,D] with the user B it
            // shows D, and an unlisted name gives winners[1].
            thirdPlayerName = (userNameFlow.map { name ->
                    val winners = drawResult.winners
                    val topIndex = winners.indexOfFirst { player -> player.name == name }
                    winners.getOrNull(index = topIndex + 2)?.name.orEmpty()
                }
                    .cast(String::class.java)).toLiveData()
            // Emits nothing until both flows have emitted, then re-evaluates on each new id or
            // login value; an unlisted user also needs drawResult.isParticipant.
            isWinnerSelected = (Flowable.combineLatest(
                    authUserNameFlow,
                    isLoggedIn.execute(Unit),
                    io.reactivex.rxjava3.functions.BiFunction<String, Boolean, Boolean> { id, auth ->
                        // Only a signed-in user who is not among the listed players qualifies
                        when {
                            players.any { it.id == id } -> false
                            else -> auth && drawResult.isParticipant
                        }
                    }
                )).toLiveData()
        }
    }

    /** The binding's names for the page's states. */
    val stateModel: FormState get() = actionHandler
    val countDownState: ButtonViewModel get() = dialogState
    val countDownModel: VisibilityState2 get() = playerSlots
    val eventCallback: BannerListSetup.Content get() = drawListSetup
    /**
     * Computed once and stored, unlike the getters above, which return the live holder objects.
     */
    val resultModel: app.ui.contract.VisibilityUiState = playerSummarySetup.asUiState()

    /** What the page is asked to do. */
    val events = MutableLiveData<DrawOneResultEvent>()

    /** The result text's action (a winner's): saves the result screenshot, as the other result pages' action button. */
    fun handleClick() = onClick(Unit)

    /** The countdown button: asks the page to close the result dialog. */
    fun dismissGame() {
        // Sets the value directly, so it must run on the main thread; the page receives
        // closeDialog as a reference to call.
        events.value = DrawOneResultEvent.ActionRequire(::closeDialog)
    }
}
