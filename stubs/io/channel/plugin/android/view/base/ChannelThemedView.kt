// Stand-in for the Channel Talk chat SDK's themed-view helpers (no registry serves the SDK): colour
// specs resolve against the view's own context (an Argb as it is, a Semantic as its colour resource
// with its alpha ratio), and colour attributes are read from the view's XML attributes.
package io.channel.plugin.android.view.base

import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.util.setAlpha

internal interface ChannelThemedView {
    @ColorInt
    fun getThemedColor(view: View, colorSpec: ColorSpec): Int = themedColor(view, colorSpec)

    /** The colour list the XML attributes give for [attr], or null when they give none. */
    fun getThemedStateColorList(view: View, attrs: AttributeSet?, attr: Int): ColorStateList? {
        if (attrs == null) return null
        val array = view.context.obtainStyledAttributes(attrs, intArrayOf(attr))
        return try {
            array.getColorStateList(0)
        } finally {
            array.recycle()
        }
    }

    /** The background the XML attributes give is already set by the view itself; nothing more to apply. */
    fun overrideBackground(view: View, attrs: AttributeSet?) {}
}

@ColorInt
internal fun themedColor(view: View, colorSpec: ColorSpec): Int = when (colorSpec) {
    is ColorSpec.Argb -> colorSpec.colorInt
    is ColorSpec.Semantic -> ContextCompat.getColor(view.context, colorSpec.colorResId).let {
        if (colorSpec.alphaRatio < 1.0) it.setAlpha(colorSpec.alphaRatio) else it
    }
}

/** The colour state list resource [colorResId] of the view's context. */
internal fun themedStateColorList(view: View, colorResId: Int): ColorStateList? =
    ContextCompat.getColorStateList(view.context, colorResId)
