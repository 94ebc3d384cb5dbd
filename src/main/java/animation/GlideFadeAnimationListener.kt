/*
 * Ties a Glide image load to a view animation on the binding's image view. When the drawable is
 * ready, it plays an animation chosen by animateIn, and the optional end listener fires when that
 * animation finishes. If the load fails, the end listener is called at once, so code waiting on it
 * still goes on.
 */
package animation

import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import databinding.ViewSplashImageBinding

class GlideFadeAnimationListener(
	val binding: ViewSplashImageBinding,
	val listener: AnimationEndListener?,
	val animateIn: Boolean
) : RequestListener<Drawable> {
	override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
		// Passing null here is fine because AnimationEndListener ignores its argument.
		listener?.onAnimationEnd(null)
		// Returning false lets Glide go on with its usual failure handling for the target.
		return false
	}

	override fun onResourceReady(
		resource: Drawable,
		model: Any,
		target: Target<Drawable>,
		dataSource: DataSource,
		isFirstResource: Boolean
	): Boolean {
		binding.imageView.run {
			val context = context
			// Anim resource ids: the first one when animating in, the second otherwise
			val anim = AnimationUtils.loadAnimation(
				context,
				if (animateIn) 2130772059 else 2130772072
			)
			anim.setAnimationListener(listener)
			startAnimation(anim)
		}
		// Returning false lets Glide still set the drawable on the target while the animation
		// runs.
		return false
	}
}
