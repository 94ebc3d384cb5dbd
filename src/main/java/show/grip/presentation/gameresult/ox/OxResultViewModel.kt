/*
 * Builds the display state for a GameResult.Ox by comparing the own score with the other score.
 * The own score fills the left side and the other score fills the right side. Texts, win or draw
 * flags, colours and icons are all computed once, at construction, from the result held by
 * DialogSharedViewModel. soundOn exposes the audio setting as LiveData. The inner ResultUiState
 * routes click and retry events from its subjects to the base class's onClick and onRetry, and the
 * subscriptions are added to disposables.
 */
package show.grip.presentation.gameresult.ox

import android.app.Application
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.boot.ResultCallback
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.gameresult.GameResultViewModel
import app.gameresult.ScreenshotViewModel
import app.ui.contract.ResultViewModel
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.R
import show.grip.domain.model.GameResult
import show.grip.presentation.gameresult.DialogSharedViewModel
import app.events.CallbackSink
import app.usecase.VideoSettings
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class OxResultViewModel
    @AssistedInject
    constructor(
        application: Application,
        isAudioEnabled: VideoSettings,
        @Assisted dialogSharedViewModel: DialogSharedViewModel,
        @Assisted gameResultSharedViewModel: ScreenshotViewModel,
        @Assisted commonBrabeLia: CallbackSink,
    ) : GameResultViewModel(application, commonBrabeLia, dialogSharedViewModel, gameResultSharedViewModel) {
        @AssistedFactory
        interface Factory {
            fun create(
                dialogSharedViewModel: DialogSharedViewModel,
                gameResultSharedViewModel: ScreenshotViewModel,
                commonBrabeLia: CommonBrabeLiaViewModel,
            ): OxResultViewModel
        }

        // This cast throws if the shared result is some other GameResult type, so this view model
        // can only be created for Ox results.
        private val oxResult = dialogSharedViewModel.gameResult as GameResult.Ox

        // canRetry and isReplay are read once here, so later changes in the shared view model do
        // not reach this view model.
        val canRetry = dialogSharedViewModel.isLoading

        val isReplay = dialogSharedViewModel.isShowingAd

        // Invoking the use case with Unit returns a stream, and toLiveData subscribes to it only
        // while the LiveData has active observers.
        val soundOn = isAudioEnabled(Unit).toLiveData()

        // uiState must stay declared after oxResult and canRetry, because ResultUiState's
        // initializers read both while this line runs.
        val uiState = ResultUiState()

        inner class ResultUiState : ResultViewModel {
            override val clickSubject = PublishSubject.create<Unit>()

            override val retrySubject = PublishSubject.create<Unit>()

            override val navigator = { closeDialog() }

            // For example, an own score of 3 becomes "3" followed by the
            // game_result_ox_result_suffix string.
            override val leftScoreText =
                MutableLiveData(oxResult.ownScore.toString() + getApplication<Application>().getString(R.string.game_result_ox_result_suffix))
            override val rightScoreText =
                MutableLiveData(oxResult.otherScore.toString() + getApplication<Application>().getString(R.string.game_result_ox_result_suffix))
            // Exactly one of leftWins, rightWins and isDraw is true. For example, 3 against 1 sets
            // only leftWins.
            override val leftWins = MutableLiveData(oxResult.ownScore > oxResult.otherScore)
            override val rightWins = MutableLiveData(oxResult.ownScore < oxResult.otherScore)
            override val isDraw: MutableLiveData<Boolean> = MutableLiveData(oxResult.ownScore == oxResult.otherScore)

            // The winning side is white, the losing side is black, and on a draw both sides use
            // gripBlue. For example, 2 against 2 gives gripBlue on the left and on the right.
            override val leftColor: MutableLiveData<Int> =
                MutableLiveData(
                    if (oxResult.ownScore > oxResult.otherScore) {
                        Color.WHITE
                    } else if (oxResult.ownScore == oxResult.otherScore) {
                        ContextCompat.getColor(getApplication<Application>(), R.color.gripBlue)
                    } else {
                        Color.BLACK
                    },
                )

            override val rightColor: MutableLiveData<Int> =
                MutableLiveData(
                    if (oxResult.otherScore > oxResult.ownScore) {
                        Color.WHITE
                    } else if (oxResult.otherScore == oxResult.ownScore) {
                        ContextCompat.getColor(getApplication<Application>(), R.color.gripBlue)
                    } else {
                        Color.BLACK
                    },
                )

            // The draw case is checked first. The right side uses the _on_black drawables, while
            // the left side uses the plain ones.
            override val leftIcon: MutableLiveData<Int> =
                MutableLiveData(
                    if (oxResult.ownScore == oxResult.otherScore) {
                        R.drawable.ic_ox_result_draw
                    } else if (oxResult.ownScore > oxResult.otherScore) {
                        R.drawable.ic_ox_result_win
                    } else {
                        R.drawable.ic_ox_result_lose
                    },
                )

            override val rightIcon: MutableLiveData<Int> =
                MutableLiveData(
                    if (oxResult.otherScore == oxResult.ownScore) {
                        R.drawable.ic_ox_result_draw_on_black
                    } else if (oxResult.otherScore > oxResult.ownScore) {
                        R.drawable.ic_ox_result_win_on_black
                    } else {
                        R.drawable.ic_ox_result_lose_on_black
                    },
                )

            // The button is enabled only when canRetry was false at construction; this is a
            // snapshot and is not re-evaluated.
            override val buttonEnabled = MutableLiveData<Boolean>(!canRetry)

            init {
                // throttleFirst passes the first click and then drops clicks for 1000 ms. For
                // example, taps at 0, 400 and 1100 ms call onClick at 0 and 1100.
                clickSubject
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(::onClick)
                    .addTo(disposables)

                // Retry events are not throttled, so every emission calls onRetry.
                retrySubject.subscribe(::onRetry).addTo(disposables)
            }
        }
    }
