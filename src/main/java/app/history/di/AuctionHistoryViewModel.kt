package app.history.di

import android.app.Application
import androidx.lifecycle.toLiveData
import livedata.BindingLifecycle2
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.common.RetryDispatcher
import app.common2.toBufferedFlowable
import app.convert.addToDisposables
import app.events.CallbackSink
import app.ui.click3.ActionDispatcher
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

    val messageEvents = ObservableValue<Any?>()
    val state = AuctionHistoryState()

    private fun handleError(e: Throwable) {
        kN.a_2.a.k("AuctionHistoryDialogVM")
        kN.a_2.a.c(e)
        val message = errorMessageConverter.getErrorMessage(e)
        commonBrabeLia.showTopPrimaryToast(message)
    }

    /**
     * Builds every stream from one paging source, so list, count, nickname and empty flag follow
     * the same data.
     */
    internal inner class AuctionHistoryState : AccountState {

        private val pagingData = auctionHistoryPagingUseCase.observe(GameParam(gameId))
        override val accountPlan = pagingData.map { list ->
                list.mapIndexed { i, it ->
                    AuctionHistoryUserItem(it, 0 == i, it.format())
                }
            }.toLiveData()
        override val accountEmail = pagingData.map { it.totalCount.toLong() }.cast(Any::class.java).toLiveData()

        private val loadingRelay = Wv.b_2.c(false)
        override val isAccountLoading = BindingLifecycle2()

        /**
         * Reports empty only once loading has ended; while a request runs an empty list does not
         * show the empty state.
         */
        override val accountToken = loadingRelay
                .toBufferedFlowable()
                .switchMap { loading ->
                    pagingData.map { list -> !loading && list.isEmpty() }
                }.toLiveData()

        override val accountName = pagingData.map { list ->
                list.takeIf { it.size > 0 }?.last()?.maskedPlayerNickname
            }.toLiveData()

        override val retryTrigger = RetryDispatcher(this@AuctionHistoryViewModel)
        override val refreshAction = ActionDispatcher(this@AuctionHistoryViewModel)

        /**
         * The relay starts at false, so the loading flag is posted as false before the first
         * request subscribes.
         */
        init {
            loadingRelay
                .subscribe { loading -> isAccountLoading.postValue(loading) }
                .addToDisposables(disposables)

            // Loads the auction history and tracks the loading state while the request runs
            auctionHistoryPagingUseCase.execute(GameParam(gameId), true)
                .doOnSubscribe { loadingRelay.accept(true) }
                .doFinally { loadingRelay.accept(false) }
                .subscribe({ }, this@AuctionHistoryViewModel::handleError)
                .addToDisposables(disposables)
        }
    }
}
