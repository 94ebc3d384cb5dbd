/*
 * Drives the auction history dialog for one game. The inner state observes the use case's bid list
 * for gameId and derives LiveData from it: highlighted rows, the bid count, an empty flag and the
 * last bidder's nickname. load() starts a fetch through the same use case and flips a
 * BehaviorRelay that feeds the loading flag. A forced first load runs at construction. Failures
 * are logged, mapped to text and shown as a top toast through the callback sink.
 */
package app.history.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.jakewharton.rxrelay3.BehaviorRelay
import java.text.NumberFormat
import show.grip.domain.model.Game
import timber.log.Timber
import androidx.lifecycle.toLiveData
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent as ObservableValue
import app.common2.toBufferedFlowable
import app.convert.addToDisposables
import app.events.CallbackSink
import app.lifecycle3.ActionDispatcher
import app.ui.contract.AccountState
import app.usecase.GameUseCase
import app.usecase.GameUseCase.GameParam
import app.viewmodel2.BaseViewModel
import error.message.ThrowableMessageMapper

internal class AuctionHistoryViewModel constructor(
    application: Application,
    private val auctionHistoryPagingUseCase: GameUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val gameId: String,
    private val commonBrabeLia: CallbackSink
) : BaseViewModel(application) {

    val messageEvents = ObservableValue<MessageEvent>()
    val state = AuctionHistoryState()

    private fun handleError(e: Throwable) {
        Timber.tag("AuctionHistoryDialogVM")
        Timber.e(e)
        val message = errorMessageConverter.toMessage(e)
        commonBrabeLia.showTopPrimaryToast(message)
    }

    internal inner class AuctionHistoryState : AccountState {

        /**
         * The cast throws ClassCastException if the use case emits any element that is not a
         * Game.Auction.User.
         */
        private val pagingData = auctionHistoryPagingUseCase.observe(GameParam(gameId)).map { list -> list.map { it as Game.Auction.User } }
        /**
         * Only index 0 is highlighted. For three bids the rows get true, false and false, each
         * with its price formatted by format().
         */
        private val accountPlan = pagingData.map { list ->
                list.mapIndexed { i, it ->
                    AuctionHistoryUserItem(it, 0 == i, it.format())
                }
            }.toLiveData()
        /**
         * The count is boxed as a Long and cast to Any to fit the contract's LiveData<Any>. Three
         * bids give 3L, which getTitle shows as "3".
         */
        private val accountEmail = pagingData.map { it.size.toLong() }.cast(Any::class.java).toLiveData()

        /**
         * Starts at false so the empty flag below has a loading value before any fetch subscribes.
         */
        private val loadingRelay = BehaviorRelay.createDefault(false)
        private val isAccountLoading = BindingLifecycle2()

        /**
         * Each loading change re-subscribes to the list, so the empty state shows only when idle
         * with no bids. Loading with [] gives false, and idle with [] gives true.
         */
        private val accountToken = loadingRelay
                .toBufferedFlowable()
                .switchMap { loading ->
                    pagingData.map { list -> !loading && list.isEmpty() }
                }.toLiveData()

        /**
         * takeIf turns an empty list into null, so last() is never called on it and the name falls
         * back to "". A null nickname also gives "".
         */
        private val accountName = pagingData.map { list ->
                list.takeIf { it.size > 0 }?.last()?.nickname.orEmpty()
            }.toLiveData()

        val retryTrigger = { load(false) }
        val refreshAction = { load(true) }

        /**
         * loadingRelay is declared above this block, so it is already built when the subscription
         * runs. That subscription is made before load(true), so the true emitted when the fetch
         * subscribes reaches isAccountLoading.
         */
        init {
            loadingRelay
                .subscribe { loading -> isAccountLoading.postValue(loading) }
                .addToDisposables(disposables)

            // Loads the auction history and tracks the loading state while the request runs
            load(true)
        }

        /** Reads the next page of bids, or the first page again when [forced]. */
        private fun load(forced: Boolean) {
            // The fetch's result is ignored because rows arrive through observe. doFinally resets
            // loading after success, error or disposal.
            auctionHistoryPagingUseCase.fetch(GameParam(gameId), forced)
                .doOnSubscribe { loadingRelay.accept(true) }
                .doFinally { loadingRelay.accept(false) }
                .subscribe({ }, this@AuctionHistoryViewModel::handleError)
                .addToDisposables(disposables)
        }

        // The list screen contract (ListStatusBinding) reads the state through these.
        override fun getAccountId(): LiveData<Any?> = accountEmail
        override fun getAccountToken(): LiveData<Boolean> = accountToken
        override fun getAccountName(): LiveData<String> = accountName
        override fun getAccountEmail(): LiveData<Any> = accountEmail
        override fun isAccountLoading(): BindingLifecycle2 = isAccountLoading
        override fun getAccountPlan(): LiveData<List<AuctionHistoryUserItem>> = accountPlan
        override fun getAccountBilling(): ActionDispatcher = ActionDispatcher
        override fun isListVisible(): LiveData<Boolean> = accountToken.map { !it }
        /**
         * Comparing with true maps a null holder value to false.
         */
        override fun isLoading(): LiveData<Boolean> = isAccountLoading.map { it == true }
        @Suppress("UNCHECKED_CAST")
        override fun getItems(): LiveData<MutableList<Any?>> = accountPlan as LiveData<MutableList<Any?>>
        override fun getTitle(): LiveData<CharSequence> = accountEmail.map { it.toString() }
        override fun isEmptyVisible(): LiveData<Boolean> = accountToken
        override fun getScrollAction(): Any = retryTrigger
        override fun getBackAction(): Any = refreshAction
    }

    /** A message for the dialog to show, handed out once. */
    class MessageEvent(private val show: (Context) -> Unit) {
        private var handled = false

        /**
         * Returns this event on the first call and null on every later call.
         */
        fun getContentIfNotHandled(): MessageEvent? = takeIf { !handled }?.also { handled = true }

        fun onInvoke(context: Context) = show(context)
    }

    companion object {
        /** The arguments' key of the game id (AuctionHistoryDialogArgs). */
        const val BUNDLE_KEY_FLOAT_POINT = "gameId"
    }
}

/** A bid's price as the row shows it: the number with the locale's grouping (a guess: no file shows the format). */
private fun Game.Auction.User.format(): String = NumberFormat.getInstance().format(value)

/** The auction history dialog's view model for one game, over the holder's providers. */
internal fun DependencyHolder.create(auctionHistory: String, toastViewModel: CallbackSink) =
    AuctionHistoryViewModel(appProvider.get(), trackerProvider.get(), repositoryProvider.get(), auctionHistory, toastViewModel)
