/*
 * Turns the GameResult.InitialQuiz held by the shared dialog view model into display state for the
 * result dialog, and sends taps back through that shared model. Injected use cases are combined
 * with three assisted arguments that the fragment passes through Factory. UiState is built once at
 * construction from the winner, and afterwards only isClosing and isFollowButtonVisible change.
 * Its init block subscribes to the click relays and the signed-in user id, and every subscription
 * is added to disposables. titleState and buttonState split the audio setting by whether a winner
 * exists.
 */
package show.grip.presentation.gameresult.initialquiz

import android.app.Application
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.neterror.ErrorMessageConverter
import app.gameresult.GameResultViewModel as BaseGameResultViewModel
import app.gameresult.ScreenshotViewModel as GameResultSharedViewModel
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import show.grip.R
import show.grip.domain.model.GameResult
import show.grip.presentation.gameresult.DialogSharedViewModel
import app.common2.highlightKeyword as setBoldSpan
import app.common2.colorKeyword as setColorSpan
import app.events.CallbackSink
import app.ui.contract.FormFieldStates as QuizResultUiState
import app.usecase.UserNameUseCase as GetAuthUserIdUseCase
import app.usecase.VideoSettings as IsAudioEnabledUseCase
import app.usecase.executeUnitAsFlow

class InitialQuizViewModel @AssistedInject constructor(
    application: Application,
    isAudioEnabled: IsAudioEnabledUseCase,
    private val getAuthUserId: GetAuthUserIdUseCase,
    private val errorMessageConverter: ErrorMessageConverter,
    @Assisted dialogSharedViewModel: DialogSharedViewModel,
    @Assisted gameResultSharedViewModel: GameResultSharedViewModel,
    @Assisted commonBrabeLia: CallbackSink,
) : BaseGameResultViewModel(application, commonBrabeLia, dialogSharedViewModel, gameResultSharedViewModel) {

    /**
     * The cast throws if the shared result is any other GameResult subtype, so this view model
     * works only for initial quiz results.
     */
    val gameResult = dialogSharedViewModel.gameResult as GameResult.InitialQuiz

    val hasCommonToast = dialogSharedViewModel.isLoading
    val isShowingAd = dialogSharedViewModel.isShowingAd

    /**
     * The two streams invoke the use case separately and filter on opposite winner conditions, so
     * for a given winner at most one of them emits.
     */
    val titleState = isAudioEnabled(Unit)
        .filter { enabled -> enabled && gameResult.winner != null }
        .map { Unit }
        .toLiveData()
    val buttonState = isAudioEnabled(Unit)
        .filter { enabled -> enabled && gameResult.winner == null }
        .map { Unit }
        .toLiveData()
    /**
     * This line must stay below gameResult, because UiState's initializers read gameResult during
     * construction and would otherwise see it unset.
     */
    val uiState = UiState()

    /** Asks the result dialog to open the winner's profile. */
    private fun openUserProfile() {
        // With no winner nothing is posted, and profile taps are ignored.
        gameResult.winner?.let { dialogSharedViewModel.profileEvents.value = it }
    }

    inner class UiState : QuizResultUiState {
        override val isUserVisible = MutableLiveData(gameResult.winner != null)
        override val userProfileImageUrl: MutableLiveData<String?> =
            MutableLiveData(gameResult.winner?.profileImageUrl)
        // With no user, the nickname argument is an empty string.
        override val message: MutableLiveData<SpannableString> = MutableLiveData<SpannableString>().apply {
            // The winner's nickname, or "" when there is none, fills the format string. The same
            // nickname is then passed as the keyword to both span helpers.
            val messageText = SpannableString(
                context.getString(
                    R.string.result_initial_quiz_message,
                    gameResult.winner?.nickname.orEmpty(),
                )
            )
            // Highlight the nickname inside the message
            gameResult.winner?.nickname?.let {
                messageText.setBoldSpan(it)
                messageText.setColorSpan(
                    it,
                    ContextCompat.getColor(context, R.color.ds_point_01)
                )
            }
            value = messageText
        }
        /**
         * The quiz answer is shown whether or not anyone won.
         */
        override val description = MutableLiveData(gameResult.answer)

        override val isClosing = MutableLiveData<Boolean>()
        /**
         * This flag starts true when there is a winner. The init block then replaces it with
         * whether that winner differs from the signed-in user.
         */
        override val isFollowButtonVisible = MutableLiveData(gameResult.winner != null)

        /**
         * Closing only sets isClosing here, while onNextClick and confirmClicks call closeDialog.
         */
        override val onCloseClick: () -> Unit = {
            isClosing.value = true
        }
        override val profileClicks: Relay<Unit> = PublishRelay.create()
        override val confirmClicks: Relay<Unit> = PublishRelay.create()
        override val onNextClick: () -> Unit = {
            closeDialog()
        }

        init {
            // Ignore repeated taps within a second
            profileClicks.throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe { openUserProfile() }
                .addTo(disposables)
            // No winner gives false. A winner whose userId equals the signed-in id also gives
            // false, so the follow button is hidden on your own win. Otherwise the result is true.
            getAuthUserId.executeUnitAsFlow()
                .map { authUserId -> gameResult.winner?.let { it.userId != authUserId } ?: false }
                .subscribe(
                    { isOtherUser -> isFollowButtonVisible.value = isOtherUser },
                    { throwable -> errorMessageConverter.getErrorMessage(throwable)?.let { commonBrabeLia.showTopPrimaryToast(it) } }
                )
                .addTo(disposables)
            confirmClicks.subscribe { closeDialog() }
                .addTo(disposables)
        }
    }

    /**
     * Hilt generates this implementation and fills the injected parameters, while the caller
     * supplies the three assisted ones in this order.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            dialogSharedViewModel: DialogSharedViewModel,
            gameResultSharedViewModel: GameResultSharedViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
        ): InitialQuizViewModel
    }
}
