package tabs

import androidx.viewpager.widget.ViewPager
import app.tabconfig.SwitcherTabConfigurator
import com.google.android.material.tabs.TabLayout

/**
 * Links a [TabLayout] to a [ViewPager] (v1): the tabs follow the pager's pages and titles, a tab
 * click selects its page and a page swipe selects its tab. The pager's adapter is read on
 * [attach], so set it first. A [configurator], when given, is applied to each tab after the tabs
 * are made.
 */
class SwitcherController(
    private val tabLayout: TabLayout,
    private val viewSwitcher: ViewPager,
    private val configurator: SwitcherTabConfigurator?
) {
    private var attached = false

    fun attach() {
        check(!attached) { "SwitcherController is already attached" }
        attached = true
        tabLayout.setupWithViewPager(viewSwitcher)
        if (configurator != null) {
            for (position in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(position)?.let { configurator.onConfigureTab(it, position) }
            }
        }
    }

    fun detach() {
        attached = false
        tabLayout.setupWithViewPager(null)
    }
}
