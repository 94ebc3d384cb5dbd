/*
 * One frame of a DynamicAnimation: the animation itself, plus its current value and velocity.
 */
package app.animation

import androidx.dynamicanimation.animation.DynamicAnimation

data class DynamicAnimationUpdateEvent<T : DynamicAnimation<T>>(val animation: T, val value: Float, val velocity: Float)
