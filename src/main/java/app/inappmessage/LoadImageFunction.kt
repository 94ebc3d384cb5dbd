/*
 * Loads an image URL into an ImageView through Glide, scaled to fit inside the view's bounds.
 */
package app.inappmessage

import android.widget.ImageView
import com.bumptech.glide.Glide

internal object LoadImageFunction : (ImageView, String?) -> Unit {
    override fun invoke(imageView: ImageView, imageUrl: String?) {
        Glide.with(imageView)
            .load(imageUrl)
            .fitCenter()
            .into(imageView)
    }
}
