/*
 * Adapts an observable event into a (Unit) -> Unit function that posts each invocation's value to
 * it.
 */
package show.grip.presentation.web.fullscreen

import livedata.SingleLiveEvent as ObservableValue

class PostValueReceiverFunction(val receiver: ObservableValue<Unit>) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        receiver.postValue(p1)
    }
}
