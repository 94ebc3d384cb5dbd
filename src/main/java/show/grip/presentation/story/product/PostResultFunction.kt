/*
 * Adapts an ObservableValue<Unit> into a function value; each invocation posts Unit to it through
 * postValue.
 */
package show.grip.presentation.story.product

import livedata.SingleLiveEvent as ObservableValue

class PostResultFunction(
    private val receiver: ObservableValue<Unit>,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) = receiver.postValue(p1)
}
