/*
 * Function value that posts Unit to the wrapped ObservableValue on every call.
 */
package show.grip.presentation.story.product

import livedata.SingleLiveEvent as ObservableValue

class PostValueFunction(
    private val receiver: ObservableValue<Unit>,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) = receiver.postValue(p1)
}
