package co.dalleno.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A panel that slides in horizontally over the screen: a two-page [ViewPager] whose first page is
 * empty (panel closed, the content below stays visible) and whose second page holds the panel, made
 * of the children this view is given in its layout. [PanelPageChangeListener] fades the panel in
 * as it is dragged and reports the panel page being selected or left.
 */
class HorizontalSlidingPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Called when the panel page is selected; the flag tells whether a user drag led to it. */
    fun interface OnPanelSelectedListener {
        fun onPanelSelected(byDrag: Boolean)
    }

    /** Called when the pager leaves the panel page; the flag tells whether a user drag led to it. */
    fun interface OnPanelDeselectedListener {
        fun onPanelDeselected(byDrag: Boolean)
    }

    /** Maps pager scroll positions onto how far the panel page ([currentPage]) is shown. */
    class PageScroller(val currentPage: Int) {
        /** 0 while the panel is off screen, 1 once it is fully in, the page offset in between. */
        fun interpolate(positionOffset: Float, position: Int): Float = when {
            position >= currentPage -> 1f
            position == currentPage - 1 -> positionOffset
            else -> 0f
        }
    }

    /** The two pages: an empty page while closed, then the panel page. */
    inner class PanelPagerAdapter : PagerAdapter() {
        override fun getCount(): Int = 2

        /** The page the pager shows while the panel is open. */
        fun openedPosition(): Int = PANEL_PAGE

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = if (position == PANEL_PAGE) fadeInView else View(container.context)
            (page.parent as? ViewGroup)?.removeView(page)
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /** The panel page; it holds the children of this view's layout and fades in while dragged. */
    @JvmField
    val fadeInView: FrameLayout = FrameLayout(context)

    /** Optional view that fades out as the panel comes in. */
    @JvmField
    var fadeOutView: View? = null

    /** Optional view kept hidden until the pager first moves. */
    @JvmField
    var hiddenView: View? = null

    @JvmField
    var dragging: Boolean = false

    @JvmField
    var idle: Boolean = true

    /** Whether the panel page is the selected page. */
    @JvmField
    var selected: Boolean = false

    /** Set by the bindings when an open request has moved the pager to the panel page. */
    var opened: Boolean = false

    @JvmField
    var selectedListener: OnPanelSelectedListener? = null

    @JvmField
    var deselectedListener: OnPanelDeselectedListener? = null

    @JvmField
    val pageScroller = PageScroller(PANEL_PAGE)

    val pagerAdapter = PanelPagerAdapter()

    val viewPager: ViewPager = ViewPager(context)

    init {
        fadeInView.alpha = 0f
        fadeInView.visibility = View.INVISIBLE
        // ViewPager saves its page under its id, so it needs one.
        viewPager.id = View.generateViewId()
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(PanelPageChangeListener(this))
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The children given in the layout become the content of the panel page.
        val children = (0 until childCount).map { getChildAt(it) }.filter { it !== viewPager }
        for (child in children) {
            removeView(child)
            fadeInView.addView(child)
        }
    }

    fun setOnPanelOpenListener(listener: OnPanelSelectedListener?) {
        selectedListener = listener
    }

    fun setOnPanelCloseListener(listener: OnPanelDeselectedListener?) {
        deselectedListener = listener
    }

    companion object {
        private const val CLOSED_PAGE = 0
        private const val PANEL_PAGE = 1

        /** Slides the panel out again and clears [opened], so the next open request is taken. */
        @JvmStatic
        fun close(panel: HorizontalSlidingPanel) {
            panel.opened = false
            panel.viewPager.setCurrentItem(CLOSED_PAGE, true)
        }
    }
}
