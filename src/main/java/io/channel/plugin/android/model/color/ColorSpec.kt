/*
 * Models a color either as a concrete ARGB int or as a color resource id with an alpha ratio.
 * Because the class is sealed, callers can match its cases exhaustively. Argb values can be copied
 * with a new alpha, Semantic values check their alpha when built, and the companion exposes shared
 * fixed colors.
 */
package io.channel.plugin.android.model.color

import android.graphics.Color

import androidx.annotation.ColorRes

import io.channel.plugin.android.util.setAlpha

internal sealed class ColorSpec {

    data class Argb(val colorInt: Int) : ColorSpec() {

        /**
         * Returns a new Argb built from the result of setAlpha and leaves this instance unchanged.
         */
        fun withAlpha(alphaRatio: Double): Argb {
            val adaptedColorInt = colorInt.setAlpha(
                alphaRatio = alphaRatio
            )
            return Argb(adaptedColorInt)
        }

    }

    /**
     *
     * @param colorResId color resource id
     * @param alphaRatio In [0, 1]. 1 means no transparency
     *
     */
    data class Semantic @JvmOverloads constructor(
        @ColorRes
        val colorResId: Int,
        val alphaRatio: Double = 1.0
    ) : ColorSpec() {

        /**
         * This check runs on every construction, including copy(). An alphaRatio such as 1.5 or
         * -0.1 throws IllegalArgumentException.
         */
        init {
            require(0.0 <= alphaRatio && alphaRatio <= 1.0) { "alphaRatio must be between 0.0 and 1.0 [input : $alphaRatio]" }
        }

    }

    /**
     *
     * @note fixed color
     *
     */
    companion object {
        @JvmField
        val TRANSPARENT: ColorSpec = Argb(0)

        @JvmField
        val BLACK: ColorSpec = Argb(Color.BLACK)

        @JvmField
        val WHITE: ColorSpec = Argb(Color.WHITE)
    }

}
