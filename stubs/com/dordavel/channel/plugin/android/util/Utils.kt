// Stand-in for the Channel Talk chat SDK's general helpers (no registry serves the SDK): badge
// counts and dp conversion.
package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.util.TypedValue

object Utils {
    /** The count as text; with [limit], counts above 99 read "99+". */
    @JvmStatic
    fun getCount(count: Int, limit: Boolean): String = if (limit && count > 99) "99+" else count.toString()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
