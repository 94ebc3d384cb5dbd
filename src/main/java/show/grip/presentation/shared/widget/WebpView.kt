/*
 * Hosts a full-size ImageView and loads a drawable resource into it with Glide. Animated WebP
 * results are set to play once and get an animation callback. setWebpResId starts the load, or
 * clears the image when the id is 0. The image view starts GONE and this class never changes its
 * visibility.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable as AnimatedWebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation as AnimatedWebpTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException as LoadFailure
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestListener as ImageLoadListener
import com.bumptech.glide.request.target.Target as ImageTarget

class WebpView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
	@JvmField
	val imageView = ImageView(context).also {
		it.visibility = View.GONE
		addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
	}

	fun setWebpResId(resId: Int) {
		// 0 is never a valid resource id, so it means "no image".
		if (resId != 0) {
			// Frames are fitted as the image view shows them (its default FIT_CENTER).
			Glide.with(this).`as`(Drawable::class.java).load(resId)
				.optionalTransform(AnimatedWebpDrawable::class.java, AnimatedWebpTransformation(FitCenter()))
				.listener(object : ImageLoadListener<Drawable> {
					// Only animated WebP results are configured; any other drawable passes through
					// unchanged.
					override fun onResourceReady(resource: Drawable, model: Any, target: ImageTarget<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
						val drawable = resource as? AnimatedWebpDrawable
						drawable?.also {
							// Plays the animation once instead of looping.
							it.setLoopCount(1)
							it.registerAnimationCallback(WebpViewCallback(this@WebpView))
						}
						// Returning false lets Glide set the resource on imageView as usual.
						return false
					}

					override fun onLoadFailed(loadFailure: LoadFailure?, model: Any?, target: ImageTarget<Drawable>, isFirstResource: Boolean): Boolean {
						// Returning false leaves failure handling to Glide's normal path.
						return false
					}
				})
				.into(imageView)
		} else {
			imageView.setImageDrawable(null)
		}
	}
}
