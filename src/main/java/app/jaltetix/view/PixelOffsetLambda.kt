/*
 * Packs an offset whose x is dpToPx(5) plus offsetDp truncated toward zero (1.9 adds 1) and whose
 * y is dpToPx(2).
 */
package app.jaltetix.view

import app.density.Density
import app.density.IntOffset
import app.offset.IntOffsetPacker
import app.common2.dpToPx
class PixelOffsetLambda(private val offsetDp: Float) :
    (Density) -> IntOffset {
    override operator fun invoke(density: Density) =
        IntOffsetPacker.pack(
            dpToPx(5) + offsetDp.toInt(),
            dpToPx(2)
        )
}
