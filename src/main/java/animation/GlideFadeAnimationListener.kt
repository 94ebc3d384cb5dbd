package animation

import Bp.r_2
import Qp.g_2
import Rp.i_2
import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils
import databinding.AnimatedViewBinding
import zp.a_2

/**
 * Load outcomes are only observed here; returning false from both callbacks leaves Glide to apply
 * the drawable or error placeholder itself.
 */
class GlideFadeAnimationListener(
	val binding: AnimatedViewBinding,
	val listener: AnimationEndListener?,
	val animateIn: Boolean
) : g_2<Drawable> {
	/**
	 * On load failure no animation runs, so the end callback is fired directly to keep callers
	 * from waiting forever.
	 */
	override fun c(e: r_2?, target: i_2<Drawable>): Boolean {
		listener?.onAnimationEnd(null)
		return false
	}

	override fun a(
		resource: Drawable,
		model: Any,
		target: i_2<Drawable>,
		dataSource: a_2,
		isFirstResource: Boolean
	): Boolean {
		binding.view.run {
			val context = context
			// Anim resource ids: the first one when animating in, the second otherwise
			val anim = AnimationUtils.loadAnimation(
				context,
				if (animateIn) 2130772059 else 2130772072
			)
			// The same listener then fires when the fade finishes, giving one end signal for
			// either outcome.
			anim.setAnimationListener(listener)
			startAnimation(anim)
		}
		return false
	}
}
