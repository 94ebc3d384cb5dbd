/*
 * Declares the image-loading operations the SDK uses, one per display style, with URL and
 * drawable-resource overloads. URLs are nullable. Only the callback overload reports the outcome,
 * through Callback.
 */
package com.zenvitec.booster.internal.library.imageloader

import android.widget.ImageView

internal interface ImageLoader {
    fun loadImage(
        imageView: ImageView,
        url: String?,
    )

    fun loadImage(
        imageView: ImageView,
        url: String?,
        callback: Callback,
    )

    fun loadImageToFit(
        imageView: ImageView,
        url: String?,
    )

    fun loadImageToFit(
        imageView: ImageView,
        resourceId: Int,
    )

    fun loadImageIntoAmbiguousSizeImage(
        imageView: ImageView,
        url: String?,
    )

    fun loadImageIntoAmbiguousSizeImage(
        imageView: ImageView,
        resourceId: Int,
    )

    fun loadImageWithErrorImage(
        imageView: ImageView,
        url: String?,
        errorImageRes: Int,
    )

    fun loadAnimatedGifWithLoopCount(
        imageView: ImageView,
        resourceId: Int,
        loopCount: Int,
    )

    fun loadImageWithRoundCorner(
        imageView: ImageView,
        url: String?,
        cornerRadius: Int,
    )

    /**
     * Receives the result of one callback-based load: onSuccess when the image is ready, or
     * onError with the load exception, which may be null.
     */
    interface Callback {
        fun onSuccess()

        fun onError(e: Exception?)
    }
}
