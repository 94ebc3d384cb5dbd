package app.binding6

import androidx.viewpager.widget.ViewPager as ViewSwitcher
import app.listeners.IndexSelectForwarder
import timber.log.Timber as Logger
import show.grip.R
import tags.replaceTag
import ui.widget.PagerListAdapter

object PageBindingAdapter {
    /**
     * Null items submit an empty list; a missing PagerListAdapter is logged, and the position is
     * still applied.
     */
    @JvmStatic
    fun <T> bindItems(viewSwitcher: ViewSwitcher, items: List<T>?, position: Int?) {
        (viewSwitcher.adapter as? PagerListAdapter)
            ?.submitList(items.orEmpty())
            ?: Logger.Forest.run {
                tag("ViewSwitcherBindingAdapter")
                e(IllegalStateException("No matching adapter"))
            }

        if (position != null && viewSwitcher.currentItem != position) {
            viewSwitcher.setCurrentItem(position)
        }
    }

    @JvmStatic
    fun bindChangeListener(viewSwitcher: ViewSwitcher, listener: IndexSelectForwarder) {
        // The listener previously held in the tag is removed first, so rebinding keeps one
        // listener in the list.
        val newListener = ViewSwitcherPageListener(viewSwitcher, listener)
        val oldListener = viewSwitcher.replaceTag(
            R.id.view_switcher_position_change_index_listener_tag,
            newListener
        ) as ViewSwitcher.b_2?
        if (oldListener != null) {
            viewSwitcher.t?.remove(oldListener)
        }

        // The listener list may still be null, so it is created on first use.
        if (viewSwitcher.t == null) {
            viewSwitcher.t = ArrayList()
        }

        viewSwitcher.t.add(newListener)
    }

    interface SwitcherListener
}
