/*
 * An image view set up from XML attributes (image type, blur, circle crop, placeholder and error
 * drawables) that loadImage turns into one Glide request per URL. The attributes are read once in
 * init into read-only fields, so every later load uses the same options. A missing or empty URL
 * skips Glide and shows the error drawable directly.
 */
package co.dalleno.common.ui.widget

import show.grip.R
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.ContextCompat as ContextColors
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.resources2.ResourceIds2
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

class GlideImageView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(
    context,
    attrs,
    0,
) {
    val imageType: ImageType
    val blur: Boolean
    val circleCrop: Boolean
    val placeholder: Drawable?
    val errorDrawable: Drawable?

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            ResourceIds2.toolbarAttrs,
        )
        // The stored int is used as an index into ImageType.entries and defaults to the first
        // entry; a value outside the entry range throws here.
        imageType = ImageType.entries[attributes.getInt(
            R.styleable.toolbarAttrs_imageType,
            0,
        )]
        blur = attributes.getBoolean(
            R.styleable.toolbarAttrs_blur,
            false,
        )
        circleCrop = attributes.getBoolean(
            R.styleable.toolbarAttrs_circleCrop,
            false,
        )
        val placeholderId = attributes.getResourceId(
            R.styleable.toolbarAttrs_placeholder,
            0,
        )
        // Resource id 0 means the attribute was not set, so no drawable is loaded and the field
        // stays null.
        placeholder = when (placeholderId) {
            0 -> {
                null
            }

            else -> {
                ContextColors.getDrawable(this.context, placeholderId)
            }
        }
        val errorDrawableId = attributes.getResourceId(
            R.styleable.toolbarAttrs_errorDrawable,
            0,
        )
        errorDrawable = when (errorDrawableId) {
            0 -> {
                null
            }

            else -> {
                ContextColors.getDrawable(this.context, errorDrawableId)
            }
        }
        attributes.recycle()
    }

    fun loadImage(url: String?) {
        when {
            url.isNullOrEmpty() -> {
                // A null errorDrawable here clears the image.
                setImageDrawable(errorDrawable)
            }

            else -> {
                // The request is built on the application context, so Glide ties it to the
                // application lifecycle rather than to a screen's; imageType's postfix is appended
                // to the URL as is.
                var request = Glide
                    .with(context.applicationContext)
                    .load(url + imageType.postfix)
                if (blur) {
                    // The blur uses radius 25 with sampling 10, and then a black overlay with
                    // alpha 175 of 255, about 69 percent, darkens the result.
                    request = request.apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(BlurTransformation(25, 10), ColorFilterTransformation(Color.argb(175, 0, 0, 0))),
                        ),
                    )
                }
                if (circleCrop) {
                    request = request.circleCrop()
                }
                if (placeholder != null) {
                    request = request.placeholder(placeholder)
                }
                if (errorDrawable != null) {
                    request = request.error(errorDrawable)
                }
                request.transition(DrawableTransitionOptions.withCrossFade()).into(this)
            }
        }
    }
}
