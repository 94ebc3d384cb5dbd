/*
 * Bottom navigation bar that places a TabLayout over a blurred view of the activity's content.
 * setTabItems builds one item view per screen type, stores it in a map keyed by that type, and
 * adds a tab that shows the item as its custom view. showBadge and setSelectedTabIconColor reach
 * items only through that map, so they affect only types already passed to setTabItems. Selection
 * is reported and set by position, so positions follow the order of the list given to setTabItems.
 */
package io.channel.plugin.android.feature.lounge.navigation

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeNavigationTabBinding
import io.channel.libs.blurview.RenderScriptBlur
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.model.color.ColorSpec

internal class LoungeNavigationTab @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : BaseView<ChViewLoungeNavigationTabBinding>(context, attrs, defStyleAttr) {

    private val tabItemViews = mutableMapOf<LoungeScreenType, LoungeNavigationTabItemView>()

    /**
     * The context must be an Activity or the cast throws; the blur samples the activity's content
     * root and keeps redrawing as that content changes.
     */
    init {
        binding.chViewNavigationBackground
            .setupWith((context as Activity).findViewById<ViewGroup>(android.R.id.content))
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(8f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)
    }

    override fun initBinding(): ChViewLoungeNavigationTabBinding {
        return ChViewLoungeNavigationTabBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTabItems(screenTypes: List<LoungeScreenType>) {
        tabItemViews.clear()
        val views = screenTypes.map { type ->
            val tabItem = LoungeNavigationTabItemView(context, type)
            tabItemViews[type] = tabItem
            tabItem
        }
        val tabs = views.map { createTabItem(it) }
        tabs.forEach(binding.chNavigationTab::addTab)
    }

    /**
     * Each call adds another listener rather than replacing one; reselecting the current tab does
     * not invoke the callback.
     */
    fun setOnTabPositionSelectedListener(onPositionSelect: (position: Int) -> Unit) {
        binding.chNavigationTab.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                onPositionSelect(tab.position)
            }
            override fun onTabReselected(tab: Tab) { /* no-op */ }
            override fun onTabUnselected(tab: Tab) { /* no-op */ }
        })
    }

    /**
     * A position outside the tab range gives a null tab, so nothing is selected; selecting a
     * different tab also fires the selection listener.
     */
    fun setPage(page: Int) {
        binding.chNavigationTab.getTabAt(page)?.select()
    }

    fun showBadge(alert: Int, unread: Int, screenType: LoungeScreenType) {
        // A screen type with no item view is ignored.
        tabItemViews[screenType]?.showBadge(alert, unread)
    }

    fun setSelectedTabIconColor(selectedIconColor: ColorSpec) {
        tabItemViews.forEach { (_, tabItemView) ->
            tabItemView.setSelectedIconColor(selectedIconColor)
        }
    }

    private fun createTabItem(customView: View): Tab {
        return binding.chNavigationTab
            .newTab()
            .setCustomView(customView)
    }
}
