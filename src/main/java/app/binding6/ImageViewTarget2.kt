/*
 * A Glide request listener that handles display itself. It sizes the ImageView to half the
 * drawable's intrinsic size, passed through DensityUtils.toPx, then sets the drawable.
 */
package app.binding6

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.common2.DensityUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageViewTarget2(private val imageView: ImageView) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning true marks the failure as handled, so Glide skips the target's own failure
        // handling.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val drawable = resource
        // For example, a 120x80 drawable gives toPx(60) by toPx(40), and integer division drops an
        // odd pixel. The view must already have layout params.
        imageView.layoutParams.width = DensityUtils.toPx(drawable.intrinsicWidth / 2)
        imageView.layoutParams.height = DensityUtils.toPx(drawable.intrinsicHeight / 2)
        imageView.setImageDrawable(drawable)
        // Returning true stops Glide from also setting the resource on the target.
        return true
    }
}
