package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context

internal object ViewUtils {
    /**
     * How far one arrow tap scrolls the month calendars, in dp: about one phone-width page, after
     * which the pager snap settles on the nearest month.
     */
    const val DEFAULT_CALENDAR_SCROLL_WIDTH = 360f

    fun getPixelFromDp(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
