package app.ui.callbacks

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageViewRequestListener(@JvmField val imageView: ImageView) : Qp.g_2<Drawable> {
    /**
     * Returning true marks the failure as handled, so no error drawable is applied.
     */
    override fun c(glideException: Bp.r_2?, target: Rp.i_2<Drawable>): Boolean = true

    /**
     * The drawable is set directly, and returning true stops the target from setting it again.
     */
    override fun a(resource: Drawable, model: Any, target: Rp.i_2<Drawable>, dataSource: zp.a_2, isFirstResource: Boolean): Boolean {
        imageView.setImageDrawable(resource)
        return true
    }
}
