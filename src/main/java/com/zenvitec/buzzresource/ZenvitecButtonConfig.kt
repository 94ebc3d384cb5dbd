/*
 * Holds the read-only colors and corner radius that ZenvitecButton applies. Instances are created
 * only through a Builder whose fields start from the library's color and dimension resources,
 * resolved against the given Context. Each setter overrides one value and returns the Builder for
 * chaining, and build copies the current values into a new config.
 */
package com.zenvitec.buzzresource

import androidx.core.content.ContextCompat as ContextColors
import android.content.Context

class ZenvitecButtonConfig private constructor(
    val defaultButtonColor: Int,
    val pressedButtonColor: Int,
    val rippleButtonColor: Int,
    val defaultTextColor: Int,
    val pressedTextColor: Int,
    val cornerRadius: Float
) {
    /**
     * Resources are read once when the Builder is constructed. A Builder made from a themed
     * Context therefore keeps that theme's colors, even if the configuration changes later.
     */
    class Builder(context: Context) {
        private var defaultButtonColor: Int = ContextColors.getColor(context, R.color.zenvitec_phantombox_background_overlay_lightest)
        private var pressedButtonColor: Int = ContextColors.getColor(context, R.color.zenvitec_phantombox_background_overlay_pressed)
        private var rippleButtonColor: Int = ContextColors.getColor(context, R.color.zenvitec_phantombox_background_overlay_ripple)
        private var defaultTextColor: Int = ContextColors.getColor(context, R.color.zenvitec_phantombox_text_base)
        private var pressedTextColor: Int = ContextColors.getColor(context, R.color.zenvitec_phantombox_text_base)
        /**
         * getDimension returns the dimension already converted to pixels as a float. That is the
         * unit GradientDrawable's cornerRadius expects.
         */
        private var cornerRadius: Float = context.resources.getDimension(R.dimen.zenvitec_phantombox_corner_radius_8)

        fun defaultButtonColor(defaultButtonColor: Int) = apply { this.defaultButtonColor = defaultButtonColor }

        fun pressedButtonColor(pressedButtonColor: Int) = apply { this.pressedButtonColor = pressedButtonColor }

        fun rippleButtonColor(rippleButtonColor: Int) = apply { this.rippleButtonColor = rippleButtonColor }

        fun defaultTextColor(defaultTextColor: Int) = apply { this.defaultTextColor = defaultTextColor }

        fun pressedTextColor(pressedTextColor: Int) = apply { this.pressedTextColor = pressedTextColor }

        fun cornerRadius(cornerRadius: Float) = apply { this.cornerRadius = cornerRadius }

        fun build() = ZenvitecButtonConfig(
            defaultButtonColor,
            pressedButtonColor,
            rippleButtonColor,
            defaultTextColor,
            pressedTextColor,
            cornerRadius
        )
    }
}
