@file:JvmName("ColorUtils")

package io.channel.plugin.android.util

import androidx.core.graphics.ColorUtils.setAlphaComponent
import androidx.annotation.ColorInt

/**
 * Set ColorInt's alpha.
 * The input range is [0.0, 1.0]
 * E.g. input 0.5 return 50% alpha color
 */
internal fun @receiver:ColorInt Int.setAlpha(alphaRatio: Double): Int {
    require(alphaRatio in 0.0..1.0) {
        "alphaRatio must be between 0.0 and 1.0 [input : $alphaRatio]"
    }

    // Example: 0.5 gives (255 * 0.5).toInt() = 127 as the alpha; the fraction is truncated, not
    // rounded.
    return setAlphaComponent(this, (255 * alphaRatio).toInt())
}
