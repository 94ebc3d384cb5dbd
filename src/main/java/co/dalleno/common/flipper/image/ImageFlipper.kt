/*
 * Shows a sequence of images, loading each item's URL into a child ImageView with Glide. The
 * constructor reads gravity, scale type, image size and placeholder from styled attributes, then
 * adds three full-size ImageViews. bindView fills a given view for an item, and onItemChanged
 * passes the new index on to the listener.
 */
package co.dalleno.common.flipper.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import flipper.FlipperBindingAdapters
import flipper.FlipperStyleable
import flipperimage.FlipperImage
import flipperimage.FlipperSignature

class ImageFlipper : FlipperBindingAdapters<FlipperImage?> {
    var listener: OnImageFlippedListener? = null


    private val gravity: Int
    private val scaleType: Int
    private val imageSize: Int
    private val placeholder: Drawable?


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes are read by position in FlipperStyleable.attrs: 0 gravity, 1 scale type, 2
        // image size, 3 placeholder.
        val array = context.obtainStyledAttributes(attrs, FlipperStyleable.attrs)
        gravity = array.getInt(0, 0)
        scaleType = array.getInt(1, Companion.SCALE_TYPE_DEFAULT)
        imageSize = array.getDimensionPixelSize(
            2, DIM_DEFAULT
        )
        placeholder = array.getDrawable(3)
        // Recycling releases the array, so every read must come before it.
        array.recycle()

        // These views run only after gravity and scaleType are set, because createImageView reads
        // both.
        run {
            addView(createImageView())
            addView(createImageView())
            addView(createImageView())
        }
    }


    /**
     * Children added without their own params take this view's gravity.
     */
    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams = super.generateDefaultLayoutParams()
        .also {
            it.gravity = gravity
        }


    override fun bindView(view: View, data: FlipperImage?) {
        // A null item shows the placeholder.
        val image = data
        val imageView = view as ImageView
        val placeholder = this.placeholder

        if (image == null) {
            imageView.setImageDrawable(placeholder)
        } else {
            // SIZE_ORIGINAL loads at the image's own pixel size, and the signature mixes the item
            // index and imageSize into the cache key. So the same URL is cached separately per
            // index and size.
            Glide.with(imageView)
                .`as`(Drawable::class.java)
                .load(image.url)
                .placeholder(placeholder)
                .error(placeholder)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .signature(FlipperSignature(image.index, imageSize))
                .into(imageView)
        }
    }

    override fun onItemChanged(index: Int, view: View) {
        listener?.onImageFlipped(index)
    }

    fun createImageView(): ImageView = ImageView(context)
        .apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                this@ImageFlipper.gravity
            )
            // The attribute value is used as an ordinal into ScaleType.values(), so it must fall
            // within the enum's range or this throws.
            setScaleType(ImageView.ScaleType.values()[this@ImageFlipper.scaleType])
        }

    fun setOnImageFlippedListener(listener: OnImageFlippedListener) {
        this.listener = listener
    }


    interface OnImageFlippedListener {
        fun onImageFlipped(index: Int)
    }


    companion object {
        private const val SCALE_TYPE_DEFAULT: Int = 6
        private const val DIM_DEFAULT: Int = 0
    }
}
