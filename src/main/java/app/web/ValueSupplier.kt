/*
 * Supplies a value chosen by variant: 0 makes a 1x1 ARGB_8888 bitmap, 1 a ListFactory, and
 * anything else a fixed resource id.
 */
package app.web

import android.graphics.Bitmap

class ValueSupplier(private val variant: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            1 -> lists.ListFactory()
            // Resource id
            else -> 2132019527
        }
    }
}
