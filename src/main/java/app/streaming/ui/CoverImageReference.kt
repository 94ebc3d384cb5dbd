/*
 * A one-argument callback whose behaviour is fixed by the constructor that built it. The
 * view-model constructor (variant 0) forwards the argument as a Uri to onCoverImageChosen; this is
 * how SubscriptionReference delivers a picked cover image. The other constructor (variant 1)
 * treats the argument as a ProcessedBoosterPurchase and the receiver as a
 * BoosterPurchaseSharedViewModel, then may consume the purchased products and close the navigator.
 */
package app.streaming.ui

import android.net.Uri
import app.booster2.BoosterPurchaseSharedViewModel
import app.callbacks.PurchaseMapper
import app.errors.ErrorFilter
import app.handlers.PurchaseErrorHandler
import app.rx.disposables.disposeWith
import app.rx.functions.DorriNor
import booster.domain.BoosterResult
import booster.domain.BoosterTransactionStatus
import app.booster.ProcessedBoosterPurchase
import live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingViewModel
import live.streamer.CreateStreamingCallbacks

class CoverImageReference private constructor(
    private val receiver: Any,
    val variant: Int,
) : (Any?) -> Unit {

    /**
     * The receiver given here must be a BoosterPurchaseSharedViewModel, or invoke throws
     * ClassCastException.
     */
    constructor(receiver: Any) : this(receiver, 1)

    constructor(model: GripLiveCreateStreamingViewModel) : this(model, 0)

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                (receiver as CreateStreamingCallbacks).onCoverImageChosen(p1 as Uri)
            }
            else -> {
                val purchase = p1 as ProcessedBoosterPurchase
                val viewModel = receiver as BoosterPurchaseSharedViewModel
                val result = purchase.result
                val isFailed = result is BoosterResult.FailedResult
                // Consumption runs for every failed result, and for a transaction only when its
                // status is COMPLETE, CONFIRMED, REFUNDED or ERROR; any other status skips it.
                val proceed = when (result) {
                    is BoosterResult.FailedResult -> true
                    is BoosterResult.TransactionResult -> {
                        val status = result.boosterTransaction.status
                        status in arrayOf(BoosterTransactionStatus.COMPLETE, BoosterTransactionStatus.CONFIRMED, BoosterTransactionStatus.REFUNDED, BoosterTransactionStatus.ERROR)
                    }
                }
                if (proceed) {
                    // Waits for the connection, maps the purchase, then consumes its product ids;
                    // errors go to PurchaseErrorHandler, and the subscription ends with the view
                    // model's disposables.
                    val subscription = viewModel.observeConnection()
                        .flatMapCompletable(PurchaseMapper(purchase, 12))
                        .andThen(viewModel.booster.consumeBoosterProducts(purchase.result.getProductIds()))
                        .handleErrors(ErrorFilter(5))
                        .subscribe(DorriNor.EMPTY_ACTION, PurchaseErrorHandler(viewModel, 3))
                    subscription.disposeWith(viewModel.disposables)
                }
                // A failed result also closes the navigator once the chain above has been
                // subscribed.
                if (isFailed) {
                    viewModel.navigator.close()
                }
            }
        }
    }
}
