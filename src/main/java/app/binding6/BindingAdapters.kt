/*
 * Binding adapters for ViewPager2 that submit list data to its adapter and attach page callbacks.
 * Callbacks are stored in a view tag by ListenerUtil.trackListener, which returns whatever was
 * stored there before. That earlier callback is unregistered first, so rebinding replaces a
 * callback instead of stacking it. Each binder uses its own tag id.
 */
package app.binding6

import androidx.viewpager2.widget.ViewPager2
import app.listeners.PageSelectionAdapter
import app.listeners.PositionPairForwarder
import timber.log.Timber as Logger
import show.grip.R
import androidx.databinding.adapters.ListenerUtil
import ui.widget.PagerListAdapter

object BindingAdapters {

    /**
     * A null items list is submitted as an empty list, so the pager shows no pages. If the adapter
     * is not a PagerListAdapter, nothing is submitted and an error is logged.
     */
    @JvmStatic
    fun <T> bindItems(viewPager: ViewPager2, items: List<T>?, position: Int?) {
        (viewPager.adapter as? PagerListAdapter<T>)
            ?.submitList(items.orEmpty())
            ?: Logger.Forest.run {
                tag("ViewPagerBindingAdapter")
                e(IllegalStateException("No matching adapter"))
            }

        // The jump happens without animation, and only when the page differs, so rebinding to the
        // current page does nothing.
        if (position != null && viewPager.currentItem != position) {
            viewPager.setCurrentItem(position, false)
        }
    }

    @JvmStatic
    fun bindPageChangeCallback(viewPager: ViewPager2, listener: PositionPairForwarder) {
        // Before the first layout, or while a layout is pending, registration is handed to a
        // CategoryPagerLayoutListener instead.
        if (!viewPager.isLaidOut || viewPager.isLayoutRequested) {
            viewPager.addOnLayoutChangeListener(CategoryPagerLayoutListener(viewPager, listener))
        } else {
            val newCallback = LastPageCallback(viewPager, listener)
            val oldCallback =
                ListenerUtil.trackListener(viewPager, newCallback, R.id.view_pager_position_change_callback_tag)

            oldCallback?.let(viewPager::unregisterOnPageChangeCallback)

            viewPager.registerOnPageChangeCallback(newCallback)
        }
    }

    @JvmStatic
    fun bindScrollStateListener(viewPager: ViewPager2, onScrollStateChangedListener: PageSelectionAdapter) {
        val newListener = ScrollStateListener(viewPager, onScrollStateChangedListener)
        val oldListener =
            ListenerUtil.trackListener(viewPager, newListener, R.id.view_pager_scroll_state_listener_tag)
        oldListener?.let(viewPager::unregisterOnPageChangeCallback)
        viewPager.registerOnPageChangeCallback(newListener)
    }

    @JvmStatic
    fun bindPageSelectedListener(viewPager: ViewPager2, onPageSelectedListener: PageChangeListener) {
        val newCallback = PageSelectedCallback(viewPager, onPageSelectedListener)
        val oldCallback = ListenerUtil.trackListener(
            viewPager,
            newCallback,
            R.id.view_switcher_position_change_index_listener_tag
        ) as ViewPager2.OnPageChangeCallback?
        oldCallback?.let(viewPager::unregisterOnPageChangeCallback)
        viewPager.registerOnPageChangeCallback(newCallback)
    }

    interface PageChangeListener
    interface PageSelectedListener
}
