/*
 * A zero-argument function reference whose kind picks the call that invoke makes. Kind 1 closes
 * streaming on StreamingActions, kind 3 navigates up through the view model, and kinds 0 and 2
 * cancel or confirm a JsResult. The constructor derives the matching owner, name and signature
 * from the same kind.
 */
package zenmetix

import android.webkit.JsResult
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationViewModel
import kotlin.jvm.functions.Function0 as Provider
import kotlin.jvm.internal.FunctionReferenceImpl
import live.reservation.ReservationEffect
import streaming.StreamingActions

class ConnectLiveReservationFunctionRef private constructor(
    val kind: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String
) : FunctionReferenceImpl(0, receiver, owner, name, signature, 0), Provider {
    
    /**
     * Kinds 0 and 2 both get JsResult as owner; the name is confirm for 2 and cancel otherwise,
     * which matches what invoke does.
     */
    constructor(receiver: Any?, kind: Int) : this(
        kind,
        receiver,
        when (kind) {
            1 -> StreamingActions::class.java
            3 -> ConnectLiveReservationViewModel::class.java
            else -> JsResult::class.java
        },
        when (kind) {
            1 -> "onCloseStreamingButtonClicked"
            3 -> "onBackButtonClicked"
            else -> if (kind == 2) "confirm" else "cancel"
        },
        when (kind) {
            1 -> "onCloseStreamingButtonClicked()V"
            3 -> "onBackButtonClicked()V"
            else -> if (kind == 2) "confirm()V" else "cancel()V"
        }
    )

    override fun invoke(): Any? {
        // Kind 3 and any unlisted kind post NavigateUp(null) to the view model's mutableEvents.
        return when (kind) {
            0 -> {
                (receiver as JsResult).cancel()
                Unit
            }
            1 -> {
                (receiver as StreamingActions).onCloseStreamingButtonClicked()
                Unit
            }
            2 -> {
                (receiver as JsResult).confirm()
                Unit
            }
            else -> {
                (receiver as ConnectLiveReservationViewModel).mutableEvents.post(ReservationEffect.NavigateUp(null))
                Unit
            }
        }
    }
}
