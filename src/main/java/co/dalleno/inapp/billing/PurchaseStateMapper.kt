/*
 * Picks the stream to return for each purchase state, building each stream from the receiver's
 * onBillingReady or purchaseProcessCompleted.
 */
package co.dalleno.inapp.billing

import billing.consume.EventConsumer
import app.dispatch5.SwitchCallback

class PurchaseStateMapper(private val receiver: InAppBilling) : (InAppBilling.PurchaseState) -> Any {
    override fun invoke(p1: InAppBilling.PurchaseState) = when (p1) {
        // The EventConsumer runs on each subscription, not when the state is mapped; RESTARTED
        // returns onBillingReady without it.
        InAppBilling.PurchaseState.FINISHED -> receiver.onBillingReady().doOnSubscribe(
            EventConsumer(0, SwitchCallback(receiver, 12)))
        InAppBilling.PurchaseState.RESTARTED -> receiver.onBillingReady()
        // When goCombo is true, the stream ends with the first purchaseProcessCompleted item, or
        // with an error if that stream completes empty.
        InAppBilling.PurchaseState.WAITING -> if (receiver.service.wrapper.goCombo()) {
            receiver.purchaseProcessCompleted.firstOrError()
        } else {
            receiver.onBillingReady().doOnSubscribe(
                EventConsumer(0, SwitchCallback(receiver, 12)))
        }
    }
}
