/*
 * Loads remote URLs and drawable resources into ImageViews with Glide, with one method per display
 * style. Each request starts at Glide.with(imageView), which ties it to the view's lifecycle. It
 * ends with into(), which replaces an earlier request on that view. The methods differ only in the
 * scaling, error or placeholder drawable, listener or target added in between.
 */
package com.zenvitec.booster.internal.library.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zenvitec.booster.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
internal class GlideImageLoader : ImageLoader {
    override fun loadImage(
        imageView: ImageView,
        url: String?,
    ) {
        // Center-crop fills the view and crops whatever overflows its aspect ratio.
        Glide.with(imageView)
            .load(url)
            .centerCrop()
            .into(imageView)
    }

    override fun loadImage(
        imageView: ImageView,
        url: String?,
        callback: ImageLoader.Callback,
    ) {
        // The listener is attached to this request only, so it fires just for this load.
        Glide.with(imageView)
            .load(url)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        callback.onError(e)
                        // Returning false lets Glide continue its normal failure handling after
                        // the callback runs.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        callback.onSuccess()
                        // False again, so Glide still sets the drawable on the view; the callback
                        // only observes the result.
                        return false
                    }
                },
            )
            .into(imageView)
    }

    override fun loadImageToFit(
        imageView: ImageView,
        url: String?,
    ) {
        // Fit-center shows the whole image inside the view, and a failed load shows the bundled
        // error icon.
        Glide.with(imageView)
            .load(url)
            .fitCenter()
            .error(R.drawable.bst_ic_error_3x)
            .into(imageView)
    }

    override fun loadImageToFit(
        imageView: ImageView,
        resourceId: Int,
    ) {
        Glide.with(imageView)
            .load(resourceId)
            .fitCenter()
            .into(imageView)
    }

    override fun loadImageIntoAmbiguousSizeImage(
        imageView: ImageView,
        url: String?,
    ) {
        // No transformation is requested, so Glide picks the scaling from the ImageView's
        // scaleType.
        Glide.with(imageView)
            .load(url)
            .into(imageView)
    }

    override fun loadImageIntoAmbiguousSizeImage(
        imageView: ImageView,
        resourceId: Int,
    ) {
        Glide.with(imageView)
            .load(resourceId)
            .into(imageView)
    }

    override fun loadImageWithErrorImage(
        imageView: ImageView,
        url: String?,
        errorImageRes: Int,
    ) {
        // errorImageRes is passed as the placeholder, which is shown while loading; no error
        // drawable is set.
        Glide.with(imageView)
            .load(url)
            .centerCrop()
            .placeholder(errorImageRes)
            .into(imageView)
    }

    override fun loadAnimatedGifWithLoopCount(
        imageView: ImageView,
        resourceId: Int,
        loopCount: Int,
    ) {
        Glide.with(imageView)
            .asGif()
            .load(resourceId)
            .into(
                object : ImageViewTarget<GifDrawable>(imageView) {
                    override fun setResource(resource: GifDrawable?) {
                        // ImageViewTarget also passes null when a load starts or is cleared;
                        // returning here leaves the view to the placeholder the target sets.
                        if (resource == null) return
                        // The loop count is applied before the drawable is shown and started.
                        resource.setLoopCount(loopCount)
                        view.setImageDrawable(resource)
                        resource.start()
                    }
                },
            )
    }

    override fun loadImageWithRoundCorner(
        imageView: ImageView,
        url: String?,
        cornerRadius: Int,
    ) {
        // A radius of 0 skips the transform and leaves scaling to the view's scaleType. Otherwise
        // FitCenter runs first, so a radius of 16 rounds 16-pixel corners of the scaled image, not
        // of the source.
        if (cornerRadius == 0) {
            Glide.with(imageView)
                .load(url)
                .into(imageView)
        } else {
            Glide.with(imageView)
                .load(url)
                .transform(FitCenter(), RoundedCorners(cornerRadius))
                .into(imageView)
        }
    }
}
