/*
 * A zero-argument function reference that confirms a JsResult, continues streaming, or removes the
 * current reservation. The kind, fixed at construction, picks which of these invoke runs. The
 * CreateReservationViewModel constructor is the one that selects the removal path.
 */
package zenmetix

import android.webkit.JsResult
import callbackwrappers.IndexedCallback
import completions.ReceiverCompletion
import app.convert.DisposableExtensionsKt
import kotlin.jvm.functions.Function0 as Provider
import kotlin.jvm.internal.FunctionReferenceImpl
import observers.CallbackObserver
import reservationcallbacks.ReservationCallback
import show.grip.presentation.createreservation.CreateReservationViewModel
import streaming.StreamingActions
import app.usecase.CancelReservationUseCase

class ReservationRemovalFunctionRef private constructor(
    val kind: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String
) : FunctionReferenceImpl(0, receiver, owner, name, signature, 0), Provider {

    /**
     * Fixes kind 3, so invoke reaches the else branch that removes the reservation.
     */
    constructor(receiver: CreateReservationViewModel) : this(
        3,
        receiver,
        CreateReservationViewModel::class.java,
        "onRemoveReservationConfirmed",
        "onRemoveReservationConfirmed()V"
    )

    /**
     * Kind 1 targets StreamingActions; every other kind is described as JsResult.confirm.
     */
    constructor(receiver: Any?, kind: Int) : this(
        kind,
        receiver,
        when (kind) {
            1 -> StreamingActions::class.java
            else -> JsResult::class.java
        },
        if (kind == 1) "onContinueStreamingButtonClicked" else "confirm",
        if (kind == 1) "onContinueStreamingButtonClicked()V" else "confirm()V"
    )

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (receiver as JsResult).confirm()
            Unit
        }
        1 -> {
            (receiver as StreamingActions).onContinueStreamingButtonClicked()
            Unit
        }
        2 -> {
            (receiver as JsResult).confirm()
            Unit
        }
        else -> {
            val viewModel = receiver as CreateReservationViewModel
            // An empty reservation value or a missing id gives null here.
            val reservationId = viewModel.reservation.value.orElse(null)?.let { it.reservationId }
            // A null or empty id, for example "", skips the request entirely.
            if (!reservationId.isNullOrEmpty()) {
                val param = CancelReservationUseCase.ReservationParam(reservationId)
                val completable = viewModel.removeReservationUseCase.cancelReservation(param)
                val completion = ReceiverCompletion(viewModel, 3)
                val callback = ReservationCallback(viewModel, 5)
                val wrappedCallback = IndexedCallback(13, callback)
                // The observer is subscribed to the cancel request and then added to the view
                // model's compositeDisposable, so it is held alongside the view model's other
                // subscriptions.
                val observer = CallbackObserver(wrappedCallback, completion)
                completable.subscribeWith(observer)
                DisposableExtensionsKt.addToDisposables(observer, viewModel.compositeDisposable)
            }
            Unit
        }
    }
}
