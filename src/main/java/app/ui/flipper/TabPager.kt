package app.ui.flipper

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A pager of fragment pages whose layout gives it a LayoutTransition (the tab binding turns on CHANGING). Its pages
 * are not faded in or out: the fragment manager adds a page, also when it makes the page's view again as the tabs
 * come back (before the adapter's first update), and a fade-in sets the alpha 0 that the manager reads to give back,
 * while a fade-out, started as the manager hides the page it has set to alpha 0, ends by setting that 0 back.
 */
class TabPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    init {
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING)
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
    }
}
