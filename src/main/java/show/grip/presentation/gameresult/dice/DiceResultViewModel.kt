package show.grip.presentation.gameresult.dice

import com.jakewharton.rxrelay3.PublishRelay as c_2
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import binding.toMutableLiveData
import binding.toObservableValue
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import diceresult.DiceResultState
import app.neterror.ErrorMessageConverter
import androidx.lifecycle.MediatorLiveData as ObservableValue
import resultbase.BaseGameResultViewModel
import resultbase.GameResultSharedViewModel
import rxutil.addTo
import app.convert.orZero
import show.grip.domain.model.GameResult
import show.grip.presentation.gameresult.GameResultViewModel
import app.events.CallbackSink
import usecase.GetAuthUserId
import usecase.GetAuthUserName
import usecase.IsAudioEnabled
import usecase.observe
import java.util.concurrent.TimeUnit

class DiceResultViewModel(
    application: Application,
    val getAuthUserId: GetAuthUserId,
    val getAuthUserName: GetAuthUserName,
    isAudioEnabled: IsAudioEnabled,
    val errorMessageConverter: ErrorMessageConverter,
    dialogSharedViewModel: GameResultViewModel,
    gameResultSharedViewModel: GameResultSharedViewModel,
    val commonBrabeLia: CallbackSink
) : BaseGameResultViewModel(
    application,
    commonBrabeLia,
    dialogSharedViewModel,
    gameResultSharedViewModel
) {
    /**
     * This cast throws if the shared result is not a dice result, so this view model must only be
     * built for dice games.
     */
    val gameResult: GameResult.Dice =
        dialogSharedViewModel.gameResult as GameResult.Dice

    val isReplayAllowed = dialogSharedViewModel.isReplayAllowed
    val isShareAllowed = dialogSharedViewModel.isShareAllowed

    val _isAudioEnabled: ObservableValue<Boolean> = isAudioEnabled(Unit).map { enabled ->
        enabled
    }.toObservableValue()

    val viewState = DiceResultViewState()

    private fun handleError(throwable: Throwable) {
        kN.a_2.k("DiceResultDialogVM")
        kN.a_2.c(throwable)
        commonBrabeLia.showError(errorMessageConverter.getErrorMessage(throwable))
    }

    inner class DiceResultViewState : DiceResultState {
        val userIdStream = getAuthUserId.observe()

        // Users grouped by score, highest score first
        val diceResults = gameResult.diceResult.groupBy { it.score }
            .entries
            .sortedByDescending { it.key }
            .map { it.value }

        /**
         * A null score counts as zero, so it gives false; a score of 4 gives true and 3 gives
         * false.
         */
        override val hasHighRollEvent = MutableLiveData(gameResult.myScore.orZero() >= 4)
        /**
         * A null score becomes an empty string rather than "null".
         */
        override val tournamentNameEvent = MutableLiveData(gameResult.myScore?.toString() ?: "")
        override val matchNumberEvent = MutableLiveData(gameResult.myTournamentStatus?.toString() ?: "")
        override val subtitleState: LiveData<String> =
            getAuthUserName.observe().cast(String::class.java).toLiveData()
        override val recentRoundsEvent = userIdStream.w().map { userId -> userId }.toMutableLiveData()
        override val isAudioEnabled = MutableLiveData(isReplayAllowed)
        override val errorMessageLive = MutableLiveData<Boolean>()

        /**
         * Closing goes through dismissSubject, which forwards the empty string to the dialog
         * request.
         */
        override val onCloseHandler: () -> Unit = { dismissSubject.onNext("") }

        override val clickSubject: c_2<String> = c_2.create()
        override val dismissSubject: c_2<String> = c_2.create()

        override val navigator: () -> Unit = {}

        /**
         * Runs after the property initializers above, so both subjects already exist here; keep
         * this block below their declarations.
         */
        init {
            // Only the first click in each one-second window becomes a toast request; clicks at 0
            // ms and 600 ms give one request.
            clickSubject
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe { screenEvents.toastRequest.call(it) }
                .addTo(disposables)

            dismissSubject.subscribe(screenEvents.dialogRequest::call).addTo(disposables)

            // A non-empty user id posts true, an empty one false; postValue may be called off the
            // main thread.
            getAuthUserId.observe().w()
                .map { userId -> userId.isNotEmpty() }
                .subscribe(
                    errorMessageLive::postValue,
                    this@DiceResultViewModel::handleError
                )
                .addTo(disposables)
        }
    }

    interface DiceResultViewModelFactory {
        fun createViewModel(
            gameResultViewModel: GameResultViewModel,
            gameResultSharedViewModel: GameResultSharedViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel
        ): DiceResultViewModel
    }
}
