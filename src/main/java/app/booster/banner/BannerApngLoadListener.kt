package app.booster.banner

import android.graphics.drawable.Drawable
import app.glide.GlossyEffectTransformation
import app.glide.ImageDataSource
import app.glide.ImageLoadException
import app.image2.ImageLoadListener
import app.glide.ImageTarget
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
        // The loaded resource is ignored and the fallback drawable is set instead.
        banner.binding.boosterImage.setImageDrawable(fallbackDrawable)
        // Returning false lets the target still handle the resource as usual.
        return false
    }

    /**
     * Failure is only logged; returning false leaves the target's own failure handling in place.
     */
    override fun onLoadFailed(e: ImageLoadException?, target: ImageTarget<Drawable>): Boolean {
        Logger.tag("BoosterBannerView")
        Logger.d("booster apng load failed")
        return false
    }
}
