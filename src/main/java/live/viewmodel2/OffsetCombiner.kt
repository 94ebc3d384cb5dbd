/*
 * Adds two pixel values, subtracts 300 dp converted to pixels, and clamps negative results to
 * zero.
 */
package live.viewmodel2

import io.reactivex.rxjava3.functions.BiFunction as BiCombiner

import app.common2.DensityUtils

class OffsetCombiner : BiCombiner<Int,Int,Int> {

    override fun apply(a: Int,b: Int): Int {
        var offset = a + b - DensityUtils.dpToPx(300)
        if (offset < 0) offset = 0
        return offset
    }
}
