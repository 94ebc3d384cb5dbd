package co.dalleno.category.home.ui.view.fragment

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.shorts.navigation.Destination
import category.home.adapter.CategoryHomeBanner
import category.home.adapter.CategoryHomeState
import category.home.adapter.CategoryHomeTabs
import com.bumptech.glide.Glide

/**
 * The category home's grid adapters, their images loaded for [fragment]: a product tag opens its product tag page,
 * a theme its content tag page, each click logged.
 */
class AdaptersProvider(fragment: CategoryHomeFragment) {
    private val requestManager = Glide.with(fragment)

    val headerAdapter = CategoryHomeState(requestManager)
    val bannerAdapter = CategoryHomeBanner(requestManager) { tagSeq ->
        fragment.navigateToCategory(Destination.ProductTag, tagSeq)
        fragment.viewModel.gripLogger.logClick(LogEvent("category", "product_category", "category", AnalyticsEvent(storeTagSeq = tagSeq)))
    }
    val tabAdapter = CategoryHomeTabs(requestManager) { sequence ->
        fragment.navigateToCategory(Destination.ContentTag, sequence)
        fragment.viewModel.gripLogger.logClick(LogEvent("category", "theme", "content.tag", AnalyticsEvent(sequence)))
    }
}
