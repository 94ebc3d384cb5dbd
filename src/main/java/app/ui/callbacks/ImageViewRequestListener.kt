/*
 * Sets a Glide-loaded drawable on the image view directly. Returning true from both callbacks
 * marks the event handled, so Glide skips the target's own update and a failure leaves the view
 * unchanged.
 */
package app.ui.callbacks

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageViewRequestListener(@JvmField val imageView: ImageView) : RequestListener<Drawable> {
    override fun onLoadFailed(glideException: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = true

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        imageView.setImageDrawable(resource)
        return true
    }
}
