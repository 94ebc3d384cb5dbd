/*
 * Hosts the lounge screens in a ViewPager that ignores touch input, so pages change only from code
 * and always jump without animation.
 */
package io.channel.plugin.android.feature.lounge.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

internal class LoungeScreenPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    init {
        // Keeps two pages on each side of the current one, so all three screen types stay built
        // while switching.
        offscreenPageLimit = 2
    }

    // Swiping is disabled; pages change only through setCurrentItem
    override fun onInterceptTouchEvent(ev: MotionEvent?) = false
    override fun onTouchEvent(ev: MotionEvent?) = false

    // Pages always switch without scroll animation
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, false)
    }
}
