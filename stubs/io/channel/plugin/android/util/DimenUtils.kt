// Stand-in for the Channel Talk chat SDK's dimension helper (no registry serves the SDK).
package io.channel.plugin.android.util

import android.content.Context
import android.util.TypedValue

object DimenUtils {
    /** [sp] scaled pixels in pixels of the context's display. */
    @JvmStatic
    fun spToPx(context: Context, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()
}
