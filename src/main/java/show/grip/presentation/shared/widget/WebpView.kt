package show.grip.presentation.shared.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cache.DiskCacheStrategy
import com.bumptech.glide.b_2
import app.data.DataSource
import loading.LoadFailure
import app.image2.ImageLoadListener
import target.ImageTarget
import webp.AnimatedWebpDrawable
import webp.AnimatedWebpTransformation

class WebpView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
	private val imageView = ImageView(context).also {
		// The image view starts hidden; nothing in this class makes it visible.
		it.visibility = View.GONE
		addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
	}

	fun setWebpResId(resId: Int) {
		// Resource id 0 clears the image instead of starting a load.
		if (resId != 0) {
			val requestBuilder = b_2.d(context.applicationContext).a(Drawable::class.java)
			requestBuilder.F(requestBuilder.M(resId))
				.A(AnimatedWebpDrawable::class.java, AnimatedWebpTransformation(DiskCacheStrategy.AUTOMATIC), false)
				.D(object : ImageLoadListener<Drawable> {
					override fun onResourceReady(resource: Drawable, model: Any, target: ImageTarget<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
						val drawable = resource as? AnimatedWebpDrawable
						drawable?.also {
							// The animation plays once instead of looping.
							it.setLoopCount(1)
							it.registerAnimationCallback(FrameCallback(this@WebpView))
						}
						// Returning false lets the loader set the drawable into imageView itself.
						return false
					}

					override fun onLoadFailed(loadFailure: LoadFailure?, target: ImageTarget<Drawable>): Boolean {
						return false
					}
				})
				.I(imageView)
		} else {
			imageView.setImageDrawable(null)
		}
	}
}
