/*
 * Drives the auction result dialog on top of the shared dialog view model, reading the auction
 * result and the loading, ad and cancel flags from the dialog shared view model passed in.
 * AuctionState fills the toolbar contract with the winner's bold nickname, image and amount plus
 * the top two bid-history rows, and wires the click, retry and winner-visibility streams.
 * AuctionEvents fills the button contract with a close relay that closes the dialog only for the
 * signed-in winner. Every subscription goes into the inherited disposables.
 */
package show.grip.presentation.gameresult.auction

import android.app.Application
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.ui.contract.ButtonViewModel
import app.ui.contract.ToolbarStateSource
import error.message.ThrowableMessageMapper
import format.formatAmount
import app.gameresult.GameResultViewModel as DialogViewModel
import app.gameresult.ScreenshotViewModel as GameResultSharedViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.TimeUnit
import app.common2.toFlowable
import app.flash.FlashWinnerPredicate
import show.grip.R
import show.grip.domain.model.GameResult
import show.grip.presentation.gameresult.GameResultViewModel
import app.events.CallbackSink
import app.usecase.UserNameUseCase
import app.usecase.VideoSettings
import app.usecase.executeUnitAsFlow
class AuctionViewModel(
    application: Application,
    val getAuthUserId: UserNameUseCase,
    val errorMessageConverter: ThrowableMessageMapper,
    isAudioEnabled: VideoSettings,
    dialogSharedViewModel: GameResultViewModel,
    gameResultSharedViewModel: GameResultSharedViewModel,
    commonBrabeLia: CallbackSink
) : DialogViewModel(
    application,
    commonBrabeLia,
    dialogSharedViewModel,
    gameResultSharedViewModel
) {

    interface Factory {
        fun create(
            dialogSharedViewModel: GameResultViewModel,
            gameResultViewModel: GameResultSharedViewModel,
            brabeLia: CommonBrabeLiaViewModel
        ): AuctionViewModel
    }

    /**
     * The cast throws if the shared result is not an auction, so this view model may only be built
     * for auction results.
     */
    val auction = dialogSharedViewModel.gameResult as GameResult.Auction

    val isLoading = dialogSharedViewModel.isLoading

    val isShowingAd = dialogSharedViewModel.isShowingAd

    val isCancelled = dialogSharedViewModel.isCancelled

    /**
     * isShowingAd is read once when the view model is built. A true setting with no ad showing
     * gives true, and an ad showing gives false whatever the setting.
     */
    val audioEnabled: LiveData<Boolean> = isAudioEnabled.execute(Unit)
        .map { enabled -> enabled && !isShowingAd }
        .toLiveData()

    /**
     * This emits true only when the current user id equals the winner's id.
     */
    val userNameState = getAuthUserId.executeUnitAsFlow()
        .map { userId -> userId == auction.winner?.userId }

    val auctionState = AuctionState()

    val auctionEvents = AuctionEvents()

    inner class AuctionState : ToolbarStateSource {

        // The `!!` throws when the auction has no winner, and auctionState is created eagerly, so
        // the whole view model needs a winner.
        private val winner = auction.winner!!

        override val title = MutableLiveData(
            SpannableStringBuilder().apply {
                val style = StyleSpan(Typeface.BOLD)
                // Taking start before the append makes the bold span cover only the nickname. For
                // example, "Ann" gives a span of 0..3, and the text appended afterwards stays
                // plain.
                var start = length
                append(winner.nickname)
                setSpan(style, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append(context.getString(R.string.highest_auction_text_))
            }.let(::SpannedString)
        )

        // A missing image URL becomes an empty string.
        override val subtitle = MutableLiveData(winner.profileImageUrl ?: "")

        override val formattedAmountValue = MutableLiveData(
            winner.value.formatAmount()
        )

        // Dismiss pushes into clickSignal, so it shares the one-second throttle below and ends in
        // onSeeMoreClick.
        override val dismissActionValue: () -> Unit = { clickSignal.onNext(Unit) }

        override val clickSignal: Subject<Unit> = PublishSubject.create()
        override val retrySignal: Subject<Unit> = PublishSubject.create()
        override val navigator: () -> Unit = { onDismissClick() }

        init {
            // The resulting LiveData is not kept
            userNameState.map { isWinner -> !isWinner }.toLiveData()
        }

        override val winnerVisibleValue = MutableLiveData<Boolean>()

        // History index 0 feeds the first row and winnerAmount, and index 1 feeds the second. With
        // a one-entry history, getOrNull gives false and empty values for the second row instead
        // of throwing.
        override val anyBid = MutableLiveData(auction.history.isNotEmpty())
        override val firstUserFound = MutableLiveData(auction.history.firstOrNull() != null)
        override val firstUserDetail = MutableLiveData(auction.history.firstOrNull()?.profileImageUrl ?: "")

        override val firstUserName = MutableLiveData(auction.history.firstOrNull()?.nickname ?: "")
        override val secondUserFound = MutableLiveData(auction.history.getOrNull(1) != null)
        override val secondUserDetail = MutableLiveData(auction.history.getOrNull(1)?.profileImageUrl ?: "")

        override val secondUserName = MutableLiveData(auction.history.getOrNull(1)?.nickname ?: "")


        override val winnerAmount =
            MutableLiveData(auction.history.firstOrNull()?.value?.formatAmount()
                ?.toString() ?: "")
        override val secondUserAmount =
            MutableLiveData(auction.history.getOrNull(1)?.value?.formatAmount()?.toString() ?: "")

        init {
            // throttleFirst passes a click and drops any others within the next 1000 ms. Clicks at
            // 0, 400 and 1200 ms fire at 0 and 1200.
            clickSignal.throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(::onSeeMoreClick)
                .addTo(disposables)

            // Only the first user id is used, and a failing or empty stream goes to onError as a
            // toast. winnerVisibleValue stays unset until this emits.
            getAuthUserId.executeUnitAsFlow().firstOrError()
                .map { userId -> userId == auction.winner?.userId }
                .subscribe({ isWinner -> winnerVisibleValue.value = isWinner }, ::onError)
                .addTo(disposables)

            retrySignal.subscribe(::onRetry)
                .addTo(disposables)
        }
    }

    /** The see-more button saves the result screenshot once writing to the gallery is allowed. */
    fun onSeeMoreClick(unit: Unit) = onClick(unit)

    /** The countdown's end closes the result dialog. */
    fun onDismissClick() = closeDialog()

    /** The winner's close button closes the result dialog. */
    fun onCloseClick() = closeDialog()

    fun onError(throwable: Throwable) {
        commonBrabeLia.showTopSecondaryToast(errorMessageConverter.toMessage(throwable))
    }

    inner class AuctionEvents : ButtonViewModel {
        /**
         * The value is computed once at construction, so it never changes afterwards.
         */
        val toastVisible: LiveData<Boolean> = MutableLiveData(isCancelled && isLoading)

        /**
         * combineLatest emits nothing until both toastVisible and userNameState have emitted.
         */
        val loading: LiveData<Boolean> = Flowable.combineLatest(
            toastVisible.toFlowable(),
            userNameState,
            FlashWinnerPredicate()
        ).toLiveData()

        val closeSignal: PublishRelay<Unit> = PublishRelay.create()

        init {
            // Each close re-checks whether the user is the winner, and switchMapSingle drops a
            // pending check when a newer close arrives. The filter lets only the winner close the
            // dialog.
            closeSignal
                .switchMapSingle { userNameState.firstOrError() }
                .filter { it }
                .subscribe { onCloseClick() }
                .addTo(disposables)
        }

        /**
         * The two enabled/status getters share toastVisible, and the two visible/container getters
         * share loading.
         */
        override fun enabledFlag() = toastVisible
        override fun visibleFlag() = loading
        override fun clickFlow() = closeSignal
        override fun getStatusVisible() = toastVisible
        override fun getContainerVisible() = loading
        override fun getClickAction(): Any = closeSignal
    }
}
