/*
 * Maps each countdown tick to a Flowable made from one of the view's animators, stepping backwards
 * through the list as the tick grows.
 */
package app.ui.callbacks

import app.common2.animatorToFlowable
import show.grip.presentation.shared.view.AuctionCountdownView
class AnimatorFetcher(private val view: AuctionCountdownView, private val index: Int) :
    Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        val tick = value as Long
        val animators = view.animators
        val offset = tick.toInt()
        // With index 5, tick 0 selects animators[4] and tick 4 selects animators[0]. The tick must
        // stay below index, or the lookup leaves the list.
        return animators[index - offset - 1].animatorToFlowable()
    }
}
