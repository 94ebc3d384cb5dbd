/*
 * Process-wide holder of a Context, assigned from outside, from which drawables are built lazily
 * and then reused: a resource icon, three copies of one chip background with different two-color
 * gradients on its stroke layer, and a placeholder image. The context must be set before any lazy
 * value is first read.
 */
package app.main.navigation

import show.grip.R

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat

object AppContextHolder {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, and so does
     * requireInstance or any first lazy access.
     */
    lateinit var context: Context

    fun requireInstance(): Context = context

    val lazyFirst: Lazy<Drawable?> = lazy {
        context.getDrawable(R.drawable.icon_streamer_tag)
    }

    val lazySecond: Lazy<Drawable?> = lazy {
        createGradientDrawable(Color.YELLOW, Color.BLUE)
    }

    val lazyThird: Lazy<Drawable?> = lazy {
        createGradientDrawable(Color.BLACK, Color.WHITE)
    }

    val lazyFourth: Lazy<Drawable?> = lazy {
        createGradientDrawable(Color.BLUE, Color.GREEN)
    }

    fun createGradientDrawable(startColor: Int, endColor: Int): Drawable? {
        // mutate gives this copy its own state, so setting the gradient does not recolor other
        // drawables loaded from the same resource.
        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_liquidglass_chip)?.mutate()
        // If the resource is not a LayerDrawable or has no GradientDrawable layer with id stroke,
        // it is returned without a gradient.
        if (drawable is LayerDrawable) {
            val gradientDrawable = drawable.findDrawableByLayerId(R.id.stroke) as? GradientDrawable
            gradientDrawable?.let {
                it.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                it.colors = intArrayOf(startColor, endColor)
            }
        }
        return drawable
    }

    // The image shown while a coupon's image loads (ImmediateCouponView).
    val placeholderDrawable: Lazy<Drawable> = lazy {
        // Throws NullPointerException on first access if the resource lookup returns null.
        ContextCompat.getDrawable(context, R.drawable.image_placeholder)!!
    }
}
