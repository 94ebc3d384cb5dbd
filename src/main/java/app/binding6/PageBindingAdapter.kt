/*
 * Binding adapters for the support ViewPager, imported as ViewSwitcher. Items go to a
 * PagerListAdapter, null items submit an empty list, and any other adapter type only logs an
 * error. The page listener is kept in a view tag by ListenerUtil.trackListener, so rebinding
 * removes the previous listener before adding the new one.
 */
package app.binding6

import androidx.viewpager.widget.ViewPager as ViewSwitcher
import app.listeners.IndexSelectForwarder
import timber.log.Timber as Logger
import show.grip.R
import androidx.databinding.adapters.ListenerUtil
import ui.widget.PagerListAdapter

object PageBindingAdapter {
    @JvmStatic
    fun <T> bindItems(viewSwitcher: ViewSwitcher, items: List<T>?, position: Int?) {
        (viewSwitcher.adapter as? PagerListAdapter<T>)
            ?.submitList(items.orEmpty())
            ?: Logger.Forest.run {
                tag("ViewSwitcherBindingAdapter")
                e(IllegalStateException("No matching adapter"))
            }

        // Only a different page triggers a jump. The one-argument overload leaves smooth scrolling
        // to ViewPager's default.
        if (position != null && viewSwitcher.currentItem != position) {
            viewSwitcher.setCurrentItem(position)
        }
    }

    @JvmStatic
    fun bindChangeListener(viewSwitcher: ViewSwitcher, listener: IndexSelectForwarder) {
        val newListener = ViewSwitcherPageListener(viewSwitcher, listener)
        val oldListener = ListenerUtil.trackListener(
            viewSwitcher,
            newListener,
            R.id.view_switcher_position_change_index_listener_tag
        ) as ViewSwitcher.OnPageChangeListener?
        if (oldListener != null) {
            viewSwitcher.removeOnPageChangeListener(oldListener)
        }

        viewSwitcher.addOnPageChangeListener(newListener)
    }

    interface PageSelectListener
}
