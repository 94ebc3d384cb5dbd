/*
 * Rebuilds a row of category tabs from a list of category models. bindTabItems copies the list and
 * replaces all tabs with ones inflated from a custom layout. It gives each tab edge or inner
 * margins, a name, a hidden animation view and a click listener. It then stores the timer
 * forwarder as the category callback and registers a scroll listener on the view tree.
 */
package show.grip.presentation.shared.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.dalleno.common.ui.widget.FixedLottieAnimationView
import com.google.android.material.tabs.TabLayout
import app.model7.HomeProductCategoryModel
import app.listeners.PurchaseLongTickForwarder
import app.listeners.PurchaseTimerForwarder
import show.grip.R
import app.tablayout.TabClickListener
import app.binding6.TabLayoutBindings
import app.tablayout.TabLayoutScrollListener
import app.common2.dp

class HomeProductCategoryTabLayout : TabLayout {
    @JvmField
    val categoryItems = arrayListOf<HomeProductCategoryModel>()

    private val scrollListener = TabLayoutScrollListener(this)
    @JvmField
    var selectedIndex = defaultSelectedTab

    @JvmField
    var categoryCallback: TabLayoutBindings.SwitcherTabCallback? = null
    // region Constructor
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    // endregion

    companion object {
        const val defaultSelectedTab = 0
    }

    // region instance method
    fun bindTabItems(productCategoryTabItems: List<HomeProductCategoryModel>, clickForwarder: PurchaseLongTickForwarder?, timerForwarder: PurchaseTimerForwarder?) {
        // List equality compares elements, so an equal list returns here without rebuilding the
        // tabs and without updating the callback or the forwarders.
        if (categoryItems == productCategoryTabItems) return
        categoryItems.clear()
        categoryItems.addAll(productCategoryTabItems)
        removeAllTabs()
        categoryItems.forEachIndexed { index, item ->
            val tab = newTab()
            super.addTab(tab, index)

            val customView = tab.customView ?: return@forEachIndexed
            val itemTab = categoryItems.getOrNull(index) ?: return@forEachIndexed
            customView.run {
                this.layoutParams.let {
                    it as? ViewGroup.MarginLayoutParams
                }?.apply {
                    // The first matching branch wins. With one item, that item gets a 13dp start
                    // margin and a 6dp end margin; with two items, the second takes the last-item
                    // margins. Views whose layout params are not margin params get no margins.
                    when (index) {
                        0 -> {
                            setMarginStart(13.dp)
                            setMarginEnd(6.dp)
                        }
                        categoryItems.size - 1 -> {
                            setMarginStart(6.dp)
                            setMarginEnd(13.dp)
                        }
                        else -> {
                            setMarginStart(3f.dp)
                            setMarginEnd(3f.dp)
                        }
                    }
                }
                findViewById<TextView>(R.id.modifier_text).text = itemTab.categoryName
                setLiveAnimationView()
                categoryItems.getOrNull(index)?.let {
                    // The listener receives the click forwarder, this tab's model and its
                    // position.
                    setOnClickListener(TabClickListener(clickForwarder, it, index))
                }
            }
        }
        categoryCallback = timerForwarder
        viewTreeObserver.run {
            // Removing the listener before adding it keeps a single registration when bindTabItems
            // runs again.
            this.removeOnScrollChangedListener(scrollListener)
            this.addOnScrollChangedListener(scrollListener)
        }
    }

    override fun newTab(): Tab {
        val tab = super.newTab()
        tab.customView = LayoutInflater.from(context).inflate(R.layout.product_category_tab_layout, this, false)
        return tab
    }

    private fun View.setLiveAnimationView() {
        // Throws if the inflated tab layout lacks this view.
        findViewById<FixedLottieAnimationView?>(R.id.modifier_length_animation)!!.apply {
            visibility = View.GONE
        }
    }


}
