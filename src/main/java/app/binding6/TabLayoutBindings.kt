/*
 * Adapters that set a TabLayout's horizontal scroll, deferring it until layout when needed, and
 * connect its tabs to a ViewPager2 or a ViewSwitcher through a mediator. Each mediator is stored
 * on the TabLayout with ListenerUtil. The one from an earlier binding is detached before the new
 * one attaches.
 */
package app.binding6

import android.view.View
import androidx.viewpager.widget.ViewPager as ViewSwitcher
import androidx.viewpager2.widget.ViewPager2
import app.listeners.ItemSelectAdapter
import app.tabconfig.SwitcherTabConfigurator
import tabs.SwitcherController
import androidx.databinding.adapters.ListenerUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

object TabLayoutBindings {

    @JvmStatic
    fun scrollTabLayoutTo(tabLayout: TabLayout, scrollX: Int) {

        // Before layout the scroll range is not yet known, so the value is applied only once the
        // tabs are laid out with no layout pending.
        if (tabLayout.isLaidOut && !tabLayout.isLayoutRequested) {
            tabLayout.scrollX = scrollX
            return
        }
        // 如果TabLayout还没有布局，添加监听器
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first so it runs only once. Several calls made
                // before a layout each add a listener, and all of them run on that layout.
                v.removeOnLayoutChangeListener(this)
                tabLayout.scrollX = scrollX
            }
        }
        tabLayout.addOnLayoutChangeListener(listener)
    }

    @JvmStatic
    fun attachTabsWithPager(tabLayout: TabLayout, viewPager: ViewPager2, tabTitles: List<String>?) {
        val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles?.getOrNull(position)
        }
        val oldMediator = ListenerUtil.trackListener(tabLayout, mediator, 2131365042)
        // Detaching first leaves only one mediator syncing this TabLayout with the pager.
        oldMediator?.detach()
        mediator.attach()
    }

    @JvmStatic
    fun attachTabsWithSwitcher(
        tabLayout: TabLayout,
        viewSwitcher: ViewSwitcher?,
        adapter: ItemSelectAdapter?
    ) {
        val mediator =
            viewSwitcher?.let { SwitcherController(tabLayout, it, SwitcherTabConfigurator(viewSwitcher, adapter)) }
        // A null switcher stores null, so the old mediator is detached and nothing new is
        // attached.
        val oldMediator = ListenerUtil.trackListener(tabLayout, mediator, 2131365042)
        oldMediator?.detach()
        if (mediator != null) {
            mediator.attach()
        }
    }


    interface TabAttachCallback

    interface PagerTabCallback

    interface SwitcherTabCallback

    interface TabScrollListener {
        fun onTabScrolled(scrollX: Int)
    }
}
