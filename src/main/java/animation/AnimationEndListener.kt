/*
 * Adapts a Kotlin lambda into an Animation.AnimationListener that runs the lambda only when an
 * animation ends.
 */
package animation

import android.view.animation.Animation

class AnimationEndListener(val block: () -> Unit) : Animation.AnimationListener {
	override fun onAnimationStart(animation: Animation?) {

	}

	override fun onAnimationRepeat(animation: Animation?) {

	}

	override fun onAnimationEnd(animation: Animation?) {
		block()
	}
}
