/*
 * Data binding adapters for image views. URL and URI loads go through Glide with a cross-fade, and
 * URL loads can add a blur with a dark tint and a circle crop. The level and resource adapters set
 * drawable state directly. Glide loads use the application context, so requests follow the app's
 * lifecycle rather than a screen's.
 */
package app.binding6

import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.net.Uri
import android.widget.ImageView
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.GlideImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

/**
 * 图片相关绑定适配器
 */
object ImageViewBindings {

    /**
     * 通过GlideImageView加载图片
     * @param imageView GlideImageView实例
     * @param url 图片URL
     */
    @JvmStatic
    fun setImageUrl(imageView: GlideImageView, url: String?) {
        imageView.loadImage(url)
    }

    /**
     * 使用Glide加载图片
     * @param imageView ImageView实例
     * @param url 图片URL
     * @param imageType 图片类型
     * @param blurred 是否应用模糊和暗色滤镜
     * @param circleCrop 是否圆形裁剪
     */
    @JvmStatic
    fun loadImage(
        imageView: ImageView, 
        url: String?, 
        imageType: ImageType, 
        blurred: Boolean,
        circleCrop: Boolean = false
    ) {
        val context = imageView.context.applicationContext
        // A null or empty URL clears the image and starts no request, so the view does not keep
        // showing an earlier picture.
        if (!url.isNullOrEmpty()) {
            // The type's postfix is appended directly to the URL, with no separator added.
            var requestBuilder = Glide.with(context).load(url + imageType.postfix)
            // This flag applies the blur and the dark filter.
            if (blurred) {
                requestBuilder = requestBuilder.apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            BlurTransformation(25, 10),
                            ColorFilterTransformation(Color.argb(175, 0, 0, 0))
                        )
                    )
                )
            }
            if (circleCrop) {
                requestBuilder = requestBuilder.circleCrop()
            }
            // The cross-fade runs from the drawable the view currently shows to the loaded one.
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
        } else {
            imageView.setImageDrawable(null)
        }
    }

    /**
     * 设置ClipDrawable的级别
     */
    @JvmStatic
    fun setClipLevel(imageView: ImageView, percent: Float) {
        if (imageView.drawable is ClipDrawable) {
            // ClipDrawable levels run from 0 to 10000, so percent is a fraction: 0.25 gives level
            // 2500 and shows a quarter. Other drawable types are left unchanged.
            imageView.drawable.level = (percent * 10000).toInt()
        }
    }

    /**
     * 设置图片级别
     */
    @JvmStatic
    fun setImageLevel(imageView: ImageView, level: Int) {
        imageView.setImageLevel(level)
    }

    /**
     * 从URI加载图片
     */
    @JvmStatic
    fun loadImageFromUri(imageView: ImageView, uri: Uri?) {
        Glide.with(imageView.context.applicationContext)
            .load(uri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    /**
     * 设置图片资源或清除图片
     */
    @JvmStatic
    fun setImageResourceOrClear(imageView: ImageView, imageResId: Int) {
        // Zero is never a valid resource id, so it means no image.
        if (imageResId != 0) {
            imageView.setImageResource(imageResId)
        } else {
            imageView.setImageDrawable(null)
        }
    }
}
