/*
 * Checks ColorSpec's alpha handling. withAlpha replaces only the alpha byte and returns a new
 * Argb. Ratios outside 0 to 1 are rejected with IllegalArgumentException, both by withAlpha and by
 * the Semantic constructor.
 */
package io.channel.plugin.android.model.color

import org.junit.Assert.assertEquals
import org.junit.Test

class ColorSpecTest {

    @Test
    fun withAlpha_truncatesAlphaAndKeepsRgb() {
        val original = ColorSpec.Argb(0xFF112233.toInt())

        val halved = original.withAlpha(0.5)

        // 255 * 0.5 = 127.5 is truncated to 127 (0x7F); the colour channels stay as they were.
        assertEquals(0x7F112233, halved.colorInt)
        // The original keeps its full alpha, so withAlpha leaves the receiver unchanged.
        assertEquals(0xFF112233.toInt(), original.colorInt)
    }

    @Test(expected = IllegalArgumentException::class)
    fun withAlpha_rejectsRatioAboveOne() {
        // 1.5 is above the allowed maximum ratio of 1.
        ColorSpec.Argb(0).withAlpha(1.5)
    }

    @Test(expected = IllegalArgumentException::class)
    fun semantic_rejectsNegativeAlpha() {
        ColorSpec.Semantic(1, -0.1)
    }
}
