/*
 * Backs the dice game's result dialog by turning the shared dialog's GameResult.Dice into screen
 * state. The outer class casts the result and exposes the audio, replay and error state, and its
 * inner DiceResultViewState is what the screen binds to. That view state ranks winners by score
 * and tags the signed-in user's row. It also routes click and dismiss relays to the base class's
 * onClick and closeDialog. Its Rx subscriptions are gathered in disposables.
 */
package show.grip.presentation.gameresult.dice

import com.jakewharton.rxrelay3.PublishRelay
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
import app.gameresult.GameResultViewModel as BaseGameResultViewModel
import app.gameresult.ScreenshotViewModel as GameResultSharedViewModel
import io.reactivex.rxjava3.kotlin.addTo
import app.convert.orZero
import show.grip.domain.model.GameResult
import show.grip.presentation.gameresult.GameResultViewModel
import app.events.CallbackSink
import app.usecase.UserNameUseCase as GetAuthUserId
import app.usecase.GetUserId as GetAuthUserName
import app.usecase.VideoSettings as IsAudioEnabled
import app.usecase.executeUnitAsFlow as observe
import java.util.concurrent.TimeUnit
import timber.log.Timber
import app.diceresult.DiceResultItemViewModel

class DiceResultViewModel(
    application: Application,
    val getAuthUserId: GetAuthUserId,
    val getAuthUserName: GetAuthUserName,
    isAudioEnabled: IsAudioEnabled,
    val errorMessageConverter: ErrorMessageConverter,
    dialogSharedViewModel: GameResultViewModel,
    gameResultSharedViewModel: GameResultSharedViewModel,
    commonBrabeLia: CallbackSink
) : BaseGameResultViewModel(
    application,
    commonBrabeLia,
    dialogSharedViewModel,
    gameResultSharedViewModel
) {
    /**
     * The cast throws ClassCastException if the shared dialog holds any other GameResult subtype.
     */
    val gameResult: GameResult.Dice =
        dialogSharedViewModel.gameResult as GameResult.Dice

    val isReplayAllowed = dialogSharedViewModel.isShowingAd
    val isShareAllowed = dialogSharedViewModel.isLoading

    /**
     * The identity map leaves the use case's emissions unchanged before they are exposed as a
     * MediatorLiveData.
     */
    val _isAudioEnabled: ObservableValue<Boolean> = isAudioEnabled(Unit).map { enabled ->
        enabled
    }.toObservableValue()

    /**
     * Keep this below gameResult and isReplayAllowed, since the inner class reads both while it is
     * being constructed.
     */
    val model = DiceResultViewState()

    /** Errors, as the page's error toasts. */
    val resultStatus = MutableLiveData<DiceResultModel>()

    /**
     * Timber.tag applies only to the next log call, so the tag lands on this error. postValue lets
     * Rx error callbacks on any thread publish, and a null converted message becomes an empty
     * string.
     */
    private fun handleError(throwable: Throwable) {
        Timber.tag("DiceResultDialogVM")
        Timber.e(throwable)
        resultStatus.postValue(DiceResultModel(DiceResultModel.ResultStatus.Error, errorMessageConverter.getErrorMessage(throwable).orEmpty()))
    }

    inner class DiceResultViewState : DiceResultState {
        val userIdStream = getAuthUserId.observe()

        // Users grouped by score, highest score first
        val diceResults = gameResult.winners.groupBy { it.value }
            .entries
            .sortedByDescending { it.key }
            .map { it.value }

        /**
         * A null score counts as zero, so it yields false.
         */
        override val hasHighRollEvent = MutableLiveData(gameResult.myScore.orZero() >= 4)
        override val tournamentNameEvent = MutableLiveData(gameResult.myScore?.toString() ?: "")
        override val matchNumberEvent = MutableLiveData(gameResult.myRank?.toString() ?: "")
        override val subtitleState: LiveData<String> =
            getAuthUserName.observe().cast(String::class.java).toLiveData()
        /**
         * Each new user id rebuilds every row.
         */
        override val recentRoundsEvent = userIdStream.map { userId -> resultItems(userId) }.toMutableLiveData()
        override val isAudioEnabled = MutableLiveData(isReplayAllowed)
        override val errorMessageLive = MutableLiveData<Boolean>()

        /**
         * Emitting into dismissSubject reaches closeDialog through the subscription in init.
         */
        override val onCloseHandler: () -> Unit = { dismissSubject.accept("") }

        override val clickSubject: PublishRelay<Any> = PublishRelay.create()
        override val dismissSubject: PublishRelay<Any> = PublishRelay.create()

        override val navigator: () -> Unit = {}

        /** The winners' rows, ranked by score (equal scores share a rank), the signed-in user's own marked. */
        private fun resultItems(userId: String): List<DiceResultItemViewModel> {
            // Ranks are dense and tied users share one: [[A, C], [B]] becomes (1, A), (1, C), (2,
            // B).
            val ranked = diceResults.flatMapIndexed { index, users -> users.map { index + 1 to it } }
            // The flags mark the first and last positions overall, not per rank. An empty winner
            // list gives no rows.
            return ranked.mapIndexed { position, (rank, user) ->
                DiceResultItemViewModel(user.userId == userId, rank, user, position == 0, position == ranked.lastIndex)
            }
        }

        init {
            // Only the first click in each one-second window reaches onClick, and later ones in
            // that window are dropped.
            clickSubject
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe { onClick(Unit) }
                .addTo(disposables)

            dismissSubject.subscribe { closeDialog() }.addTo(disposables)

            // This is a second subscription to the user id, separate from userIdStream. It posts
            // true for a non-empty id and sends stream errors to the outer handleError.
            getAuthUserId.observe()
                .map { userId -> userId.isNotEmpty() }
                .subscribe(
                    errorMessageLive::postValue,
                    this@DiceResultViewModel::handleError
                )
                .addTo(disposables)
        }
    }

    /**
     * Builds a DiceResultViewModel from the result and shared view models.
     */
    interface Factory {
        fun create(
            gameResultViewModel: GameResultViewModel,
            gameResultSharedViewModel: GameResultSharedViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel
        ): DiceResultViewModel
    }
}
