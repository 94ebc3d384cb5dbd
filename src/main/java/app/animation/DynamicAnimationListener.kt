/*
 * Turns a DynamicAnimation's frame updates into an Rx stream: each update becomes an event
 * carrying the animation, its value and its velocity, and nothing is emitted once the emitter is
 * disposed.
 */
package app.animation

import androidx.dynamicanimation.animation.DynamicAnimation
import io.reactivex.rxjava3.core.ObservableEmitter

class DynamicAnimationListener<T : DynamicAnimation<T>>(private val emitter: ObservableEmitter<DynamicAnimationUpdateEvent<T>>) : DynamicAnimation.OnAnimationUpdateListener {
    override fun onAnimationUpdate(animation: DynamicAnimation<*>?, value: Float, velocity: Float) {
        if (!emitter.isDisposed) {
            // The cast to T is unchecked at runtime because of erasure, so a mismatch only fails
            // where the event's animation is later used as T.
            @Suppress("UNCHECKED_CAST")
            emitter.onNext(DynamicAnimationUpdateEvent(animation as T, value, velocity))
        }
    }
}
