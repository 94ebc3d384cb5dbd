/*
 * Glide request listener for the banner's APNG image view. When a load succeeds, it puts the APNG
 * drawable given as fallbackDrawable into banner.binding.apngImageView. When a load fails, it
 * writes a debug log line. Both callbacks return false, so Glide still runs its own target
 * handling after them.
 */
package app.booster.banner

import android.graphics.drawable.Drawable
import com.github.penfeizhou.animation.apng.APNGDrawable as GlossyEffectTransformation
import com.bumptech.glide.load.DataSource as ImageDataSource
import com.bumptech.glide.load.engine.GlideException as ImageLoadException
import com.bumptech.glide.request.RequestListener as ImageLoadListener
import com.bumptech.glide.request.target.Target as ImageTarget
import timber.log.Timber as Logger
import co.dalleno.booster.ui.banner.view.BoosterBannerView

internal class BannerApngLoadListener(
    private val banner: BoosterBannerView,
    private val fallbackDrawable: GlossyEffectTransformation,
) : ImageLoadListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: ImageTarget<Drawable>,
        dataSource: ImageDataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // The loaded resource is not used here; the view always receives the drawable passed to
        // the constructor.
        banner.binding.apngImageView.setImageDrawable(fallbackDrawable)
        // Returning false tells Glide the event was not consumed, so the target's own
        // onResourceReady still runs.
        return false
    }

    override fun onLoadFailed(
        e: ImageLoadException?,
        model: Any?,
        target: ImageTarget<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // Timber.tag applies only to the next log call on this thread, so it has to come directly
        // before Logger.d.
        Logger.tag("BoosterBannerView")
        Logger.d("booster apng load failed")
        return false
    }
}
