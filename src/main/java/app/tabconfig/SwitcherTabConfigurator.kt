package app.tabconfig

import androidx.viewpager.widget.ViewPager
import app.binding6.TabLayoutBindings
import com.google.android.material.tabs.TabLayout

/**
 * Sets a tab's text from the switcher's page title and reports the tab layout's horizontal scroll
 * to [scrollListener], so that the scroll can be stored and restored (TabLayoutBindings.scrollTabLayoutTo).
 */
class SwitcherTabConfigurator(
    private val viewSwitcher: ViewPager,
    private val scrollListener: TabLayoutBindings.TabScrollListener?
) {
    fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = viewSwitcher.adapter?.getPageTitle(position)
        // One scroll listener per tab layout: it is set while the first tab is configured.
        if (position == 0 && scrollListener != null) {
            tab.parent?.setOnScrollChangeListener { _, scrollX, _, _, _ -> scrollListener.onTabScrolled(scrollX) }
        }
    }
}
