/*
 * Builds the display state for a hands-up game result from the GameResult.HandsUp and three flags
 * that the dialog's shared view model holds when this object is created. Each inner state object
 * takes its starting LiveData values from that snapshot, so only the subscribed streams change
 * afterwards. Clicks arrive on relays and end as writes to closeRelay or refreshRelay, which the
 * view observes, and every subscription is added to viewModelComposite. The winner count picks the
 * layout: one to three winners fill the player slots. With more than three, the ranking list shows
 * when isCompleted is true and the rank summary shows when it is false.
 */
package show.grip.presentation.gameresult.handsup

import android.app.Application

import androidx.core.content.ContextCompat
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import util.toLiveData
import binding.toMutableLiveData
import binding.wrapDrawable

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.type.GameType

import com.jakewharton.rxrelay3.PublishRelay

import error.message.ThrowableMessageMapper

import app.convert.orZero

import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.cast
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import livedata.SingleLiveEvent

import results.BaseGameResultViewModel
import app.gameresult.ProducerGameResultItemViewModel as RankedUserItem
import app.gameresult.ScreenshotViewModel

import show.grip.R
import show.grip.domain.model.Game
import show.grip.domain.model.GameResult
import show.grip.presentation.gameresult.GameResultViewModel

import app.ui.contract.BannerListSetup
import state.ButtonViewModel
import state.MyResultViewModel
import state.PlayerListViewModel
import state.RankSummaryViewModel
import state.asContract

import app.events.CallbackSink

import usecase.GetAuthUserId
import usecase.GetAuthUserName
import usecase.IsAudioEnabled
import usecase.IsLoggedIn
import usecase.invoke

class HandsUpViewModel(
    application: Application,
    private val getAuthUserId: GetAuthUserId,
    private val getAuthUserName: GetAuthUserName,
    private val isLoggedIn: IsLoggedIn,
    isAudioEnabled: IsAudioEnabled,
    private val errorMessageConverter: ThrowableMessageMapper,
    dialogSharedViewModel: GameResultViewModel,
    gameResultSharedViewModel: ScreenshotViewModel,
    commonBrabeLia: CallbackSink
) : BaseGameResultViewModel(
    application,
    commonBrabeLia,
    dialogSharedViewModel,
    gameResultSharedViewModel
) {

    /**
     * Callers pass only the two shared view models and a CommonBrabeLiaViewModel, and the
     * implementation supplies the other constructor arguments.
     */
    interface HandsUpViewModelFactory {
        fun create(
            dialogSharedViewModel: GameResultViewModel,
            gameResultSharedViewModel: ScreenshotViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel
        ): HandsUpViewModel
    }

    /**
     * The cast throws ClassCastException for any other GameResult kind, so this view model may
     * only be created while a hands-up result is shared.
     */
    private val handsUp = dialogSharedViewModel.gameResult as GameResult.HandsUp
    /**
     * The three flags are read once here, so later changes in the shared view model never reach
     * the states below.
     */
    private val isRanked: Boolean = dialogSharedViewModel.isShowingAd
    private val isCompleted: Boolean = dialogSharedViewModel.isLoading
    private val isRematchAllowed: Boolean = dialogSharedViewModel.isCancelled

    /**
     * Both carry Any and each value is delivered once. closeRelay receives Unit, true or a
     * Throwable, and refreshRelay receives a Boolean, Unit or a Pair of winner and audio flag, so
     * observers must check the type.
     */
    val closeRelay = SingleLiveEvent<Any>()
    val refreshRelay = SingleLiveEvent<Any>()

    /**
     * The map passes each value through unchanged. This same stream feeds audioEnabled and the
     * withLatestFrom joins in PlayerListState.
     */
    private val audioEnabledObservable = isAudioEnabled(Unit).map { enabled -> enabled }
    val audioEnabled = audioEnabledObservable.toLiveData()

    /**
     * Properties initialize in declaration order, and these constructors read handsUp, the relays
     * and audioEnabledObservable, so those must stay declared above this line.
     */
    val myResultState = MyResultState()
    val myResult = myResultState
    val buttonState = ButtonState()
    val playerListState = PlayerListState()
    val rankSummaryState = RankSummaryState()
    val rankingListState = RankingListState()

    /**
     * Waits for the first user id, then posts !isRanked to refreshRelay. If the id stream ends
     * empty or fails, the Throwable goes to closeRelay instead.
     */
    fun subscribeToHandsUp() {
        getAuthUserId().firstOrError()
            .map { !isRanked }
            .subscribe({ refreshRelay.value = it }, { closeRelay.value = it })
            .addTo(viewModelComposite)
    }

    inner class RankSummaryState : RankSummaryViewModel {

        /**
         * With 5 winners, this is visible only while isCompleted is false.
         */
        override val isVisible = MutableLiveData(!isCompleted && handsUp.winners.size > 3)

        /**
         * A null rank becomes 0 and hides it. For example, myRank 5 with totalCount 12 shows it,
         * while myRank 2 hides it.
         */
        override val isRankVisible = MutableLiveData(
            handsUp.myRank.orZero() >= 4 && handsUp.totalCount >= handsUp.myRank.orZero()
        )

        override val rankText = MutableLiveData(handsUp.myRank?.toString() ?: "")

        private val rankHint = MutableLiveData("")

        override val userName = (getAuthUserName().cast<String>()).toLiveData()

        /**
         * Emits !isRanked once the first user id arrives, the same value subscribeToHandsUp posts.
         */
        override val isOwnerVisible =
            getAuthUserId().firstOrError().map { !isRanked }.toMutableLiveData()

        private val ownerSlotBackground = MutableLiveData(
            wrapDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.badge_dark))
        )
    }

    inner class ButtonState : ButtonViewModel {

        override val isSubmitEnabled: LiveData<Boolean> =
            MutableLiveData(isRematchAllowed && isCompleted)

        override val isLoading: LiveData<Boolean> =
            MutableLiveData(false)

        override val onSubmitClick = PublishRelay.create<Unit>()

        init {
            // Each click asks for the login state once, and switchMapSingle drops a pending query
            // when another click arrives. Only true passes the filter and is posted to closeRelay,
            // and false is ignored.
            onSubmitClick
                .switchMapSingle { isLoggedIn().firstOrError() }
                .filter { loggedIn -> loggedIn }
                .subscribe { closeRelay.value = it }
                .addTo(viewModelComposite)
        }
    }

    inner class PlayerListState : PlayerListViewModel {

        val winners: List<Game.HandsUp.User> = handsUp.winners
        private val firstWinner = winners.firstOrNull()

        /**
         * With 2 winners, the list and the first two slots show and the third slot is hidden. With
         * 0 or 4 winners, the list is hidden.
         */
        override val isVisible = MutableLiveData(winners.size in 1..3)

        override val isFirstPlayerVisible = MutableLiveData(winners.size in 1..3)

        override val firstPlayerName = MutableLiveData(firstWinner?.name)

        override val firstPlayerSubtitle = MutableLiveData(firstWinner?.subtitle)

        override val onFirstPlayerClick = PublishRelay.create<Unit>()

        val secondWinner = winners.getOrNull(1)

        val isSecondPlayerSelected: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

        /**
         * Starts false from the BehaviorSubject default and reads true only when the subject is
         * true and a second winner exists.
         */
        override val isSecondPlayerSelectedLive =
            isSecondPlayerSelected.map { selected -> selected && secondWinner != null }.toLiveData()

        override val isSecondPlayerVisible = MutableLiveData(winners.size >= 2)

        override val secondPlayerName = MutableLiveData(secondWinner?.name)

        override val secondPlayerSubtitle = MutableLiveData(secondWinner?.subtitle)

        override val onSecondPlayerClick = PublishRelay.create<Unit>()

        val thirdWinner = winners.getOrNull(2)

        val isThirdPlayerSelected: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

        override val isThirdPlayerSelectedLive =
            isThirdPlayerSelected.map { selected -> selected && thirdWinner != null }.toLiveData()

        override val isThirdPlayerVisible = MutableLiveData(winners.size >= 3)

        override val thirdPlayerName = MutableLiveData(thirdWinner?.name)

        override val thirdPlayerSubtitle = MutableLiveData(thirdWinner?.subtitle)

        override val onThirdPlayerClick = PublishRelay.create<Unit>()

        init {
            // withLatestFrom drops any click that arrives before the audio stream has emitted.
            // After that, each click pairs the slot's winner, which may be null, with the latest
            // audio flag.
            onFirstPlayerClick
                .withLatestFrom(audioEnabledObservable.toObservable())
                .subscribe { (_, audioEnabled) -> refreshRelay.value = Pair(firstWinner, audioEnabled) }
                .addTo(viewModelComposite)

            onSecondPlayerClick
                .withLatestFrom(audioEnabledObservable.toObservable())
                .subscribe { (_, audioEnabled) -> refreshRelay.value = Pair(secondWinner, audioEnabled) }
                .addTo(viewModelComposite)

            // This slot posts only the audio flag, without the winner.
            onThirdPlayerClick
                .withLatestFrom(audioEnabledObservable.toObservable())
                .subscribe { (_, audioEnabled) -> refreshRelay.value = audioEnabled }
                .addTo(viewModelComposite)
        }
    }

    inner class MyResultState : MyResultViewModel {

        val winners: List<Game.HandsUp.User> = handsUp.winners
        val firstWinner = winners.firstOrNull()

        override val isVisible = MutableLiveData(winners.size in 1..3)

        /**
         * When ranked, this shows the user's own name. Otherwise it shows the first winner's name
         * and falls back to the user's name when there are no winners.
         */
        override val displayName = (getAuthUserName()
                .map { userName -> if (isRanked) userName else firstWinner?.name ?: userName }
                .cast<String>()).toLiveData()

        /**
         * With 3 or fewer winners the slot is transparent (0f), and with 4 or more it is opaque
         * (1f).
         */
        override val firstSlotAlpha = MutableLiveData(if (handsUp.winners.size <= 3) 0f else 1f)

        /**
         * True only when logged in and isRanked is false.
         */
        override val loginState = (isLoggedIn().map { loggedIn -> loggedIn && !isRanked }).toLiveData()

        override val secondSlotAlpha = MutableLiveData(if (handsUp.winners.size <= 3) 0f else 1f)

        override val isProcessing = MutableLiveData<Boolean>()

        /**
         * Routes the player-list callback through onClick, so it ends in closeRelay.
         */
        override val playerListListener: () -> Unit = { onClick.accept(Unit) }

        override val onClickThrottled = PublishRelay.create<Unit>()

        override val onClick = PublishRelay.create<Unit>()

        override val onGameResultClick: () -> Unit = { closeRelay.value = Unit }

        init {
            // Player slots cover up to three winners; more winners use the ranking list
            if (handsUp.winners.size > 3) {
                // This runs while MyResultState is being built, and refreshRelay and closeRelay
                // are already initialized above it.
                subscribeToHandsUp()
            }

            // The first click passes and any others within 1000 ms are dropped. Clicks at 0, 400
            // and 1200 ms let through the ones at 0 and 1200.
            onClickThrottled
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe { refreshRelay.value = it }
                .addTo(viewModelComposite)

            onClick
                .subscribe { closeRelay.value = it }
                .addTo(viewModelComposite)
        }
    }

    inner class RankingListState : BannerListSetup.Host {

        override val isVisible = MutableLiveData(isCompleted && handsUp.winners.size > 3)

        /**
         * The colour is resolved once from the context at construction.
         */
        override val hasBorderColor =
            MutableLiveData(ContextCompat.getColor(requireContext(), R.color.grey_1))

        /**
         * Ranks follow list order starting at 1, so winners[0] is shown as rank 1 and a list of 5
         * yields ranks 1 to 5.
         */
        override val items = MutableLiveData(
            handsUp.winners.mapIndexed { index, winner ->
                RankedUserItem(index + 1, winner, GameType.HANDS_UP)
            }
        )
    }
    /** The binding's names for the page's states. */
    val currentToast = myResultState.asContract()
    val dialogState: app.ui.contract.ButtonViewModel = buttonState
    val player = playerListState.asContract()
    val headerState = rankSummaryState.asContract()
    /**
     * This exposes the same RankingListState instance under another type, so both names share one
     * state.
     */
    val rankState: BannerListSetup.BannerListHost = rankingListState

    /** The result the page handles. */
    val resultState = MutableLiveData<HandsUpResult>()

    /** Closes the result dialog. */
    fun closeGame() = closeDialog()

    /** Back asks before closing, as the close button does. */
    fun onBackPressed() {
        // Posts the same Unit signal that onGameResultClick sends, instead of calling closeDialog
        // as closeGame does.
        closeRelay.value = Unit
    }
}
